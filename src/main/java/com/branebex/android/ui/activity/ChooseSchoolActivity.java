/*
 * Shows the schools that come with a login result and signs the user in to the school they tap,
 * then sends them to face checking, phone binding or the main screen. The chosen item leads, by
 * logintype and any stored token and domain, to onLogin for password login or to wxLogin for
 * tempAuth login; for password login with a stored session, onExitLogin clears that session first.
 * Each login points the shared EasyHttp base URL at the school's domain, saves school and session
 * data in SharePreUtil, resets the base URL and calls BaiduFace. BaiduFace and getUserInfo then
 * pick the next activity.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branebex.android.CrashHandler;
import com.branebex.android.LoginActivity;
import com.branebex.android.MainActivity;
import com.branebex.android.R;
import com.branebex.android.WelcomeActivity;
import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.BaiduFaceVilidate;
import com.branebex.android.entity.LoginEntity;
import com.branebex.android.entity.LoginForSchoolsEntity;
import com.branebex.android.entity.SchoolDetailBean;
import com.branebex.android.entity.UserInfoEntity;
import com.branebex.android.entity.WXLoginEntity;
import com.branebex.android.entity.WxLoginThempauth;
import com.branebex.android.ui.adapter.SelectSchoolAdapter;
import com.branebex.android.ui.dialog.Dialog_waiting;
import com.branebex.android.utils.AESECBPKCS7Padding;
import com.branebex.android.utils.ActivityManager;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.PUtil;
import com.branebex.android.utils.SharePreUtil;
import com.branebex.android.utils.ToastUtils;
import com.branebex.android.widget.AlertDialogManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

/**
 * Acts as the item click listener for its own SelectSchoolAdapter, so each tap in the school list
 * arrives in onItemClickListener with the row position.
 */
public class ChooseSchoolActivity extends BaseEyeActivity implements SelectSchoolAdapter.OnItemClickListener {
    @BindView(R.id.fl_web_container)
     FrameLayout fl_webContainer;
    @BindView(R.id.tb_title_bar)
    TitleBar tb_title_bar;
    @BindView(R.id.rv_choose_school_list)
    RecyclerView rv_choose_school_list;
    /**
     * Holds the school list received in the intent; a position from the adapter indexes its
     * getData() list.
     */
    private LoginForSchoolsEntity loginForSchoolsEntity;
    private String password;
    private String username;
    /**
     * Set to true by onLogin and back to false in its callbacks; while true, onItemClickListener
     * ignores further taps so a second password login cannot start during a running one.
     */
    private boolean onLogging = false;
    private Dialog_waiting.Builder dialog_waitingbuilder;
    private Dialog_waiting dialog_waiting;
    private String avatar="";
    private String thirdsex;
    /**
     * Taken from the intent with a default of 0; 0 picks the username and password path, and any
     * other value picks the tempAuth path.
     */
    private int logintype;
    private String loginopenid;
    /**
     * Filled by BaiduFace from the needFaceValidate response and passed on to BindPhoneActivity;
     * stays false if the response reports no success.
     */
    private boolean mNeedValidate = false;
    /**
     * Also filled by BaiduFace and passed to BindPhoneActivity or BaiduFaceActivity by
     * getUserInfo.
     */
    private boolean mRegistered = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_school);

        CrashHandler.getInstance().addActivity(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        ActivityManager.addDestoryActivity(this, ChooseSchoolActivity.class.getSimpleName());

        ButterKnife.bind(this);
        initData();
        dialoginit();

    }

    /**
     * Builds the waiting dialog once in onCreate; getUserInfo shows and dismisses it, so this must
     * run before any request that reaches getUserInfo.
     */
    private void dialoginit() {
        dialog_waitingbuilder = new Dialog_waiting.Builder(this);
        dialog_waiting = dialog_waitingbuilder.create();
        // Touches outside the dialog do not close it, so it stays up until getUserInfo's callback
        // dismisses it.
        dialog_waiting.setCanceledOnTouchOutside(false);
    }

    /**
     * Reads the login extras and wires the list and title bar; if the intent has no school entity
     * it returns early, leaving the list without an adapter and the title bar without a listener.
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The entity arrives as a Serializable extra under this key; NewChangeSchoolActivity
            // is started with the same key in onRightClick.
            loginForSchoolsEntity =(LoginForSchoolsEntity) intent.getSerializableExtra("loginforschoolsentity");
            Log.i("DEV", "我的登录auth: ");
            password = intent.getStringExtra("password");
            username = intent.getStringExtra("username");
            avatar = intent.getStringExtra("avatar");
            thirdsex = intent.getStringExtra("sex");
            logintype = intent.getIntExtra("logintype",0);
            loginopenid = intent.getStringExtra("loginopenid");
        }
        if (loginForSchoolsEntity == null) {
            return;
        }
        LLog.w("LoginForSchoolsEntity::  " + loginForSchoolsEntity);
        // The adapter gets the whole entity, and click positions refer to indexes in
        // loginForSchoolsEntity.getData().
        SelectSchoolAdapter adapter = new SelectSchoolAdapter(this, loginForSchoolsEntity);

        rv_choose_school_list.setLayoutManager(new LinearLayoutManager(this));
        rv_choose_school_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        //返回按钮监听
        tb_title_bar.setOnTitleBarListener(new MeTitleBarListener());
    }

    /**
     * Loads the user's profile with the saved token and chooses the step after a required face
     * check: no mobile phone leads to BindPhoneActivity, otherwise to BaiduFaceActivity. The
     * dialog is dismissed in both callbacks.
     */
    private void getUserInfo() {
        dialog_waiting.show();
        Log.i("DEV", "onSuccess我的接口: ");
        // The token header comes from SharePreUtil, so this only works after a login callback has
        // stored TOKEN.
        EasyHttp.get("/api/user/getUserInfo")
                .headers("token", (String) SharePreUtil.getData(this, AppConstant.TOKEN, ""))
                .execute(new SimpleCallBack<UserInfoEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        dialog_waiting.dismiss();
                        HttpLog.e("###############　ApiException message: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        LLog.w("###############　userInfoEntity " + userInfoEntity.toString());
                        dialog_waiting.dismiss();

                        // Each flag is true when the matching profile field is non-empty; for
                        // example an empty QQ field with a set WeChat field stores ISQQ false and
                        // ISWX true.
                        SharePreUtil.saveBooleanData("ISQQ", !TextUtils.isEmpty(userInfoEntity.getData().getQq()));
                        SharePreUtil.saveBooleanData("ISWX", !TextUtils.isEmpty(userInfoEntity.getData().getWechat()));
                        SharePreUtil.saveBooleanData("ISWB", !TextUtils.isEmpty(userInfoEntity.getData().getWeibo()));
                        SharePreUtil.saveBooleanData("ISPHONE", !TextUtils.isEmpty(userInfoEntity.getData().getMobilePhone()));
                        SharePreUtil.saveStringData("USERPHONE",userInfoEntity.getData().getMobilePhone());

                        // The phone test decides the route: an empty number goes to binding with
                        // both face flags, a present one goes straight to the face screen with
                        // only mRegistered.
                        if (TextUtils.isEmpty(userInfoEntity.getData().getMobilePhone())){
                            BindPhoneActivity.startToActivity(ChooseSchoolActivity.this,mRegistered,mNeedValidate);
                        }else {
                            BaiduFaceActivity.startToActivity(ChooseSchoolActivity.this,mRegistered);
                        }
                    }
                });
    }

    /**
     * Asks the server whether a face check is needed and stores the answer in mNeedValidate and
     * mRegistered. If it is not needed the user goes to MainActivity, else getUserInfo decides
     * between phone binding and the face screen. On a request error it only shows a toast and the
     * user stays on this screen.
     */
    public void BaiduFace() {
        EasyHttp.get("/api/user/needFaceValidate")
                .headers("token", (String) SharePreUtil.getData(this, AppConstant.TOKEN, ""))
                .execute(new SimpleCallBack<BaiduFaceVilidate>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(ChooseSchoolActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaiduFaceVilidate baiduFaceVilidate) {
                        // A reply without success leaves both flags as they were, so with the
                        // initial false values the user goes to MainActivity.
                        if (baiduFaceVilidate.isSuccess()){
                            mNeedValidate =  baiduFaceVilidate.getData().isNeedValidate();
                            mRegistered = baiduFaceVilidate.getData().isRegistered();
                        }
                        // The third argument true is passed on to AppTools.startForwardActivity
                        // for both the MainActivity route here and every other use in this class.
                        if (!mNeedValidate){
                            AppTools.startForwardActivity(ChooseSchoolActivity.this, MainActivity.class, true);
                        }else {
                            getUserInfo();
                        }
                    }
                });
    }



    /**
     * Decides how to log in to the tapped school. With logintype 0 and no saved DOMAIN or TOKEN it
     * goes to onLogin; with both saved it goes to onExitLogin first. Any other logintype saves the
     * school data and starts wxLogin with the school's tempAuth.
     */
    @Override
    public void onItemClickListener(int position) {
        LLog.w("onItemClickListener: ");

        // The school is read before the onLogging check, so a position outside getData() fails
        // even while a login is running.
        SchoolDetailBean dataBean = loginForSchoolsEntity.getData().get(position);
        if (!onLogging) {
            String token = (String) SharePreUtil.getData(getApplicationContext(), AppConstant.TOKEN, "");
            String domain = (String) SharePreUtil.getData(getApplicationContext(), AppConstant.DOMAIN, "");
            if (logintype == 0){
                // Either value being empty counts as no session; for example a saved token with an
                // empty domain still goes straight to onLogin.
                if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(token)) {
                    onLogin(username, password, dataBean);
                } else {
                    LLog.w("onItemClickListener: ");
                    onExitLogin(dataBean);
                    Log.i("DEV", "我的登录4: ");
                }
            }else {
                // Schools without a top-level domain fall back to the second-level domain; for
                // example an empty top-level domain and a second-level domain of a.b give wxLogin
                // the domain a.b.
                String topLevelDomain = dataBean.getTopLevelDomain();
                if (TextUtils.isEmpty(topLevelDomain)) {
                    topLevelDomain = dataBean.getSecondLevelDomain();
                }
                // Saves the chosen school's name, logo, id and second-level domain before the
                // request, so they are stored whether or not wxLogin succeeds.
                SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolName, dataBean.getSchoolName());
                SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolAvatar, dataBean.getLogo());
                SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolId, dataBean.getSchoolId());
                SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolHttp, dataBean.getSecondLevelDomain());
                // The IM username and password are blanked so they are not reused with the new
                // school.
                SharePreUtil.saveData(getApplicationContext(), AppConstant.IMUSERNAME, "");
                SharePreUtil.saveData(getApplicationContext(), AppConstant.IMPASSWORD, "");
                EasyHttp.getInstance().setBaseUrl("https://" + domain);
                Log.i("DEV", "微信登录域名: "+topLevelDomain);
                // Passes the tempAuth of the tapped row; wxLogin itself sets the base URL again
                // from topLevelDomain before posting.
                wxLogin(loginForSchoolsEntity.getData().get(position).getTempAuth(),topLevelDomain);

            }

        }
    }

    /**
     * Ends the stored session before logging in to another school: it clears the saved login
     * values, calls logout and then continues the same way in both callbacks. Because the error
     * callback repeats the success path, a failed logout never blocks the new login.
     */
    private void onExitLogin(SchoolDetailBean dataBean) {
        // The values are cleared before the logout request, so if the app stops mid-way the next
        // tap sees no token or domain and goes straight to onLogin.
        SharePreUtil.saveData(getApplicationContext(), AppConstant.TOKEN, "");
        SharePreUtil.saveData(getApplicationContext(), AppConstant.DOMAIN, "");
        SharePreUtil.saveData(getApplicationContext(), AppConstant.USERNAME, "");
        SharePreUtil.saveData(getApplicationContext(), AppConstant.PASSWORD, "");
        // ISHTTPS is set to 1 here and again by each login callback that succeeds.
        SharePreUtil.saveData(getApplicationContext(), AppConstant.ISHTTPS, 1);

        Log.i("DEV", "我的登录1: ");
        // Logout is sent to whatever base URL EasyHttp currently has, so it goes to the server
        // last set before this call.
        EasyHttp.get("/api/jwt/logout").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LLog.e("###############　ApiException message: " + e.getMessage());
                // Same branch as in onItemClickListener: logintype 0 logs in with the intent's
                // username and password, any other value uses the row's tempAuth.
                if (logintype == 0){
                    onLogin(username, password, dataBean);
                }else {
                    String topLevelDomain = dataBean.getTopLevelDomain();
                    if (TextUtils.isEmpty(topLevelDomain)) {
                        topLevelDomain = dataBean.getSecondLevelDomain();
                    }
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolName, dataBean.getSchoolName());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolAvatar, dataBean.getLogo());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolId, dataBean.getSchoolId());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolHttp, dataBean.getSecondLevelDomain());
                    EasyHttp.getInstance().setBaseUrl("https://" + topLevelDomain);
                    wxLogin(dataBean.getTempAuth(),topLevelDomain);
                }

            }

            @Override
            public void onSuccess(String s) {
                LLog.w("###############　message " + s);
                if (logintype == 0){
                    onLogin(username, password, dataBean);
                }else {
                    String topLevelDomain = dataBean.getTopLevelDomain();
                    if (TextUtils.isEmpty(topLevelDomain)) {
                        topLevelDomain = dataBean.getSecondLevelDomain();
                    }
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolName, dataBean.getSchoolName());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolAvatar, dataBean.getLogo());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolId, dataBean.getSchoolId());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolHttp, dataBean.getSecondLevelDomain());
                    EasyHttp.getInstance().setBaseUrl("https://" + topLevelDomain);
                    wxLogin(dataBean.getTempAuth(),topLevelDomain);
                }

            }
        });
    }

    /**
     * Performs password login against the chosen school's server. It marks onLogging, encrypts the
     * password, points EasyHttp at the school's domain, saves the school data and posts the login.
     * On success it stores the session, resets the base URL and calls BaiduFace; on error it shows
     * a dialog and clears onLogging. The synchronized lock covers only this body and not the
     * callbacks, which run when the request completes.
     */
    synchronized private void onLogin(String username, String password, SchoolDetailBean dataBean) {
        // Domain choice matches the other paths: top-level domain, or the second-level domain when
        // that is empty.
        String domain = dataBean.getTopLevelDomain();
        if (TextUtils.isEmpty(domain)) {
            domain = dataBean.getSecondLevelDomain();
        }
        // Set before any request work so a tap that arrives while this login is running is
        // ignored.
        onLogging = true;
        String encPassword = password;
        try {
            // Sends the result of AESECBPKCS7Padding.Encrypt as the password, and the request
            // marks it with encrypted set to true.
            encPassword = AESECBPKCS7Padding.Encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback needs a final copy because domain is reassigned above and Java lets
        // anonymous classes capture only effectively final locals.
        final String copyDomain = domain;
        // EasyHttp's base URL is shared by every later request, so the relative path posted below
        // goes to this school's server.
        EasyHttp.getInstance().setBaseUrl("https://" + domain);
        LLog.w("onItemClickListener: " + dataBean.getSchoolName());
        SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolName, dataBean.getSchoolName());
        SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolAvatar, dataBean.getLogo());
        SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolId, dataBean.getSchoolId());
        SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolHttp, dataBean.getSecondLevelDomain());
        // The login body has username, password and the two flags as JSON, projectid as a request
        // parameter and the screen size in the resolution header; retryCount(1) is passed to
        // EasyHttp.
        EasyHttp.post("/api/jwt/login")
                .json("username", username)
                .json("password", encPassword)
                .json("encrypted", true)
                .json("saveCookie", true)
                .params("projectid", "45")
                .headers("resolution", PUtil.getPhoneSize(getApplicationContext()))
                .retryCount(1)
                .execute(new SimpleCallBack<LoginEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        HttpLog.e("###############　ApiException message: " + e.getMessage());
                        AlertDialogManager.showCheckFailDiaglog(ChooseSchoolActivity.this, "确定", e.getMessage(), null, false);
                        // Clearing the flag lets the user tap a school again after the error
                        // dialog.
                        onLogging = false;
                    }

                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        Log.i("DEV", "我的登录2: ");
                        onLogging = false;
                        LLog.w("###############　onSuccess " + loginEntity);
                        // The school's domain is saved only on success, so a failed login leaves
                        // DOMAIN as it was; onExitLogin has already emptied it on that path.
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.DOMAIN, copyDomain);
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.USERNAME, username);
                        // The plain password is not kept; PASSWORD is stored empty and only
                        // USERNAME remains.
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.PASSWORD, "");
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.IMUSERNAME, "");
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.IMPASSWORD, "");
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.LOGINTYPE,0);
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.ISHTTPS, 1);


                        // Reset after DOMAIN and ISHTTPS have been saved, so
                        // AppConstant.getBaseUrl is called with the new values already stored.
                        EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(getApplicationContext()));
                        // An empty token in the reply leaves TOKEN as it was, so BaiduFace and
                        // getUserInfo send whatever token was saved before.
                        if (!TextUtils.isEmpty(loginEntity.getData().getToken())) {
                            SharePreUtil.saveData(getApplicationContext(), AppConstant.TOKEN, loginEntity.getData().getToken());
                        }
                        // Next step after login: the face check decides between MainActivity,
                        // phone binding and the face screen.
                        BaiduFace();
                    }
                });
    }

    synchronized private void reLogin(String username, String password, String copyDomain) {
        Log.i("DEV", "我的登录3: ");
        String encPassword = password;
        try {
            encPassword = AESECBPKCS7Padding.Encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/api/jwt/login")
                .json("username", username)
                .json("password", encPassword)
                .json("encrypted", true)
                .json("saveCookie", true)
                .params("projectid", "45")
                .headers("resolution", PUtil.getPhoneSize(getApplicationContext()))
                .retryCount(1)
                .execute(new SimpleCallBack<LoginEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        LLog.e("###############　ApiException message: " + e.getMessage());
                        ToastUtils.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        AppTools.startForwardActivity(ChooseSchoolActivity.this, LoginActivity.class, true);
                    }

                    @Override
                    public void onSuccess(final LoginEntity entity) {
                        LLog.w("###############　authModel " + entity);
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.DOMAIN, copyDomain);
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.USERNAME, username);
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.PASSWORD, "");
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.IMUSERNAME, "");
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.IMPASSWORD, "");
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.LOGINTYPE,0);
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.ISHTTPS, 0);
                        EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(getApplicationContext()));
                        if (!TextUtils.isEmpty(entity.getData().getToken())) {
                            SharePreUtil.saveData(getApplicationContext(), AppConstant.TOKEN, entity.getData().getToken());
                        }
                        BaiduFace();
                    }
                });
    }

    synchronized private void ThirdcheckLogin(int source, String openId, final String domain) {
        String urlLogin = "";
        if (source == 3) {
            urlLogin = "/api/jwt/login";
        } else if (source == 4) {
            urlLogin = "/api/user/otherLogin/appWxLogin";
        }
        EasyHttp.post(urlLogin)
                .json("head", avatar)
                .json("nickname",username)
                .json("openid",openId)
                .json("sex", thirdsex)
                .headers("resolution", PUtil.getPhoneSize(this))
                .retryCount(1)
                .execute(new SimpleCallBack<LoginEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        //验证失败清空token，删除用户信息
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.TOKEN, "");
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.DOMAIN, "");
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.USERNAME, "");

                        EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(getApplicationContext()));
                        onLogging = false;
                        ToastUtils.makeText(ChooseSchoolActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(final LoginEntity entity) {
                        LLog.w("###############　authModel " + entity);
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.USERNAME, username);
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.DOMAIN, domain);
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.ISHTTPS, 1);
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.IMUSERNAME, "");
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.IMPASSWORD, "");
                        EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(getApplicationContext()));
                        if (!TextUtils.isEmpty(entity.getData().getToken())) {
                            SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.TOKEN, entity.getData().getToken());
                        }
                    }
                });
    }

    /**
     * Logs in with the row's tempAuth instead of a password. The tempAuth is put in a
     * WxLoginThempauth, turned into JSON by Gson, encrypted with Encrypt_ and posted as key to the
     * school's domain. Success saves the domain, logintype 1 and token and calls BaiduFace;
     * failure clears the saved session, resets the base URL and shows the server message.
     */
    private void wxLogin(String tempAuth, final String domain) {
        WxLoginThempauth wxLoginThempauth = new WxLoginThempauth();
        wxLoginThempauth.setTempAuth(tempAuth);
        Gson gson = new Gson();
        // The JSON text of the WxLoginThempauth object is what gets encrypted on the next step,
        // not the raw tempAuth string.
        String encPassword = gson.toJson(wxLoginThempauth, WxLoginThempauth.class);
        Log.i("DEV", "wxLogin:getdomain "+domain);
        Log.i("DEV", "wxLogin:gettempAuth ");
        Log.i("DEV", "wxLogin:encPassword ");
        try {
            encPassword = AESECBPKCS7Padding.Encrypt_(encPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Switches the shared base URL to the school's domain for this post; callers may already
        // have done so, and setting it again does no harm.
        EasyHttp.getInstance().setBaseUrl("https://" + domain);
        EasyHttp.post("/api/user/otherLogin/appWxLogin")
                .json("key",encPassword)
                .headers("resolution", PUtil.getPhoneSize(this))
                .retryCount(1)
                .execute(new SimpleCallBack<WXLoginEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        //验证失败清空token，删除用户信息
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.TOKEN, "");
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.DOMAIN, "");
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.USERNAME, "");
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.PASSWORD, "");
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.LOGINTYPE,0);
                        EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(getApplicationContext()));
                        onLogging = false;
                        ToastUtils.makeText(ChooseSchoolActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(final WXLoginEntity entity) {
                        LLog.w("###############　authModel " + entity);
                        Log.i("DEV", "信誉吗 "+entity.getData().getUrl());
                        // DOMAIN is saved first, and getUserInfo and BaiduFace then use the base
                        // URL that AppConstant.getBaseUrl gives after this save.
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.DOMAIN, domain);
                        SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.ISHTTPS, 1);
                        // Stores logintype 1, unlike the password path which stores 0.
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.LOGINTYPE,1);
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.IMUSERNAME, "");
                        SharePreUtil.saveData(getApplicationContext(), AppConstant.IMPASSWORD, "");
                        EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(getApplicationContext()));
                        if (!TextUtils.isEmpty(entity.getData().getToken())) {
                            SharePreUtil.saveData(ChooseSchoolActivity.this, AppConstant.TOKEN, entity.getData().getToken());
                        }
                        // Continues into the same face check flow as password login.
                        BaiduFace();
                    }
                });
    }



    /**
     * On the back key it asks ActivityManager to destroy the activities registered under
     * LoginActivity's and WelcomeActivity's simple names and then finishes this one. The key is
     * still passed on to super.onKeyUp.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManager.destoryActivity(LoginActivity.class.getSimpleName());
            ActivityManager.destoryActivity(WelcomeActivity.class.getSimpleName());
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Removes this activity from CrashHandler, pairing the addActivity call in onCreate.
     */
    @Override
    protected void onDestroy() {
        CrashHandler.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Title bar actions: the left button closes this screen, the title does nothing, and the right
     * button opens NewChangeSchoolActivity.
     */
    private class MeTitleBarListener implements OnTitleBarListener {
        @Override
        public void onLeftClick(View view) {
            finish();
        }

        @Override
        public void onTitleClick(View v) {
        }

        /**
         * Passes on the same school entity, credentials, logintype and the entity's tempAuth that
         * this screen received. With no entity in the intent this listener is never set, because
         * initData returns before setting it.
         */
        @Override
        public void onRightClick(View v) {

            Bundle bundle=new Bundle();
            bundle.putString("password",password);
            bundle.putString("username",username);
            if (logintype ==3){
                bundle.putInt("logintype",logintype);
            }
            bundle.putString("tempAuth", loginForSchoolsEntity.getTempAuth());
            String token = (String) SharePreUtil.getData(getApplicationContext(), AppConstant.TOKEN, "");
            startActivity(new Intent(ChooseSchoolActivity.this, NewChangeSchoolActivity.class).putExtra("loginforschoolsentity", loginForSchoolsEntity)
                    .putExtra("logintype", logintype)
                    .putExtra("password", password)
                    .putExtra("username", username)
                    .putExtra("tempAuth", loginForSchoolsEntity.getTempAuth()));
        }
    }

}
