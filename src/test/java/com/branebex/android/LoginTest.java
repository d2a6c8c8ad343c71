/*
 * Robolectric tests of the login flow against a local test server. They cover password login,
 * field checks, school choice, WeChat code login, the agreement checkbox, the saved-user greeting,
 * links to other screens, registration and back handling. Each test builds real activities, drives
 * their views, and reads results from started intents, toasts and saved preferences. @Before sets
 * the agreement flag to false before every test. Static client state, such as the EasyHttp common
 * headers, can survive from earlier tests, and noCommonToken resets the token header where that
 * matters.
 */
package com.branebex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.LoginForSchoolsEntity;
import com.branebex.android.ui.activity.BaiduFaceActivity;
import com.branebex.android.ui.activity.BindPhoneActivity;
import com.branebex.android.ui.activity.ChooseSchoolActivity;
import com.branebex.android.ui.activity.FaceRecognitionActivity;
import com.branebex.android.ui.activity.ForgetPasswordActivity;
import com.branebex.android.ui.activity.H5UserAggrentCourseActivity;
import com.branebex.android.ui.activity.NewChangeSchoolActivity;
import com.branebex.android.ui.activity.NewSettingActivity;
import com.branebex.android.ui.activity.RegisterActivity;
import com.branebex.android.ui.activity.RegisterSuccessActivity;
import com.branebex.android.ui.activity.SchoolSearch2Activity;
import com.branebex.android.utils.AESECBPKCS7Padding;
import com.branebex.android.utils.SharePreUtil;
import com.branebex.android.wxapi.WXEntryActivity;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.branebex.android.TestSupport.texts;
import static com.branebex.android.TestSupport.toast;
import static com.branebex.android.TestSupport.waitForStart;
import static com.branebex.android.TestSupport.waitForToast;
import static com.branebex.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The domain reported by the test server; the password and WeChat logins are expected to save
     * exactly this value.
     */
    private static String domain;

    @BeforeClass
    public static void server() {
        domain = TestSupport.startServer();
    }

    @Before
    public void notAgreed() {
        // Every test starts with the agreement unchecked, so login stays blocked until ck_login is
        // clicked.
        SPUtils.getInstance().put(AppConstant.checkLoginAgreement, false);
    }

    private static LoginActivity open() {
        // Runs the full create-start-resume sequence, so each call yields a new, visible
        // LoginActivity that reads the preferences stored at that moment.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static LoginActivity agreed() {
        LoginActivity a = open();
        // One click checks the box; this relies on it starting unchecked, which notAgreed
        // arranges.
        a.ck_login.performClick();
        return a;
    }

    private static void login(LoginActivity a, String user, String pwd) {
        a.et_Username.setText(user);
        a.et_Password.setText(pwd);
        // The click returns at once; server answers arrive later, so callers follow it with
        // waitForStart or waitForToast.
        a.mTVLogin.performClick();
    }

    private static String saved(String key) {
        // Reads a string preference with "" as the default, so an unset key and an empty stored
        // value compare the same.
        return (String) SharePreUtil.getData(UlimtApplication.getAppContext(), key, "");
    }

    private static int resId(Drawable d) {
        // Returns the resource id the drawable was created from, so backgrounds and icons can be
        // compared by id.
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * Depth-first search from v for the first TextView whose text equals text exactly, which also
     * matches buttons. It returns null when nothing matches, so a caller that clicks the result
     * throws NullPointerException if the text is absent.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // as on a fresh start: no token header common to all requests (other tests' logins set one)
    private static void noCommonToken() {
        HttpHeaders none = new HttpHeaders();
        none.put("token", "");
        EasyHttp.getInstance().addCommonHeaders(none);
    }

    // WeChat answers the auth request through the app's WXEntryActivity, as its SDK does
    private static WXEntryActivity wxReply(String code) throws Exception {
        // The response is written into the Bundle through the SDK's own toBundle, so
        // WXEntryActivity's handleIntent can read it back as a SendAuth.Resp.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle b = new Bundle();
        resp.toBundle(b);
        int sdk = 638058496;
        // The extras besides the Bundle are what handleIntent needs in order to accept the intent.
        // If it rejects them, WXEntryActivity finishes without storing the code, and the wxcode
        // assertions in the WeChat tests fail.
        Intent i = new Intent(UlimtApplication.getAppContext(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "")
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("", sdk, "com.tencent.mm"));
        return Robolectric.buildActivity(WXEntryActivity.class, i).setup().get();
    }

    private static ChooseSchoolActivity choose(Intent fromLogin) {
        ChooseSchoolActivity c = Robolectric.buildActivity(ChooseSchoolActivity.class, fromLogin).setup().get();
        View rv = c.findViewById(R.id.rv_choose_school_list);
        // A RecyclerView only creates view holders once it is laid out; measuring and laying it
        // out at 1080x1920 makes the first rows exist so that tapSchool can find them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return c;
    }

    private static void tapSchool(ChooseSchoolActivity c, int position) {
        RecyclerView rv = c.findViewById(R.id.rv_choose_school_list);
        // Returns null for a row that was not laid out, so position must fall inside choose()'s
        // layout, or the click throws NullPointerException.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        h.itemView.performClick();
    }

    @Test
    public void agreementGatesLoginAndIsKeptAcrossRestarts() {
        LoginActivity a = open();
        assertFalse(a.ck_login.isChecked());
        assertEquals(R.drawable.shape_login_bg1, resId(a.mTVLogin.getBackground()));
        assertFalse(a.mTVLogin.isClickable());
        // performClick calls the listener even when the view is not clickable, so this toast shows
        // that the login handler checks the agreement itself.
        a.mTVLogin.performClick();
        assertEquals("请先同意服务条款和隐私政策", toast());
        // Cleared so that the next toast() reads the WeChat button's own message, not the one just
        // shown.
        ShadowToast.reset();
        a.ll_wx.performClick();
        assertEquals("请先同意服务条款和隐私政策", toast());
        a.ck_login.performClick();
        assertEquals(R.drawable.shape_login_bg, resId(a.mTVLogin.getBackground()));
        assertTrue(a.mTVLogin.isClickable());

        // The checkbox state is stored: a new LoginActivity starts checked after the click above,
        // and unchecking here makes the next one start unchecked.
        LoginActivity again = open();
        assertTrue(again.ck_login.isChecked());
        assertTrue(again.mTVLogin.isClickable());
        again.ck_login.performClick();
        assertFalse(open().ck_login.isChecked());
    }

    @Test
    public void passwordLoginOpensMainAndSavesTheSession() {
        LoginActivity a = agreed();
        login(a, "student1", "123456");
        assertEquals(MainActivity.class.getName(), waitForStart(a).getComponent().getClassName());
        // Unlike the school-choice screen, which finishes after its login, a direct password login
        // leaves LoginActivity running.
        assertFalse(a.isFinishing());
        assertEquals("student1", saved(AppConstant.USERNAME));
        assertEquals("", saved(AppConstant.PASSWORD)); // the password itself is not kept
        assertEquals(domain, saved(AppConstant.DOMAIN));
        assertEquals("第一实验中学", saved(AppConstant.schoolName));
        assertEquals(domain, saved(AppConstant.schoolHttp));
        // Each default differs from the expected value, so an unset key fails the check. LOGINTYPE
        // 0 marks a password login, compared with 1 after the WeChat login below.
        assertEquals(1, SharePreUtil.getData(a, AppConstant.schoolId, 0));
        assertEquals(1, SharePreUtil.getData(a, AppConstant.ISHTTPS, 0));
        assertEquals(0, SharePreUtil.getData(a, AppConstant.LOGINTYPE, -1));
        assertFalse(saved(AppConstant.TOKEN).isEmpty());
        // getBaseUrl now gives the saved domain with an https scheme; setCookieHeader uses this
        // same URL for the token cookie.
        assertEquals("https://" + domain, AppConstant.getBaseUrl(a));
    }

    @Test // the field checks of attemptLogin
    public void fieldChecksShowTheirMessages() {
        LoginActivity a = agreed();
        // Each row is user, password and expected toast. "ab" (2 characters) and the 23-letter
        // account fall outside the 3-22 bound of the login-name pattern. "12" and the 23-digit
        // password fall outside its 6-22 bound.
        String[][] cases = {{"", "123456", "请输入您的账号"}, {"ab", "123456", "账号格式不正确"},
                {"abcdefghijklmnopqrstuvw", "123456", "账号格式不正确"}, {"student1", "", "请输入您的密码"},
                {"student1", "12", "密码格式不正确"}, {"student1", "12345678901234567890123", "密码格式不正确"}};
        for (String[] c : cases) {
            // Reset before each case, so toast() sees only that case's message.
            ShadowToast.reset();
            login(a, c[0], c[1]);
            // The user/password pair is the failure message, so a failing row names itself.
            assertEquals(c[0] + "/" + c[1], c[2], toast());
        }
        // Lets pending work run before checking that none of the rejected cases started an
        // activity.
        waitUntil(() -> true);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test // one school vs several vs none, and a wrong password
    public void schoolCountAndWrongPasswordBranches() {
        LoginActivity a = agreed();
        // The unknown account and the wrong password get different toasts, and neither one starts
        // an activity.
        login(a, "nobody", "123456");
        waitForToast("用户名、密码不正确!");
        login(a, "student1", "000000");
        waitForToast("密码错误");
        assertNull(shadowOf(a).getNextStartedActivity());
        login(a, "teacher2", "123456");
        Intent next = waitForStart(a);
        // With three schools the login does not complete here: the school list and the typed
        // credentials go to ChooseSchoolActivity, and no token is saved yet.
        assertEquals(ChooseSchoolActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((LoginForSchoolsEntity) next.getSerializableExtra("loginforschoolsentity")).getData().size());
        assertEquals("teacher2", next.getStringExtra("username"));
        assertEquals("123456", next.getStringExtra("password"));
        assertEquals("", saved(AppConstant.TOKEN));
        // The same activity still logs in afterwards, showing that the failures above left it
        // usable.
        login(a, "student1", "123456");
        assertEquals(MainActivity.class.getName(), waitForStart(a).getComponent().getClassName());
    }

    @Test
    public void faceCheckOpensBindPhoneOrFaceRecognition() {
        LoginActivity a = agreed();
        login(a, "face01", "123456");
        Intent next = waitForStart(a);
        // The same password leads to a different next screen per account, so the branch follows
        // the server's answer about that account, not anything else typed here.
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("registered", true));
        assertTrue(next.getBooleanExtra("needValidate", false));
        login(a, "face02", "123456");
        next = waitForStart(a);
        assertEquals(FaceRecognitionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("registered", false));
    }

    @Test // from the several-schools screen
    public void chooseSchoolFaceCheckOpensBaiduFace() throws Exception {
        // The request below uses a relative path, so the client needs its base URL set first.
        EasyHttp.getInstance().setBaseUrl(AppConstant.BASE_URL);
        // A one-element array lets the anonymous callback store its result in an effectively final
        // local.
        LoginForSchoolsEntity[] e = new LoginForSchoolsEntity[1];
        // The password is sent encrypted, with encrypted set to true alongside it.
        EasyHttp.post("/api/jwt/getUserSchoolForLogin").json("username", "face02")
                .json("password", AESECBPKCS7Padding.Encrypt("123456")).json("encrypted", true)
                .execute(new SimpleCallBack<LoginForSchoolsEntity>() {
                    @Override
                    public void onSuccess(LoginForSchoolsEntity entity) {
                        e[0] = entity;
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Any error answer becomes a test failure carrying the server's message.
                        throw new AssertionError(ex.getMessage());
                    }
                });
        // The callback arrives asynchronously; waiting until the slot is filled keeps the intent
        // below from carrying null.
        waitUntil(() -> e[0] != null);
        // These are the same extras LoginActivity sends when a user has several schools, so the
        // choice screen can be tested without going through the login screen.
        Intent i = new Intent(UlimtApplication.getAppContext(), ChooseSchoolActivity.class)
                .putExtra("loginforschoolsentity", e[0]).putExtra("username", "face02").putExtra("password", "123456");
        ChooseSchoolActivity c = choose(i);
        tapSchool(c, 0);
        Intent next = waitForStart(c);
        assertEquals(BaiduFaceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("registered", false));
    }

    @Test
    public void severalSchoolsAreListedAndATapLogsIn() {
        LoginActivity a = agreed();
        login(a, "teacher2", "123456");
        Intent fromLogin = waitForStart(a);
        ChooseSchoolActivity c = choose(fromLogin);
        // texts collects the strings shown anywhere in the window, so the title and all three
        // school names must be present.
        List<String> shown = texts(c.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("选择学校", "第一实验中学", "第二中学", "育才学校")));
        // Position 1 is the second row; the name of the school tapped is what gets saved
        // afterwards.
        tapSchool(c, 1);
        assertEquals(MainActivity.class.getName(), waitForStart(c).getComponent().getClassName());
        // This screen finishes once MainActivity has started, unlike LoginActivity after a direct
        // login.
        assertTrue(c.isFinishing());
        assertEquals("第二中学", saved(AppConstant.schoolName));
        assertEquals(domain, saved(AppConstant.DOMAIN));
        assertEquals("teacher2", saved(AppConstant.USERNAME));
        assertEquals("", saved(AppConstant.PASSWORD));
        assertFalse(saved(AppConstant.TOKEN).isEmpty());

        // A second choice screen built from the same intent tests the title bar, because the first
        // one is already finishing.
        ChooseSchoolActivity c2 = choose(fromLogin);
        TitleBar bar = c2.findViewById(R.id.tb_title_bar);
        // The bar's views are reached by child index: 2 for the right-hand action here, and 0 for
        // the left one below.
        View right = bar.getChildAt(2);
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        Intent change = shadowOf(c2).getNextStartedActivity();
        assertEquals(NewChangeSchoolActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(3, ((LoginForSchoolsEntity) change.getSerializableExtra("loginforschoolsentity")).getData().size());
        assertEquals(0, change.getIntExtra("logintype", -1));
        assertEquals("teacher2", change.getStringExtra("username"));
        assertEquals("123456", change.getStringExtra("password"));
        // If tempAuth were missing, getStringExtra would return null and this line would throw
        // rather than fail the assertion.
        assertFalse(change.getStringExtra("tempAuth").isEmpty());
        bar.getChildAt(0).performClick();
        assertTrue(c2.isFinishing());
    }

    @Test
    public void weChatCodeFromWXEntryLogsInOnResume() throws Exception {
        ActivityController<LoginActivity> ctl = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = ctl.get();
        a.ck_login.performClick();
        // WeChat is not installed in the test environment, so with the agreement checked the
        // button only shows this toast.
        a.ll_wx.performClick();
        assertEquals("您还未安装微信客户端", toast());
        // Pausing first means the resume below picks up the stored code, as when the user comes
        // back from WeChat.
        ctl.pause();
        WXEntryActivity wx = wxReply("wx-code-bound");
        assertTrue(wx.isFinishing());
        // WXEntryActivity stored the code and finished itself; LoginActivity has not read it yet.
        assertEquals("wx-code-bound", UlimtApplication.getInstance().getWxcode());
        ctl.resume();
        // Resuming consumes the code: it is cleared, so a later resume finds nothing to log in
        // with.
        assertEquals("", UlimtApplication.getInstance().getWxcode());
        assertEquals(MainActivity.class.getName(), waitForStart(a).getComponent().getClassName());
        assertEquals(domain, saved(AppConstant.DOMAIN));
        // LOGINTYPE 1 marks a WeChat login, compared with 0 after a password login.
        assertEquals(1, SharePreUtil.getData(a, AppConstant.LOGINTYPE, 0));
        String token = saved(AppConstant.TOKEN);
        assertFalse(token.isEmpty());

        // the home's requests carry no token header: the WeChat login's session names the user
        noCommonToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.tv_fg_name);
        // The name appears only after the home's request returns, so this wait times out if the
        // session did not identify the user.
        waitUntil(() -> "陈晨".equals(name.getText().toString()));
        // logout ends that session
        NewSettingActivity setting = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_exit_login).performClick();
        // The logout confirmation is the most recent dialog, and its button is located by its
        // text.
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        // Logging out must end the server session for this token, so the user-info call with it
        // then returns the re-login message.
        waitUntil(() -> "请重新登录".equals(TestSupport.userInfoError(token)));
    }

    @Test // unbound code and several schools
    public void weChatCodeBranches() throws Exception {
        ActivityController<LoginActivity> ctl = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = ctl.get();
        wxReply("wx-code-nobody");
        // Each wxReply stores a code, and pause then resume makes the same LoginActivity process
        // it, without the agreement box being checked.
        ctl.pause().resume();
        waitForToast("该微信未绑定用户");
        // An unbound code only produces a toast, and no activity starts.
        assertNull(shadowOf(a).getNextStartedActivity());

        wxReply("wx-code-teacher");
        ctl.pause().resume();
        Intent next = waitForStart(a);
        assertEquals(ChooseSchoolActivity.class.getName(), next.getComponent().getClassName());
        // For a WeChat code, the choice screen receives logintype 3 and the code as loginopenid,
        // instead of the user name and password a password login passes.
        assertEquals(3, next.getIntExtra("logintype", 0));
        assertEquals("wx-code-teacher", next.getStringExtra("loginopenid"));
        ChooseSchoolActivity c = choose(next);
        // Position 2 is the third school, and its name is what is then saved.
        tapSchool(c, 2);
        assertEquals(MainActivity.class.getName(), waitForStart(c).getComponent().getClassName());
        assertEquals("育才学校", saved(AppConstant.schoolName));
        assertEquals(domain, saved(AppConstant.DOMAIN));
    }

    @Test // eye toggle
    public void eyeTogglesPasswordAndIcon() {
        LoginActivity a = open();
        // The field starts masked with one icon; each click switches both the masking and the
        // icon, so two clicks return to the start.
        assertTrue(a.et_Password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_look_nums1, resId(a.iv_password_look.getDrawable()));
        a.iv_password_look.performClick();
        assertFalse(a.et_Password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_password_blue1, resId(a.iv_password_look.getDrawable()));
        a.iv_password_look.performClick();
        assertTrue(a.et_Password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_look_nums1, resId(a.iv_password_look.getDrawable()));
    }

    @Test // saved name and avatar, saved account
    public void savedUserIsGreeted() throws Exception {
        // With no saved name the title is the generic welcome. The values saved below must be in
        // place before open() for the greeting and the prefilled account to use them.
        assertEquals("欢迎登录", open().mTv.getText().toString());
        Context ctx = UlimtApplication.getAppContext();
        String svg = AppConstant.BASE_URL + "/upload/head/me.svg";
        SharePreUtil.saveData(ctx, AppConstant.myHd, svg);
        SharePreUtil.saveData(ctx, AppConstant.myName, "小明");
        SharePreUtil.saveData(ctx, AppConstant.USERNAME, "student1");
        // Placing the svg text in the app's data under its URL lets the avatar be drawn without a
        // download.
        UlimtApplication.getInstance().putData(svg, "<svg/>");
        LoginActivity a = open();
        assertEquals("Hello！小明", a.mTv.getText().toString());
        assertTrue(a.mIv.getDrawable() instanceof ColorDrawable);
        assertEquals("student1", a.et_Username.getText().toString());
        // an svg not yet cached is downloaded, then drawn
        SharePreUtil.saveData(ctx, AppConstant.myHd, AppConstant.BASE_URL + TestSupport.uploadSvg(TestSupport.login(ctx, "student1", "123456")));
        LoginActivity[] b = new LoginActivity[1];
        TestSupport.whileCacheHeld(() -> b[0] = open());
        // The wait ends only when the downloaded drawable is set and the view has no layout
        // pending, which shows the image was applied after it arrived.
        waitUntil(() -> b[0].mIv.getDrawable() instanceof ColorDrawable && !b[0].mIv.isLayoutRequested());
    }

    @Test // agreement links, register, forget
    public void linksOpenTheirScreens() {
        LoginActivity a = open();
        View root = a.getWindow().getDecorView();
        a.tv_user_agreement.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(H5UserAggrentCourseActivity.class.getName(), next.getComponent().getClassName());
        // The agreement link opens the page with type 1, and the privacy link opens it with type
        // 2.
        assertEquals(1, next.getIntExtra("type", 0));
        a.tv_privacy_policy.performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("type", 0));
        byText(root, "注册").performClick();
        assertEquals(SchoolSearch2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // 注册 leaves the login screen running, while 忘记密码 finishes it.
        assertFalse(a.isFinishing());
        byText(root, "忘记密码").performClick();
        Intent forget = shadowOf(a).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), forget.getComponent().getClassName());
        // Because the login screen closed itself, going back from the forget screen must start
        // LoginActivity again; the loop checks both the on-screen back button and the hardware
        // back key.
        assertTrue(a.isFinishing());
        // the login closed itself: back from 忘记密码 opens it again
        for (int key = 0; key < 2; key++) {
            // A fresh screen is built from the same intent in each round, since the previous one
            // has already finished.
            ForgetPasswordActivity f = Robolectric.buildActivity(ForgetPasswordActivity.class, forget).setup().get();
            if (key == 0) {
                byText(f.getWindow().getDecorView(), "返回").performClick();
            } else {
                // Both halves of the key press are sent, because the platform's back handling
                // completes on the up event.
                f.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                f.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            assertTrue(f.isFinishing());
            assertEquals(LoginActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test // registration: 注册 → school search → form → account made → first login
    public void registrationFromLoginToAFirstLogin() {
        LoginActivity a = open();
        byText(a.getWindow().getDecorView(), "注册").performClick();
        SchoolSearch2Activity search = Robolectric.buildActivity(SchoolSearch2Activity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        EditText name = search.findViewById(R.id.et_school_name);
        View go = search.findViewById(R.id.tv_search);
        // An empty name is rejected before any request is made, an unknown name gets the not-found
        // toast, and a partial name is then searched.
        go.performClick();
        assertEquals("请输入学校名称", toast());
        name.setText("没有这所");
        go.performClick();
        waitForToast("未找到该学校");
        name.setText("第二");
        go.performClick();
        RecyclerView rv = search.findViewById(R.id.rv_school_list);
        // The result list fills asynchronously; waiting for exactly one item shows that the
        // partial name matched a single school.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // Laid out for the same reason as in choose(), so that the row's view holder exists.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, waitForStart(search)).setup().get();
        // The chosen school reaches the form through the intent the search screen started.
        assertEquals("第二中学", ((EditText) form.findViewById(R.id.et_register_schoolname)).getText().toString());
        ((EditText) form.findViewById(R.id.et_register_loginname)).setText("newpupil9");
        ((EditText) form.findViewById(R.id.et_register_passward)).setText("abc123");
        ((EditText) form.findViewById(R.id.et_register_confirm_passward)).setText("abc123");
        ((EditText) form.findViewById(R.id.et_register_realname)).setText("周新生");
        // register is called directly with a null view, so it does not read its argument. The
        // typed values fit Validator's patterns: "newpupil9" has 9 allowed characters, and
        // "abc123" has 6 printable characters, the minimum.
        form.register(null);
        RegisterSuccessActivity done = Robolectric.buildActivity(RegisterSuccessActivity.class, waitForStart(form)).setup().get();
        View doneRoot = done.getWindow().getDecorView();
        waitUntil(() -> texts(doneRoot).contains("注册成功"));
        // The exact text list fixes both the screen's contents and their order.
        assertEquals("[返回, 注册成功, 登录名: newpupil9]", texts(doneRoot).toString());
        // Both registration screens are closing once the success screen has started.
        assertTrue(form.isFinishing());
        assertTrue(search.isFinishing());

        // A new login screen logs in with the new credentials, which shows the account exists and
        // saves the school it was registered under.
        LoginActivity again = agreed();
        login(again, "newpupil9", "abc123");
        assertEquals(MainActivity.class.getName(), waitForStart(again).getComponent().getClassName());
        assertEquals("第二中学", saved(AppConstant.schoolName));
        // The token header is cleared as in the WeChat test, so the name shown on the home comes
        // from this login's session.
        noCommonToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView home = main.findViewById(R.id.tv_fg_name);
        waitUntil(() -> "周新生".equals(home.getText().toString()));
    }

    @Test // back
    public void backFinishesLoginAndTheNamedScreens() {
        LoginActivity a = open();
        // Built with no extras, only so that another screen is open when back is pressed on the
        // login screen.
        Activity c = Robolectric.buildActivity(ChooseSchoolActivity.class).setup().get();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        // Back on the login screen finishes this other open screen as well as itself.
        assertTrue(c.isFinishing());
    }
}
