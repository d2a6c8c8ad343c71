/*
 * Tests the settings screen. The eye-protection switch stores a flag through SharePreUtil and lays
 * a filter view over open screens. The cache size is shown, with a dialog that clears it. The
 * cancellation row opens another screen. Logout asks first, then blanks the stored credentials,
 * finishes the open screens, starts login, and ends the token on the server. Dialog buttons are
 * clicked by matching their text among the dialog's touchable views.
 */
package com.branebex.android.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.branebex.android.LoginActivity;
import com.branebex.android.R;
import com.branebex.android.TestSupport;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.utils.SharePreUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewSettingActivityTest {

    /**
     * The application context, used to read and write the stored settings through SharePreUtil.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * Counts children of the content frame, treating exactly two (the layout plus the overlay) as
     * filtered.
     */
    private static boolean filtered(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 2;
    }

    /**
     * Clicks the first touchable TextView with that exact text and throws when none exists, so a
     * renamed button fails the test instead of passing silently.
     */
    private static void clickText(Dialog dialog, String text) {
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    // The eye switch shows the saved state and lays/lifts the warm filter over every open eye screen.
    @Test
    public void eyeSwitchFiltersEveryEyeScreen() {
        // Starts from the off state: the flag reads "" when off and "1" when on, as the later
        // assertions show.
        SharePreUtil.saveData(app, AppConstant.UESR_SET_EYE, "");
        // A screen opened before settings shows that the switch reaches screens other than its
        // own.
        ActivityController<RegisterActivity> other = Robolectric.buildActivity(RegisterActivity.class).setup();
        ActivityController<NewSettingActivity> setting = Robolectric.buildActivity(NewSettingActivity.class).setup();
        Switch eye = setting.get().findViewById(R.id.switch_protected_eye);
        assertFalse(eye.isChecked());
        assertFalse(filtered(other.get()) || filtered(setting.get()));

        // Turning the switch on saves "1" and filters both open screens at once.
        eye.performClick();
        assertEquals("1", SharePreUtil.getData(app, AppConstant.UESR_SET_EYE, ""));
        assertTrue(filtered(other.get()) && filtered(setting.get()));
        // A screen created after the switch is on reads the saved flag, so its switch is checked
        // and its filter is present from the start.
        ActivityController<NewSettingActivity> again = Robolectric.buildActivity(NewSettingActivity.class).setup();
        assertTrue(((Switch) again.get().findViewById(R.id.switch_protected_eye)).isChecked());
        assertTrue(filtered(again.get()));

        eye.performClick();
        assertEquals("", SharePreUtil.getData(app, AppConstant.UESR_SET_EYE, ""));
        // Turning it off removes the filter from all three screens, including the one created
        // later.
        assertFalse(filtered(other.get()) || filtered(setting.get()) || filtered(again.get()));
        // Destroys all three screens, so they are no longer open when later tests in the class
        // run.
        other.destroy();
        setting.destroy();
        again.destroy();
    }

    // The cache size shows; the privacy row's dialog clears the cache and shows the new size.
    @Test
    public void clearCacheDialogClearsAndUpdatesSize() throws Exception {
        // Writes 3 × 1024 = 3072 bytes into the cache directory, which the label formats as 3.0KB,
        // and as 0.0B once cleared.
        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024]);
        }
        NewSettingActivity setting = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_cache_size);
        assertEquals("3.0KB", size.getText().toString());

        // The ll_pravicyagreement row opens the clear-cache confirmation.
        setting.findViewById(R.id.ll_pravicyagreement).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("确定要清除缓存吗？"));
        clickText(dialog, "确定");
        // Clearing happens within the click, so the label and the file are checked straight away
        // with no wait.
        assertEquals("0.0B", size.getText().toString());
        assertFalse(junk.exists());
    }

    // Cancellation opens the account-safety screen.
    @Test
    public void cancellationOpensAccountSafe() {
        NewSettingActivity setting = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_cancellation).performClick();
        assertEquals(AccountSafeActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    // Logout asks; cancel keeps all; confirm clears the session, closes screens, ends it on the server.
    @Test
    public void logoutAsksThenCleansUp() throws Exception {
        // A login screen opened first lets the test check that logout finishes it as well.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String token = TestSupport.login(app, "student1", "123456");
        // Stores a password and login type 1, so the later blanking of these keys can be observed.
        SharePreUtil.saveData(app, AppConstant.PASSWORD, "123456");
        SharePreUtil.saveData(app, AppConstant.LOGINTYPE, 1);
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        NewSettingActivity setting = Robolectric.buildActivity(NewSettingActivity.class).setup().get();

        setting.findViewById(R.id.tv_exit_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("确定要退出吗？"));
        // Cancel dismisses the dialog and changes nothing: the screens stay open, the token stays,
        // and no screen starts.
        clickText(dialog, "取消");
        assertFalse(dialog.isShowing() || me.isFinishing() || setting.isFinishing());
        assertEquals(token, SharePreUtil.getData(app, AppConstant.TOKEN, ""));
        assertNull(shadowOf(setting).getNextStartedActivity());

        setting.findViewById(R.id.tv_exit_login).performClick();
        // The confirm label in this dialog is 确认, not the 确定 used by the cache dialog.
        clickText(ShadowDialog.getLatestDialog(), "确认");
        // The defaults differ from the expected values ("x" for strings, 9 for the login type), so
        // each key must be stored empty or 0, not merely absent.
        for (String key : new String[]{AppConstant.USERNAME, AppConstant.PASSWORD, AppConstant.TOKEN, AppConstant.DOMAIN}) {
            assertEquals(key, "", SharePreUtil.getData(app, key, "x"));
        }
        assertEquals(0, SharePreUtil.getData(app, AppConstant.LOGINTYPE, 9));
        assertTrue(login.isFinishing() && me.isFinishing() && setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // The server-side logout is asynchronous, so the test polls until the old token is refused
        // with the re-login message.
        TestSupport.waitUntil(() -> "请重新登录".equals(TestSupport.userInfoError(token)));
    }
}
