// Stand-in for the RxEasyHttp library (com.zhouyou.http), written for this app: only what it calls.
package com.zhouyou.http.utils;

import android.util.Log;

/**
 * Logging for HTTP code, under the tag "EasyHttp".
 */
public class HttpLog {

    private static final String TAG = "EasyHttp";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
