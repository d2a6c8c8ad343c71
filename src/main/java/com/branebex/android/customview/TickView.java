/*
 * Draws a tick mark inside a ring in the start color, then overlays a four-stage animation in the
 * configured color, driven by a float phase running from 0 to 3. startAnimation feeds each
 * animator value into animsecond and requests a redraw. onDraw draws the static shape and then
 * calls OneSecond, which picks a stage from that phase. Sizes come from onLayout, so the 100 by
 * 100 defaults apply only before layout. stopAnimation resets the phase to 0, leaving only the
 * static shape visible.
 */
package com.branebex.android.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.branebex.android.R;

public class TickView extends View {

    TypedArray mArray;
    private int mHeight = 100;
    private int mWidth = 100;
    private float tickX1, tickX2, tickX3, tickY1, tickY2, tickY3;
    private int startmColor;
    private int mColor;
    private int ticklength = 5;
    private int roundlength = 54;
    private int minsecond;

    private Paint mPaint, OnemPaint, TwomPaint, ThreemPaint, FourmPaint, FivemPaint;
    /**
     * Animation phase written by the update listener and read by OneSecond; at 0 the colored arc
     * has zero sweep, so only the static drawing shows.
     */
    private float animsecond;
    private ValueAnimator anim;


    public TickView(Context context) {
        super(context);
    }

    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array is recycled after reading.
        mArray = context.obtainStyledAttributes(attrs, R.styleable.TickView);
        minsecond = mArray.getInteger(R.styleable.TickView_tick_minsecond, 300);
        startmColor = mArray.getColor(R.styleable.TickView_tick_startColor, Color.GRAY);
        mColor = mArray.getColor(R.styleable.TickView_tick_color, Color.YELLOW);
        ticklength = mArray.getColor(R.styleable.TickView_tick_width, 5);
        mArray.recycle();
    }

    public TickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(startmColor);
        mPaint.setStrokeWidth(ticklength);
        mPaint.setStrokeCap(Paint.Cap.ROUND);//图形边缘的形状（会所形状）  ROUND表示圆弧
        mPaint.setAntiAlias(true);

        Log.i("周", "购的宽度: " + this.mWidth);

        // Tick points are offsets from the center; with integer division and a 100 by 100 view
        // they are (20,50), (40,70) and (80,30), forming a check mark.
        tickX1 = mWidth / 2 - 30;
        tickY1 = mHeight / 2;

        tickX2 = mWidth / 2 - 10;
        tickY2 = mHeight / 2 + 20;


        tickX3 = mWidth / 2 + 30;
        tickY3 = mHeight / 2 - 20;

        canvas.drawLine(tickX1, tickY1, tickX2, tickY2, mPaint);
        canvas.drawLine(tickX2, tickY2, tickX3, tickY3, mPaint);

        // The ring, like every stage in OneSecond, is drawn only on API 21 or later, so older
        // devices show just the tick lines.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawArc(mWidth / 2 - roundlength, mHeight / 2 - roundlength, mWidth / 2 + roundlength, mHeight / 2 + roundlength, 0, 360, false, mPaint);//drawArc API大于21才支持
        }

        OneSecond(canvas);

    }

    private void OneSecond(Canvas canvas) {
        OnemPaint = new Paint();
        OnemPaint.setStyle(Paint.Style.STROKE);
        OnemPaint.setColor(mColor);
        OnemPaint.setStrokeWidth(ticklength);
        OnemPaint.setStrokeCap(Paint.Cap.ROUND);//图形边缘的形状（会所形状）  ROUND表示圆弧
        OnemPaint.setAntiAlias(true);

        TwomPaint = new Paint();
        TwomPaint.setColor(mColor);
        TwomPaint.setAntiAlias(true);

        ThreemPaint = new Paint();
        ThreemPaint.setColor(Color.WHITE);
        ThreemPaint.setAntiAlias(true);

        FourmPaint = new Paint();
        FourmPaint.setStyle(Paint.Style.STROKE);
        FourmPaint.setColor(Color.WHITE);
        FourmPaint.setStrokeWidth(ticklength);
        FourmPaint.setStrokeCap(Paint.Cap.ROUND);//图形边缘的形状（会所形状）  ROUND表示圆弧
        FourmPaint.setAntiAlias(true);

        FivemPaint = new Paint();
        FivemPaint.setColor(mColor);
        FivemPaint.setAntiAlias(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Stage one: the arc starts at 90 degrees (the bottom) and sweeps 360 times the phase,
            // so a phase of 0.5 gives a half ring.
            if (animsecond < 1) {
                canvas.drawArc(mWidth / 2 - roundlength, mHeight / 2 - roundlength, mWidth / 2 + roundlength, mHeight / 2 + roundlength, 90, (animsecond) * 360, false, OnemPaint);
            } else if (animsecond < 2) {
                canvas.drawCircle(mWidth / 2, mHeight / 2, roundlength + ticklength, TwomPaint);
                canvas.drawCircle(mWidth / 2, mHeight / 2, roundlength + ticklength - (roundlength + ticklength) * (animsecond - 1), ThreemPaint);
            } else if (animsecond < 2.5) {
                canvas.drawCircle(mWidth / 2, mHeight / 2, roundlength + ticklength + (animsecond - 2) * 20, FivemPaint);
                canvas.drawLine(tickX1, tickY1, tickX2, tickY2, FourmPaint);
                canvas.drawLine(tickX2, tickY2, tickX3, tickY3, FourmPaint);
            } else {//2.5到3
                canvas.drawCircle(mWidth / 2, mHeight / 2, roundlength + ticklength + (3 - animsecond) * 20, FivemPaint);
                canvas.drawLine(tickX1, tickY1, tickX2, tickY2, FourmPaint);
                canvas.drawLine(tickX2, tickY2, tickX3, tickY3, FourmPaint);
            }
        }
    }

    public void startAnimation() {
        // Each call builds a new animator over 0 to 3 lasting 2000 ms, so each stage gets roughly
        // a third of that time, subject to the default interpolator.
        anim = ValueAnimator.ofFloat(0, 3);
        anim.setDuration(2000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animsecond = (float) animation.getAnimatedValue();
                // postInvalidate is used because it may be called off the UI thread and schedules
                // onDraw for the next frame.
                postInvalidate();
            }

        });
        anim.start();
    }

    public void stopAnimation() {
        if (anim != null) {
            anim.cancel();
        }
        // Setting the phase to 0 and redrawing returns the view to the static tick and ring.
        animsecond = 0;
        postInvalidate();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Measured size is stored here so onDraw can center every shape on the view.
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }
}
