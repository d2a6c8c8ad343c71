/*
 * Builds the extra HTTP headers passed with WebView page loads, reading the stored token and the
 * device size string each time it is called.
 */
package com.branebex.android.web;

import android.content.Context;

import com.branebex.android.constant.AppConstant;
import com.branebex.android.utils.PUtil;
import com.branebex.android.utils.SharePreUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页请求头。
 */
public class X5Util {

    /**
     * 登录 token 与屏幕分辨率，随 loadUrl 一起发送。
     */
    public static Map<String, String> setHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        // The default "" is the value sent when no token has been stored.
        headers.put("token", (String) SharePreUtil.getData(context, AppConstant.TOKEN, ""));
        headers.put("resolution", PUtil.getPhoneSize(context));
        return headers;
    }
}
