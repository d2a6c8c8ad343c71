// Stand-in for the XTabLayout library (com.androidkun.xtablayout), written for this app: only what it calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向标签栏。应用只在布局里放置并绑定它，不调用它的方法。
 */
public class XTabLayout extends HorizontalScrollView {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
