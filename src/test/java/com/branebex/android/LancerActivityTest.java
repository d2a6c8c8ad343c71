/*
 * Builds LancerActivity under Robolectric and takes the WebView placed first in frameParent to
 * check its settings and script bridge. It then drives the buttons. The four file buttons each
 * load a URL naming their file. The page and down buttons send a control script through different
 * WebView calls. A long press on up asks for the page count. A tap on up toggles the requested
 * orientation, and the toggle is checked again across a configuration change.
 */
package com.branebex.android;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LancerActivityTest {

    private static void click(View v) {
        v.performClick();
        // Clicks can post work to the main looper; idling it runs that work before the next
        // assertion reads the WebView.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    // the preview WebView with initEvent's settings; the buttons load, script and rotate
    @Test
    public void previewLoadsLinksRunsScriptsAndRotates() {
        ActivityController<LancerActivity> c = Robolectric.buildActivity(LancerActivity.class).setup();
        LancerActivity a = c.get();
        WebView webView = (WebView) a.frameParent.getChildAt(0);
        ShadowWebView web = Shadows.shadowOf(webView);
        assertTrue(web.getLastLoadedUrl().startsWith("https://p2.preview.example/pdfv/web/v.html?"));
        WebSettings s = webView.getSettings();
        assertTrue(s.getJavaScriptEnabled() && s.getDomStorageEnabled() && s.getAllowFileAccess());
        assertFalse(s.getJavaScriptCanOpenWindowsAutomatically() || s.getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, s.getCacheMode());
        assertEquals(WebSettings.LayoutAlgorithm.NARROW_COLUMNS, s.getLayoutAlgorithm());
        // The activity itself must be the object exposed to page scripts under the name "android".
        assertSame(a, web.getJavascriptInterface("android"));

        String[] files = {"英语期末试卷答案.docx", "partical.ppt", "nginx_access_url.xls", "示例公司宣传册.pdf"};
        View[] buttons = {a.btnWord, a.btnPpt, a.btnBg, a.btnPdf};
        for (int i = 0; i < 4; i++) {
            click(buttons[i]);
            assertTrue(web.getLastLoadedUrl().contains(files[i]));
        }
        click(a.btnPage);
        // The page button goes through loadUrl, while the down button below goes through
        // evaluateJavascript, so each result is read from a different shadow record.
        assertEquals("javascript:setControl(0)", web.getLastLoadedUrl());
        click(a.btnDown);
        assertEquals("javascript:setControl(0)", web.getLastEvaluatedJavascript());
        assertTrue(a.btnUp.performLongClick());
        assertEquals("javascript:sendTotalPage()", web.getLastEvaluatedJavascript());

        click(a.btnUp);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity for the landscape configuration, so the
        // second tap must use the new instance returned here, not the old one.
        LancerActivity turned = c.configurationChange(land).get();
        click(turned.btnUp);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, turned.getRequestedOrientation());
    }
}
