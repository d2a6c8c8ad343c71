/*
 * Hosts a WebView that shows document preview pages and drives them from buttons and page scripts.
 * onCreate inflates the layout and lets the generated binding fill the view fields. It then adds a
 * full-size WebView to frameParent, loads the startup page, and configures settings and clients in
 * initEvent. Button clicks reach onViewClicked through the binding, which either swaps the loaded
 * URL or runs a setControl script, while the up button toggles orientation on tap and queries the
 * page on long press. The lifecycle overrides pass pause, resume and teardown on to the WebView.
 */
package com.branebex.android;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.branebex.android.base.BaseCourseActivity;
import com.branebex.android.utils.WindowUtils;

public class LancerActivity extends BaseCourseActivity {


    /**
     * Package-private so the generated binding can assign these; they stay null until
     * ButterKnife.bind runs in onCreate.
     */
    FrameLayout frameParent;
    Button btnUp;
    Button btnDown;
    Button btnPage;
    Button btnWord;
    Button btnPpt;
    Button btnBg;
    Button btnPdf;
    /**
     * Created in code rather than in the layout so onDestroy can detach and destroy it; it is null
     * again after onDestroy.
     */
    private WebView webView;
    /**
     * Loaded first in onCreate; the other four URLs are loaded only from onViewClicked.
     */
    private String test = "https://p2.preview.example/pdfv/web/v.html?iparms=name=7%e6%9c%8822%e6%97%a5%e5%8c%96%e5%ad%a6%e7%a9%ba%e8%af%be%e2%80%94%e2%80%94%e6%9c%89%e6%9c%ba%e7%89%a9%e5%88%b6%e5%a4%87%e5%ae%9e%e9%aa%8c.pdf.swf&file=YOUR_FILE_TOKEN";
    private String word = "https://w2.preview.example/?furl=https://sys.school.example/api/common/getAttachment/2017-2018学年重庆市綦江区高二英语期末试卷答案.docx?busId=7921083&busType=doc&key=YOUR_ATTACHMENT_KEY&targetServerNameForOverride=tenant-a.school.example&ssl=1";
    private String ppt = "https://w4.preview.example/?furl=https://sys.school.example/api/common/getAttachment/partical.ppt?busId=9154198&busType=doc&key=YOUR_ATTACHMENT_KEY&targetServerNameForOverride=tenant-b.school.example&ssl=1";
    private String bg = "https://w3.preview.example/?furl=https://sys.school.example/api/common/getAttachment/nginx_access_url.xls?busId=1539653&busType=doc&key=YOUR_ATTACHMENT_KEY&targetServerNameForOverride=tenant-a.school.example&ssl=1";
    private String pdf = "https://w2.preview.example/?furl=https://sys.school.example/api/common/getAttachment/示例公司宣传册.pdf?busId=9154182&busType=doc&key=YOUR_ATTACHMENT_KEY&targetServerNameForOverride=tenant-b.school.example&ssl=1";

    /**
     * Script fragments joined into javascript: strings, for example send becomes "javascript:" +
     * "androidSendTotalPage()".
     */
    private String javascript = "javascript:";
    private String btm1 = "androidSendTotalPage()";
    private String btm2 = "sendTotalPage()";
    private String send = javascript + btm1;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lancer);
        // Must come before the frameParent use below, since binding is what assigns frameParent.
        ButterKnife.bind(this);
        webView = new WebView(this);
        frameParent.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        webView.loadUrl(test);
        initEvent();
        //全屏
        btnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _toggleFullScreen(LancerActivity.this);
            }
        });
        //回调
        btnUp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The "javascript:" prefix parses as a JavaScript statement label, so this
                // evaluates sendTotalPage() and the callback receives its return value serialized
                // as JSON, or "null" when it returns nothing.
                webView.evaluateJavascript(javascript + btm2, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e("魔改" + btm2, "返回数据-" + value);
                    }
                });
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }

    /**
     * 切换横竖屏
     */
    public void _toggleFullScreen(AppCompatActivity activity) {
        // Any reported value other than landscape, portrait included, leads to a landscape
        // request, so taps alternate between the two fixed orientations.
        int orientation = WindowUtils.getScreenOrientation(activity);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.e("Activity_screen", "SCREEN_ORIENTATION_PORTRAIT");
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.e("Activity_screen", "SCREEN_ORIENTATION_LANDSCAPE");
        }
    }

    /**
     * 页面控制
     */
    private void initEvent() {
        // Drops cached resources and back history before the settings below are applied.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
        }
        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //js对象映射的名字 html页面直接调用
        webView.addJavascriptInterface(this, "android");
        webView.addJavascriptInterface(this, "Android");
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //是否允许JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        //H5缓存
        webSettings.setDomStorageEnabled(true);
        //地理定位允许
        webSettings.setGeolocationEnabled(true);
        //是否阻塞加载网络图片  协议http or https
        webSettings.setLoadsImagesAutomatically(true);
        //允许加载本地文件html
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        //允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        //允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置缓存控制
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAppCacheEnabled(true);
        //自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Serves cached resources even when expired and only goes to the network when nothing
            // is cached, which together with the app cache above favors reuse over fresh fetches.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("onJsPrompt返回数据", url + "  " + message + "   " + result + "  " + defaultValue);
                // The default client returns false here, so the WebView shows its own dialog for
                // prompts, and likewise for confirms below.
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.e("onJsConfirm返回数据", url + "  " + message + "   " + result + "  ");
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {//由alert接收
                Log.e("onJsAlert返回数据", url + "  " + message + "   " + result);
                // Cancelling and returning true shows no dialog, so the page's alert() returns at
                // once and only the log keeps the message.
                result.cancel();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default returns false, so links keep loading inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding pause and resume suspends and restarts the WebView's processing with the
        // activity; webView is non-null between onCreate and onDestroy.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onGetMessage(String messageName, Object messageContent) {

    }

    @Override
    protected void sHandleMessage(int weakReferenceCode) {

    }

    @Override
    protected int getplayStart() {
        return 0;
    }

    @Override
    protected int getplayEnd() {
        return 0;
    }

    @Override
    public long getCurrentTime() {
        return 0;
    }

    /**
     * Called by the binding's listeners. btn_down and btn_page both run setControl(0), the first
     * with evaluateJavascript so the result is logged, the second through a javascript: URL that
     * returns nothing. The rest replace the current page, for example btn_ppt loads the ppt
     * preview.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up:
                // btnUp's binding listener is replaced in onCreate, so this case is not reached
                // from that button.
                break;
            case R.id.btn_down:
                webView.evaluateJavascript("javascript:setControl(0)", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e("webview返回数据", "evaluate - " + value);
                    }
                });
                break;
            case R.id.btn_page:
                webView.loadUrl("javascript:setControl(0)");
                break;
            case R.id.btn_word:
                webView.loadUrl(word);
                break;
            case R.id.btn_ppt:
                webView.loadUrl(ppt);
                break;
            case R.id.btn_bg:
                webView.loadUrl(bg);
                break;
            case R.id.btn_pdf:
                webView.loadUrl(pdf);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is taken out of the view tree before destroy() is called on it.
            ViewGroup parent = (ViewGroup) webView.getParent();

            if (parent != null) {
                parent.removeView(webView);
            }
            // Stops loading, clears history and turns scripts off before the native WebView is
            // released.
            webView.stopLoading();
            webView.clearHistory();
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(false);
            webView.removeAllViews();

            webView.destroy();
            // Nulling lets the guard above skip teardown if this runs again and drops the
            // reference to the destroyed view.
            webView = null;
        }

        // super runs last so the WebView is already gone when the base class tears down.
        super.onDestroy();
    }

}
