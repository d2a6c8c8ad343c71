package com.branebex.android.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 音乐栏: the row of the live screen that holds the music controls.
 */
public class Music_Linear extends LinearLayout {

    public Music_Linear(Context context) {
        super(context);
    }

    public Music_Linear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Music_Linear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
