/*
 * A plain ImageView subclass whose three constructors only call the matching super constructors.
 * It adds no drawing or touch handling of its own, only the nested callback interface that reports
 * an int mode.
 */
package com.branebex.android.widget.enlarge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 放大查看图片的 ImageView. TransformListener is told the mode a transform ended in.
 */
public class EnlargeImageView extends ImageView {

    public EnlargeImageView(Context context) {
        super(context);
    }

    public EnlargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnlargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface TransformListener {
        void onTransformComplete(int mode);
    }
}
