// Stand-in for the SLoadingIndicatorView library (com.android.sloadingindicatorview), written for this app: only what it calls.
package com.android.sloadingindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载指示器：三根竖条依次上下伸缩，显示时一直重绘。
 */
public class SLoadingIndicatorView extends View {

    private static final int BARS = 3;
    private static final long PERIOD = 900;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#1890FF"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时默认 24dp 见方
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float slot = width / (float) BARS;
        float barWidth = slot * 0.6f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < BARS; i++) {
            // 每根竖条相差三分之一周期，高度在 30%~100% 之间变化
            double phase = ((now + i * PERIOD / BARS) % PERIOD) / (double) PERIOD;
            float scale = 0.3f + 0.7f * (float) Math.abs(Math.sin(phase * Math.PI));
            float barHeight = height * scale;
            float left = getPaddingLeft() + slot * i + (slot - barWidth) / 2;
            float top = getPaddingTop() + (height - barHeight) / 2;
            canvas.drawRect(left, top, left + barWidth, top + barHeight, mPaint);
        }
        postInvalidateOnAnimation();
    }
}
