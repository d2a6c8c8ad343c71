/*
 * Shared setup for the app's WebViews. setCookieHeader stores a cookie on the base URL and then
 * persists the cookie store, using the API that suits the running Android version.
 * initWebViewSettings configures a WebView before anything is loaded. imgReset runs a script
 * against whatever document the WebView currently holds.
 */
package com.branebex.android.web;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.branebex.android.constant.AppConstant;

/**
 * 网页容器的公共设置。
 */
public class GloableWebUtils {

    /**
     * 给当前学校的域名写入 token cookie，网页据此识别登录用户。
     */
    @SuppressWarnings("deprecation")
    public static void setCookieHeader(Context context, String token) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie is set on the URL from AppConstant.getBaseUrl(context), so it goes only with
        // requests to that site; if the base URL changes, this must be called again.
        cookieManager.setCookie(AppConstant.getBaseUrl(context), "token=" + token);
        // From Lollipop, flush() writes the store to disk. Older systems need CookieSyncManager,
        // and createInstance must run before getInstance, or getInstance throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void initWebViewSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 页面按屏幕宽度自适应
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, this zooms the page out on load so that its full width
        // fits the WebView.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * 让页面中的图片不超过屏幕宽度，高度按比例。
     */
    public static void imgReset(WebView webView) {
        // The script runs once as a javascript: URL, so it only reaches img elements already in
        // the document; images added later keep their own sizes.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img');"
                + "for (var i = 0; i < objs.length; i++) {"
                + "var img = objs[i];"
                + "img.style.maxWidth = '100%';"
                + "img.style.height = 'auto';"
                + "}"
                + "})()");
    }
}
