/*
 * Tests the activity sign-in screen, running with native graphics so the tick view's drawing can
 * be sampled pixel by pixel. Each test opens the screen with an activityId extra and waits for the
 * title from the detail request. Tapping sign-in then leads to one of three outcomes: the success
 * panel, a toast when the server refuses, or a dialog whose title holds the reason (not started,
 * ended, or a request failure).
 */
package com.branebex.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.TestSupport;
import com.zhouyou.http.EasyHttp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    // opens the screen for an activity and waits for its detail
    private static SignInActivity open(int activityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("activityId", activityId);
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        // A non-empty title marks the detail as loaded.
        TestSupport.waitUntil(() -> a.tv_title.length() > 0);
        return a;
    }

    /**
     * The latest dialog must be showing; its title view carries the state or error text.
     */
    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(R.id.tv_sign_nojoin_title)).getText().toString();
    }

    // an open activity: sign in shows the success panel and the tick; the server remembers it
    @Test
    public void signingInShowsTheTickAndTheServerRemembersIt() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student6", "654321");
        SignInActivity a = open(1);
        assertEquals("开学典礼签到", a.tv_title.getText().toString());
        assertEquals("请于典礼开始前在操场完成签到。", a.tv_content.getText().toString());
        // Activity 1 is open and this account has not signed in yet, so the button starts enabled.
        assertTrue(a.tv_signin.isEnabled());

        a.tv_signin.performClick();
        TestSupport.waitUntil(() -> a.ll_sign_succeed.getVisibility() == View.VISIBLE);
        // Success hides the sign-in panel and shows the success panel in its place.
        assertEquals(View.GONE, a.ll_signin.getVisibility());
        // The tick is drawn over time, so the test polls until the centre pixel of a fresh
        // ARGB_8888 render equals 0xFF07C161.
        TestSupport.waitUntil(() -> {
            Bitmap b = Bitmap.createBitmap(a.tickview.getWidth(), a.tickview.getHeight(), Bitmap.Config.ARGB_8888);
            a.tickview.draw(new Canvas(b));
            return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == 0xFF07C161;
        });

        // A new screen for the same activity reads the stored sign-in: spaced label, disabled
        // button, signin_gray text.
        SignInActivity again = open(1);
        assertEquals("已 签 到", again.tv_signin.getText().toString());
        assertFalse(again.tv_signin.isEnabled());
        assertEquals(again.getResources().getColor(R.color.signin_gray), again.tv_signin.getCurrentTextColor());
        again.iv_close.performClick();
        assertTrue(again.isFinishing());
    }

    // state "1" and "3" answer with their dialogs, which the ensure button closes
    @Test
    public void notStartedAndEndedActivitiesShowTheirDialogs() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "student1", "123456");
        // Activity 2 answers with the not-started dialog instead of signing in.
        SignInActivity a = open(2);
        a.tv_signin.performClick();
        assertEquals("活动未开始", dialogTitle());
        // The ensure button dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_nojoin_ensure).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Activity 3 answers with the ended dialog.
        SignInActivity b = open(3);
        b.tv_signin.performClick();
        assertEquals("活动已结束", dialogTitle());
    }

    // signed in elsewhere meanwhile: the server's refusal is a toast; a failed request's message is in the dialog; a tap before the detail is ignored
    @Test
    public void refusedShowsTheMessageAndFailureShowsTheDialog() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "wxuser", "123456");
        SignInActivity a = open(1);
        // Both screens load before either signs in, so a's button still looks active after other
        // has signed in.
        SignInActivity other = open(1);
        other.tv_signin.performClick();
        TestSupport.waitUntil(() -> other.ll_sign_succeed.getVisibility() == View.VISIBLE);
        a.tv_signin.performClick();
        // The server's refusal is a toast, and a keeps its sign-in panel.
        TestSupport.waitForToast("您已签到");
        assertEquals(View.VISIBLE, a.ll_signin.getVisibility());

        // With the URL broken, the failure message appears as the dialog title instead of a toast.
        EasyHttp.getInstance().setBaseUrl(EasyHttp.getInstance().getBaseUrl() + "/gone");
        a.tv_signin.performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("接口不存在: /gone/api/common/signInActivity", dialogTitle());

        // a tap before the detail has come (here it fails) does nothing
        SignInActivity c = Robolectric.buildActivity(SignInActivity.class, a.getIntent()).setup().get();
        // Reusing a's intent gives c the same activityId while its detail request hits the broken
        // URL.
        c.tv_signin.performClick();
        assertEquals(View.VISIBLE, c.ll_signin.getVisibility());
    }
}
