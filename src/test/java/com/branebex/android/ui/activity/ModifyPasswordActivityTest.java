/*
 * Tests the change-password screen in three ways. The local field rules must reject bad input
 * before any request, a real change must work against the test server, and the forget link must
 * forward the phone and WeChat extras. A change is verified by trying a direct login with the old
 * and the new password. Helpers open the screen with given extras, fill the three fields, and find
 * a clickable label by its text anywhere in the view tree. This lets the same cases be fired from
 * both the body button and the title-bar button.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.TestSupport;
import com.branebex.android.entity.LoginEntity;
import com.branebex.android.utils.AESECBPKCS7Padding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * Sets up the screen with the two extras it reads; setup() runs create, start and resume, so
     * the views exist before the test touches them.
     */
    private static ModifyPasswordActivity open(String phone, String wechat) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class)
                .putExtra("mobilephone", phone).putExtra("wechat", wechat);
        return Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first clickable TextView whose text equals text exactly. It
     * returns null when nothing matches, so a missing button surfaces as a NullPointerException at
     * the caller's performClick.
     */
    private static View clickable(View v, String text) {
        if (v.isClickable() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fills the old, new and confirm fields, in that order.
     */
    private static void type(ModifyPasswordActivity a, String old, String pwd, String confirm) {
        ((EditText) a.findViewById(R.id.et_register_phone)).setText(old);
        ((EditText) a.findViewById(R.id.et_register_passward)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_register_confirm_passward)).setText(confirm);
    }

    // Each check of the 确定 button and of the title bar's 完成 shows its message and sends nothing.
    @Test
    public void fieldRulesShowTheirMessages() {
        // No login is needed here, because every case must be rejected before any request is sent.
        ModifyPasswordActivity a = open("", "");
        // Each row holds the old, new and confirm passwords and the expected toast, and each
        // breaks a single rule. For example, row three uses a five-character new password, which
        // is refused, while the seven-character one in the other rows passes.
        String[][] cases = {
                {"", "1234567", "1234567", "原密码不能为空"},
                {"654321", "", "", "新密码不能为空"},
                {"654321", "12345", "12345", "新密码过于简单"},
                {"654321", "1234567", "", "确定密码不能为空"},
                {"654321", "1234567", "1234568", "两次密码不一致"},
        };
        View root = a.getWindow().getDecorView();
        for (String button : new String[]{"确定", "完成"}) {
            for (String[] c : cases) {
                // Clears the previous case's toast, so a stale message can't satisfy this case's
                // assertion.
                ShadowToast.reset();
                type(a, c[0], c[1], c[2]);
                clickable(root, button).performClick();
                assertEquals(button + " " + c[3], c[3], ShadowToast.getTextOfLatestToast());
            }
        }
        // No rejected case may close the screen.
        assertFalse(a.isFinishing());
    }

    // The server changes the password only with the right old one; then the screen closes.
    @Test
    public void changePasswordNeedsTheRightOldPassword() throws Exception {
        // Logs in so the change request carries this account's token.
        TestSupport.login(RuntimeEnvironment.getApplication(), "student6", "654321");
        ModifyPasswordActivity a = open("13800000006", "");
        View root = a.getWindow().getDecorView();
        type(a, "000000", "abcdef7", "abcdef7");
        clickable(root, "确定").performClick();
        // A wrong old password is refused by the server, and the screen stays open.
        TestSupport.waitForToast("原密码错误");
        assertFalse(a.isFinishing());
        // loginError returns null when the login succeeds, so the old password is still valid.
        assertNull(loginError("student6", "654321"));

        type(a, "654321", "abcdef7", "abcdef7");
        clickable(root, "确定").performClick();
        TestSupport.waitUntil(a::isFinishing);
        // After a successful change, the old password now fails with the server's wrong-password
        // message.
        assertEquals("密码错误", loginError("student6", "654321"));

        // Changes the password back through the title-bar button, so the account ends on 654321
        // again, the password the sign-in tests log in with.
        TestSupport.login(RuntimeEnvironment.getApplication(), "student6", "abcdef7");
        ModifyPasswordActivity b = open("13800000006", "");
        type(b, "abcdef7", "654321", "654321");
        clickable(b.getWindow().getDecorView(), "完成").performClick();
        TestSupport.waitUntil(b::isFinishing);
        assertNull(loginError("student6", "654321"));
    }

    // The forget link shows when a phone or WeChat is known and opens the reset screen with both.
    @Test
    public void forgetLinkOpensResetPassword() {
        // With neither a phone nor a WeChat extra, the link is hidden.
        assertEquals(View.GONE, open("", "").findViewById(R.id.tv_forget).getVisibility());
        ModifyPasswordActivity a = open("13800000006", "");
        View forget = a.findViewById(R.id.tv_forget);
        assertEquals(View.VISIBLE, forget.getVisibility());
        forget.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000006", next.getStringExtra("mobilephone"));
        assertEquals("", next.getStringExtra("wechat"));
    }

    /**
     * Posts straight to the login endpoint, encrypting the password with AESECBPKCS7Padding and
     * setting the encrypted flag. It turns the asynchronous callback into a return value: null on
     * success, the server's message on failure.
     */
    private static String loginError(String user, String pwd) throws Exception {
        // A one-element array lets the anonymous callback store its result; null means no answer
        // has arrived yet.
        final String[] result = new String[1];
        EasyHttp.post("/api/jwt/login").json("username", user)
                .json("password", AESECBPKCS7Padding.Encrypt(pwd)).json("encrypted", true)
                .execute(new SimpleCallBack<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity e) {
                        // Success is marked with an empty string, so it differs from null, which
                        // means the call is still waiting.
                        result[0] = "";
                    }

                    @Override
                    public void onError(ApiException e) {
                        result[0] = e.getMessage();
                    }
                });
        TestSupport.waitUntil(() -> result[0] != null);
        return result[0].isEmpty() ? null : result[0];
    }
}
