/*
 * Tests the registration form. Text watchers switch each field's error label between VISIBLE and
 * INVISIBLE. The register button starts the success screen with six extras only once the required
 * fields are filled. The success screen then submits to the test server, which refuses an unknown
 * school, while a taken login name is refused with a toast. The register button is found by
 * walking the view tree for a clickable TextView labelled 注册.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    private static void type(RegisterActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns an error label's visibility; the checks expect VISIBLE or INVISIBLE.
     */
    private static int label(RegisterActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Clicks every matching view in the tree, not only the first.
     */
    private static void clickRegister(View v) {
        if (v.isClickable() && v instanceof TextView && "注册".equals(((TextView) v).getText().toString())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickRegister(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    // Each field's watcher shows its error label while the input breaks its rule and hides it after.
    @Test
    public void fieldWatchersShowAndHideLabels() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each pair is an input plus v (label shown) or i (hidden). Two characters is refused, as
        // is a space. Six characters of letters, digits and underscore pass, and 24 characters is
        // refused.
        String[][] loginNames = {{"ab", "v"}, {"ab c", "v"}, {"abc_12", "i"}, {"a23456789012345678901234", "v"}};
        for (String[] c : loginNames) {
            type(a, R.id.et_register_loginname, c[0]);
            assertEquals(c[0], c[1].equals("v") ? View.VISIBLE : View.INVISIBLE, label(a, R.id.tv_register_loginname));
        }
        // Five characters shows the password label; six hides it.
        type(a, R.id.et_register_passward, "12345");
        assertEquals(View.VISIBLE, label(a, R.id.tv_register_passward));
        type(a, R.id.et_register_passward, "123456");
        assertEquals(View.INVISIBLE, label(a, R.id.tv_register_passward));
        type(a, R.id.et_register_confirm_passward, "12345");
        assertEquals(View.VISIBLE, label(a, R.id.tv_register_confirm_passward));
        type(a, R.id.et_register_confirm_passward, "123456");
        assertEquals(View.INVISIBLE, label(a, R.id.tv_register_confirm_passward));
        // Changing the password re-checks the confirm field, so its label reappears even though
        // the confirm text is unchanged.
        type(a, R.id.et_register_passward, "1234567");
        assertEquals("a new password breaks the match", View.VISIBLE, label(a, R.id.tv_register_confirm_passward));
        // Real name and school name only need to be non-empty: any text hides the label, and
        // clearing it shows the label again.
        for (int[] f : new int[][]{{R.id.et_register_realname, R.id.tv_register_realname},
                {R.id.et_register_schoolname, R.id.tv_register_schoolname}}) {
            type(a, f[0], "x");
            assertEquals(View.INVISIBLE, label(a, f[1]));
            type(a, f[0], "");
            assertEquals(View.VISIBLE, label(a, f[1]));
        }
    }

    // Register waits for all five fields; a free name opens the success screen, a taken one a message.
    @Test
    public void registerChecksTheLoginName() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // The school name is still empty here, so clicking register must start nothing.
        type(a, R.id.et_register_loginname, "newpupil8");
        type(a, R.id.et_register_passward, "abc123");
        type(a, R.id.et_register_confirm_passward, "abc123");
        type(a, R.id.et_register_realname, "周同学");
        clickRegister(root);
        // Waits a full second of wall time, then expects that no screen was started.
        long until = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.et_register_schoolname, "第一中学");
        // The referee is filled as well and comes through as refereeLoginName.
        type(a, R.id.et_register_referee, "teacher2");
        clickRegister(root);
        Intent next = TestSupport.waitForStart(a);
        assertEquals(RegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
        // Six extras: the typed values except the confirm field, plus sex.
        assertEquals(6, next.getExtras().size());
        assertEquals("newpupil8", next.getStringExtra("loginName"));
        assertEquals("abc123", next.getStringExtra("password"));
        assertEquals("周同学", next.getStringExtra("realName"));
        // sex is "1" while the gender switch is untouched; one click on it makes it "0".
        assertEquals("1", next.getStringExtra("sex"));
        assertEquals("第一中学", next.getStringExtra("sourceSchoolName"));
        assertEquals("teacher2", next.getStringExtra("refereeLoginName"));
        // no school has that name: the account is refused with the server's message, the form stays
        RegisterSuccessActivity refused = Robolectric.buildActivity(RegisterSuccessActivity.class, next).setup().get();
        View shown = refused.getWindow().getDecorView();
        TestSupport.waitUntil(() -> TestSupport.texts(shown).contains("学校不存在: 第一中学"));
        // The success screen shows exactly three texts: back, register, and the server's message.
        assertEquals("[返回, 注册, 学校不存在: 第一中学]", TestSupport.texts(shown).toString());
        // The form stays open behind the refused submission.
        assertFalse(a.isFinishing());

        a.findViewById(R.id.st_register_gender).performClick();
        clickRegister(root);
        assertEquals("0", TestSupport.waitForStart(a).getStringExtra("sex"));

        // Clears older toasts, so only the duplicate-name message can satisfy the wait.
        ShadowToast.reset();
        type(a, R.id.et_register_loginname, "student1");
        clickRegister(root);
        TestSupport.waitForToast("抱歉，该账号已注册...");
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
