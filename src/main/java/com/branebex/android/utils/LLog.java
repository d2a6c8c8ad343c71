/*
 * Wraps android.util.Log, and uses the tag "LLog" when the caller gives none.
 */
package com.branebex.android.utils;

import android.util.Log;

/**
 * 日志。
 */
public class LLog {

    private static final String TAG = "LLog";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
