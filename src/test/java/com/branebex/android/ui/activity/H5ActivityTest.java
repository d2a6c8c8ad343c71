/*
 * Tests the web screen. Before every test, open logs in and starts H5Activity on a pay page URL,
 * and the shadow WebView then records what was loaded. The first test checks the load headers, the
 * cookies, the title taken from the chrome client, and back-key handling through WebView history.
 * The second test feeds links to the WebViewClient through go. It checks which links are left to
 * the WebView, which go to the system, and which end the screen by starting MainActivity. start
 * rebuilds the controller, the activity and the shadow together, so after a link finishes the
 * screen, start is called again before the next one.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.branebex.android.MainActivity;
import com.branebex.android.TestSupport;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.utils.PUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    private String token;
    private String url;
    private ActivityController<H5Activity> controller;
    private H5Activity a;
    private ShadowWebView web;

    @Before
    public void open() throws Exception {
        token = TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        // Built with getBaseUrl, so the expected URL matches whatever base the app resolves for
        // this context.
        url = AppConstant.getBaseUrl(RuntimeEnvironment.getApplication()) + "/h5/pay.html?courseId=1";
        start();
    }

    // loads the url with the token cookie and headers, takes the page title, goes back in history on back
    @Test
    public void loadsWithTheSessionAndTitleAndGoesBack() {
        assertEquals(url, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals(token, headers.get("token"));
        // The resolution header must equal what PUtil.getPhoneSize reports for this activity.
        assertEquals(PUtil.getPhoneSize(a), headers.get("resolution"));
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies.contains("token=" + token));
        assertTrue(cookies.contains("appAdapt=10"));

        web.getWebChromeClient().onReceivedTitle(a.web_modular_webview, "课程支付");
        // The title bar's second child is its title TextView, and it must show the title the
        // chrome client received.
        assertEquals("课程支付", ((TextView) ((ViewGroup) a.tb_title_bar).getChildAt(1)).getText().toString());

        // Two history entries give the WebView a page to go back to. The back key should then call
        // goBack once and leave the screen open.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(url + "&step=2");
        View decor = a.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(url, a.web_modular_webview.getUrl());
        assertFalse(a.isFinishing());
    }

    // weixin pay goes to the system, then home on return; learn/center and learn/detail return home
    @Test
    public void payLinksGoToTheSystemAndLearnLinksReturnHome() {
        // A link on the same pay page returns false, so the WebView loads it itself.
        assertFalse(go(url + "&step=2"));
        assertTrue(go("https://m.school.example/learn/center"));
        assertEquals(MainActivity.class.getName(), TestSupport.waitForStart(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        start();
        String pay = "weixin://wap/pay?prepayid=wx2024&package=1";
        assertTrue(go(pay));
        Intent system = TestSupport.waitForStart(a);
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals(pay, system.getDataString());
        // The pause and resume stand for coming back from the system activity. Only then does the
        // screen start MainActivity and finish.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), TestSupport.waitForStart(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        start();
        assertTrue(go("https://m.school.example/learn/detail?id=3"));
        assertTrue(a.isFinishing());
    }

    private boolean go(String link) {
        // Calls the client's override hook directly; true means the screen handled the link
        // instead of the WebView.
        return web.getWebViewClient().shouldOverrideUrlLoading(a.web_modular_webview, link);
    }

    private void start() {
        controller = Robolectric.buildActivity(H5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("url", url)).setup();
        a = controller.get();
        web = Shadows.shadowOf(a.web_modular_webview);
    }
}
