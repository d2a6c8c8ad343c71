/*
 * ImageView that clips its normal drawing to a circle centred in the view, with a diameter equal
 * to the smaller of width and height. The drawable itself is left unchanged.
 */
package com.branebex.android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: draws whatever drawable it holds (bitmap, gif frame, svg picture) clipped to the
 * largest circle that fits the view.
 */
public class RoundImageView extends ImageView {

    private final Path mClipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mClipPath.reset();
        // Example: a 200 by 100 view gives centre (100, 50) and radius 50, with padding not
        // subtracted.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so later drawing on this canvas isn't cut
        // to the circle.
        canvas.restoreToCount(save);
    }
}
