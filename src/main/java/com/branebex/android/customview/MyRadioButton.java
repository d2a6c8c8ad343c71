/*
 * RadioButton subclass that adds nothing: the three constructors only pass their arguments on.
 */
package com.branebex.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 画笔工具按钮: one tool of the homework editor's RadioGroup.
 */
public class MyRadioButton extends RadioButton {

    public MyRadioButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument form for XML tags.
     */
    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
