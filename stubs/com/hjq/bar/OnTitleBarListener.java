// Stand-in for the TitleBar library (com.hjq.bar), written for this app: only what it calls.
package com.hjq.bar;

import android.view.View;

/**
 * 标题栏点击监听：左边、标题、右边
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
