// Stand-in for the PhotoView library (com.bm.library), written for this app: only what it calls.
package com.bm.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的 ImageView：enable() 之后双指缩放（1~4 倍），放大后单指拖动。
 * 点击、长按照常由 ImageView 处理；缩放或拖动过的手势不再算点击。
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector mScaleDetector;
    private final Matrix mZoom = new Matrix();
    private final float[] mValues = new float[9];
    private boolean mZoomEnabled;
    private boolean mGestureUsed;
    private float mLastX;
    private float mLastY;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                mZoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (currentScale() <= 1f) {
                    mZoom.reset();
                }
                clamp();
                mGestureUsed = true;
                invalidate();
                return true;
            }
        });
    }

    /** 打开缩放手势 */
    public void enable() {
        mZoomEnabled = true;
    }

    /**
     * This stub zooms only by pinching (1–4×) and pans after zoom. The library's PhotoView also
     * zooms on double tap and rotates with two fingers, which this stub does not do.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);

        // 以所有手指的中点计算拖动距离，手指数变化时重新取起点
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int used = 0;
        for (int i = 0; i < count; i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                used++;
            }
        }
        x /= used;
        y /= used;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mGestureUsed = false;
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mGestureUsed = true;
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentScale() > 1f && !mScaleDetector.isInProgress()) {
                    mZoom.postTranslate(x - mLastX, y - mLastY);
                    clamp();
                    if (Math.abs(x - mLastX) + Math.abs(y - mLastY) > 0) {
                        mGestureUsed = true;
                    }
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                break;
            default:
                break;
        }

        if (mGestureUsed) {
            // 缩放/拖动过：取消 ImageView 的按下状态，不触发点击和长按
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }

    private float currentScale() {
        mZoom.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /** 放大后的图不离开控件：四边都不露空 */
    private void clamp() {
        mZoom.getValues(mValues);
        float scale = mValues[Matrix.MSCALE_X];
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        mValues[Matrix.MTRANS_X] = Math.min(0, Math.max(minX, mValues[Matrix.MTRANS_X]));
        mValues[Matrix.MTRANS_Y] = Math.min(0, Math.max(minY, mValues[Matrix.MTRANS_Y]));
        mZoom.setValues(mValues);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(mZoom);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
