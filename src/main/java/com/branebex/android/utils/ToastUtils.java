/*
 * Passes straight to Toast.makeText, where duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.branebex.android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示。返回的 Toast 由调用方 show()。
 */
public class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
