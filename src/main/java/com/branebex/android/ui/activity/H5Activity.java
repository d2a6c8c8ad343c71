/*
 * Loads the web page whose URL comes from the launching intent's "url" extra into a WebView, and
 * shows each page's title in the title bar. Before loading, it sets a token cookie header and an
 * appAdapt cookie for the stored domain and for the page URL, and it exposes the activity to page
 * scripts as "Android". SuperWebViewClient handles weixin pay links, app-launch links and
 * learn-center or learn-detail pages natively; after a weixin pay launch, onResume sends the user
 * on to MainActivity. onDestroy tears the WebView down, and the back key walks back through the
 * page history first.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branebex.android.CrashHandler;
import com.branebex.android.MainActivity;
import com.branebex.android.R;
import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.LoginUserEntity;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.SharePreUtil;
import com.branebex.android.utils.ToastUtils;
import com.branebex.android.web.GloableWebUtils;
import com.branebex.android.web.X5Util;

/**
 * 主要用于h5页面容器加载
 */

public class H5Activity extends BaseEyeActivity {
    @BindView(R.id.tb_title_bar)
    TitleBar tb_title_bar;
    private LoginUserEntity mLoginUserEntity;
    private int type;
    @BindView(R.id.fl_lodding)
    FrameLayout fl_lodding;

    @BindView(R.id.web_modular_webview)
    WebView web_modular_webview;
    /**
     * Set to true when a weixin pay intent is started, and set back to false only if starting it
     * throws, so once a payment has launched, every later resume forwards to MainActivity.
     */
    private boolean isWeixinpayying = false;
    private SuperWebViewClient webViewClient;
    private String base_url = "";
    private String domain = "";
    /**
     * Makes onPageFinished call imgReset only for the first page that finishes loading.
     */
    private boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        setContentView(R.layout.activity_h5_pay_course);
        CrashHandler.getInstance().addActivity(this);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        getIntent();
        domain = (String) SharePreUtil.getData(H5Activity.this, AppConstant.DOMAIN, "");
        base_url = getIntent().getStringExtra("url");
        tb_title_bar.setOnTitleBarListener(new H5Activity.TitleBarListener());

        // The cookie header and WebView settings are applied before loadUrl, so the first request
        // already carries the stored token.
        GloableWebUtils.setCookieHeader(H5Activity.this, (String) SharePreUtil.getData(H5Activity.this, AppConstant.TOKEN, ""));
        GloableWebUtils.initWebViewSettings(web_modular_webview);

        if (webViewClient == null) {
            webViewClient = new SuperWebViewClient();
        }

        web_modular_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null title is skipped, so the bar keeps whatever title it showed before.
                if (title == null)
                    return;

                tb_title_bar.setTitle(title);
            }
        });
        web_modular_webview.setWebViewClient(webViewClient);
        web_modular_webview.addJavascriptInterface(this, "Android");
        // The appAdapt cookie is set for both the stored domain and the page URL before loading,
        // so the first request to either host sends it.
        syncCookie((String) SharePreUtil.getData(H5Activity.this, AppConstant.DOMAIN, ""), "appAdapt=10");
        syncCookie(base_url, "appAdapt=10");
        web_modular_webview.loadUrl(base_url, X5Util.setHeaders(H5Activity.this));
    }

    /**
     * Sets one cookie string for the given URL and then persists it right away, so that a load
     * started next can see it.
     */
    public void syncCookie(String url, String coo) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.setCookie(url, coo);
            toSyncCookies();
        }
    }

    @SuppressWarnings("deprecation")
    private void toSyncCookies() {
        // From Lollipop on, CookieManager.flush writes cookies to storage; older versions need
        // CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    private class TitleBarListener implements OnTitleBarListener {
        @Override
        public void onLeftClick(View v) {
            finish();
        }

        @Override
        public void onTitleClick(View v) {

        }

        @Override
        public void onRightClick(View v) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After a weixin pay intent has taken the user to another app, coming back here forwards
        // to MainActivity instead of staying on the payment page.
        if (isWeixinpayying)
            AppTools.startForwardActivity(H5Activity.this, MainActivity.class, true);
    }

    @Override
    protected void onDestroy() {
        CrashHandler.getInstance().removeActivity(H5Activity.this);
        if (web_modular_webview != null) {
            // The WebView is removed from its parent before it is destroyed, because a WebView
            // that is still attached should not be destroyed.
            ViewParent parent = web_modular_webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(web_modular_webview);
            }

            web_modular_webview.stopLoading();
            web_modular_webview.getSettings().setJavaScriptEnabled(false);
            web_modular_webview.clearHistory();
            web_modular_webview.clearView();
            web_modular_webview.clearCache(true);
            web_modular_webview.removeAllViews();
            web_modular_webview.destroy();

            // Setting the field to null after destroy makes the null checks here and in onKeyUp
            // skip the destroyed WebView.
            web_modular_webview = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back steps through the WebView's page history while there is any; only at the first page
        // does the key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_modular_webview != null && web_modular_webview.canGoBack()) {
            web_modular_webview.goBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private class SuperWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LLog.w("---onPageStarted ----");
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            LLog.w("url  shouldOverrideUrlLoading   " + url);

            // imgReset runs on every URL the page tries to open, before any branch decides what to
            // do with it.
            GloableWebUtils.imgReset(web_modular_webview);

            // The flag is set before the intent starts, so onResume sees it when the user returns
            // from the payment app; returning true stops the WebView from trying to load the
            // weixin URL itself.
            if (url.contains("weixin://wap/pay?")) {
                isWeixinpayying = true;
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception ex) {
                    isWeixinpayying = false;
                    ex.printStackTrace();
                    ToastUtils.makeText(H5Activity.this, "微信支付失败", Toast.LENGTH_LONG).show();
                }
                return true;
            } else if (url.contains("platformapi") && url.contains("startApp")) {
                try {
                    // The link is parsed as an intent URI, its component is cleared and the
                    // BROWSABLE category is added, so the system chooses the app that handles it.
                    // A failure is only logged, and the WebView still does not load the URL.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (!isWeixinpayying && (url.contains("learn/center") || url.contains("learn/detail"))) {
                AppTools.startForwardActivity(H5Activity.this, MainActivity.class, true);
                return true;
            }

            if (url.contains("diliater")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The WebView is shown only once a page has finished loading.
            web_modular_webview.setVisibility(View.VISIBLE);
            LLog.w("--onPageFinished---");
            if (!isLoaded) {
                isLoaded = true;
                GloableWebUtils.imgReset(web_modular_webview);
            }
        }
    }
}
