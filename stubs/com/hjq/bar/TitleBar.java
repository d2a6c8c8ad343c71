// Stand-in for the TitleBar library (com.hjq.bar), written for this app: only what it calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.android.R;

/**
 * 标题栏：左边（默认“返回”）、中间标题、右边文字。
 * 布局属性：android:text 为标题，app:leftTitle / app:rightTitle 为左右文字（右边为空时隐藏）。
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        mLeftView = newText(context, 15, padding);
        mTitleView = newText(context, 17, padding);
        mRightView = newText(context, 15, padding);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        TypedArray text = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitleView.setText(text.getText(0));
        text.recycle();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mLeftView.setText(a.hasValue(R.styleable.TitleBar_leftTitle) ? a.getText(R.styleable.TitleBar_leftTitle) : "返回");
        // Only android:text, leftTitle and rightTitle are read here; the library's other
        // attributes, such as colours, icons and background, have no effect in this stub.
        setRightTitle(a.getText(R.styleable.TitleBar_rightTitle));
        a.recycle();

        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftClick(v);
                }
            }
        });
        mTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTitleClick(v);
                }
            }
        });
        mRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v);
                }
            }
        });
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /**
     * Private in this stub, while the library offers setRightTitle publicly.
     */
    private void setRightTitle(CharSequence text) {
        mRightView.setText(text);
        mRightView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    private TextView newText(Context context, int sp, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
