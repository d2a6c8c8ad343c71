/*
 * Runs the login screen for password and WeChat sign-in. A password login first asks the server
 * which schools match the credentials. If several match, ChooseSchoolActivity takes over; if one
 * matches, the EasyHttp base URL is switched to that school's domain and checkLogin posts the
 * credentials there. For WeChat, a SendAuth request is sent, and onResume later reads any code
 * held by UlimtApplication, looks up schools by it and logs in with the returned temporary auth
 * through wxLogin. Each successful login callback stores the domain and any returned token, then
 * calls BaiduFace, which either opens MainActivity after a delay or fetches user info to choose
 * between phone binding and face recognition. The onLogging flag is shared by these callbacks, and
 * the class also holds helpers that capture the screen and write bitmaps to external storage.
 */
package com.branebex.android;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.com.statusbarutil.StatusBarUtil;
import com.google.gson.Gson;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.customview.RoundImageView;
import com.branebex.android.entity.BaiduFaceVilidate;
import com.branebex.android.entity.LoginEntity;
import com.branebex.android.entity.LoginForSchoolsEntity;
import com.branebex.android.entity.SchoolDetailBean;
import com.branebex.android.entity.ThirdLoginEntity;
import com.branebex.android.entity.UserInfoEntity;
import com.branebex.android.entity.WxLoginThempauth;
import com.branebex.android.http.ExSimpleCallBack;
import com.branebex.android.ui.activity.BaiduFaceActivity;
import com.branebex.android.ui.activity.BindPhoneActivity;
import com.branebex.android.ui.activity.ChooseSchoolActivity;
import com.branebex.android.ui.activity.FaceRecognitionActivity;
import com.branebex.android.ui.activity.ForgetPasswordActivity;
import com.branebex.android.ui.activity.H5UserAggrentCourseActivity;
import com.branebex.android.ui.activity.SchoolSearch2Activity;
import com.branebex.android.utils.AESECBPKCS7Padding;
import com.branebex.android.utils.ActivityManager;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.GlideUtils;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.LiveHelper;
import com.branebex.android.utils.PUtil;
import com.branebex.android.utils.SharePreUtil;
import com.branebex.android.utils.ToastUtils;
import com.pixplicity.sharp.Sharp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.HttpLog;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.UUID;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.tv_phone_login)
    TextView mTVLogin;
    @BindView(R.id.et_username)
    EditText et_Username;
    @BindView(R.id.et_password)
    EditText et_Password;
    @BindView(R.id.fl_webContainer)
    FrameLayout fl_webContainer;
    @BindView(R.id.ck_login)
    CheckBox ck_login;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.iv_password_look)
    ImageView iv_password_look;
    private LiveHelper liveHelper;
    /**
     * Third-party login kind. The WeChat button sets 3 and the QQ button sets 4, and the field
     * starts at 3. onResume only acts on a pending code when the value is one of these two, and
     * the value is passed on as the login type of the lookup.
     */
    int thirdtype=3;
    int thirdlogincode;
    /**
     * 第三方接口返回的名字
     */
    String thirdnickname;
    /**
     * 第三方接口返回的头像
     */
    String thirdheadimgurl;
    /**
     * 第三方接口返回的性别
     */
    int thirdsex;
    @BindView(R.id.iv)
    RoundImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;
    /**
     * Created and registered in onCreate. The WeChat button uses it to check that the client is
     * installed and to send the auth request.
     */
    IWXAPI api;
    /**
     * Filled from the needFaceValidate reply in BaiduFace and written only when that reply reports
     * success. While it is false, BaiduFace sends the user on to MainActivity instead of to
     * getUserInfo.
     */
    private boolean mNeedValidate = false;
    /**
     * Also filled by BaiduFace. getUserInfo passes it on to BindPhoneActivity or
     * FaceRecognitionActivity.
     */
    private boolean mRegistered = false;
    /**
     * Bound to the looper of the thread that builds the activity. BaiduFace posts message 2 here
     * one second after deciding that no face check is needed. onDestroy removes pending messages
     * so that a destroyed screen does not open MainActivity.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 无需人脸验证时进入主页
            if (msg.what == 2) {
                Log.i("Login", "登录成功: ");
                AppTools.startForwardActivity(LoginActivity.this, MainActivity.class, false);
            }
        }
    };
    /**
     * 判断是否正在登录
     */
    private boolean onLogging;
    /**
     * On each text change it applies the same rule as onCreate: the login button is clickable,
     * with the active background, only while the agreement box is checked.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            String username = et_Username.getText().toString().trim();
            String password = et_Password.getText().toString().trim();

            if (!ck_login.isChecked()) {
                mTVLogin.setBackgroundResource(R.drawable.shape_login_bg1);
                mTVLogin.setClickable(false);
            } else {
                mTVLogin.setBackgroundResource(R.drawable.shape_login_bg);
                mTVLogin.setClickable(true);
            }
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };
    private MediaProjectionManager mediaProjectionManager;
    /**
     * Size and density of the ImageReader and virtual display that getBitmap creates.
     */
    private int width, height, dpi;

    private boolean isWXjUMP = false;


    /**
     * Hides the soft keyboard attached to the given field's window. login calls it for both fields
     * before it checks anything.
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private Bitmap bitmap;
    /**
     * Filled by the first reflective lookup in screenshot and reused, so later calls skip
     * getMethod.
     */
    private Method screenShotMethod;
    private File folder;
    private String TAG = "ScreenShotService";
    /**
     * screenshot writes a file only while this is true; otherwise it only logs.
     */
    private Boolean isMounted = false;
    private final String folderPath = "/storage/udisk/screenshot";
    /**
     * Cached SurfaceControl class, so Class.forName runs at most once per activity.
     */
    private Class screenshotClass = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        LLog.w("111111111111111111111111111111111111111111");
        // Registers this screen with CrashHandler. onDestroy removes it, so the two calls stay
        // paired.
        CrashHandler.getInstance().addActivity(this);
        liveHelper = new LiveHelper(this);
        // Creates the WeChat API with the third argument true (signature checking on) and
        // registers the app id. Both steps come before any SendAuth request the WeChat button
        // sends.
        api = WXAPIFactory.createWXAPI(UlimtApplication.getAppContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Registered under its simple name so that other screens can close it with
        // ActivityManager.destoryActivity.
        ActivityManager.addDestoryActivity(this, LoginActivity.class.getSimpleName());
        // Binding has to come before the checkbox and view code below, because each of those lines
        // dereferences a bound field.
        ButterKnife.bind(this);
        // Restores the agreement choice from SPUtils, defaulting to false, then matches the
        // button's background and clickability to it. With an unchecked box the button cannot be
        // clicked at all.
        ck_login.setChecked(SPUtils.getInstance().getBoolean(AppConstant.checkLoginAgreement, false));
        if (!ck_login.isChecked()) {
            mTVLogin.setBackgroundResource(R.drawable.shape_login_bg1);
            mTVLogin.setClickable(false);
        } else {
            mTVLogin.setBackgroundResource(R.drawable.shape_login_bg);
            mTVLogin.setClickable(true);
        }
        // Each toggle saves the choice under checkLoginAgreement, so the next onCreate restores
        // it, and then applies the button-state rule again.
        ck_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.getInstance().put(AppConstant.checkLoginAgreement, isChecked);
                String username = et_Username.getText().toString().trim();
                String password = et_Password.getText().toString().trim();


                if (!ck_login.isChecked()) {
                    mTVLogin.setBackgroundResource(R.drawable.shape_login_bg1);
                    mTVLogin.setClickable(false);
                } else {
                    mTVLogin.setBackgroundResource(R.drawable.shape_login_bg);
                    mTVLogin.setClickable(true);
                }

            }
        });
        // Pre-fills the name saved under USERNAME by the last successful login. onResume blanks
        // that key, but it runs after onCreate, so the value is still readable here.
        String mUsername = (String) SharePreUtil.getData(
                getApplicationContext(), AppConstant.USERNAME, "");
        if (mUsername != null && !mUsername.equals("")) {
            et_Username.setText(mUsername);
        }
        // Only records type 4 and sends no request. A code already held by UlimtApplication when
        // onResume next runs is then looked up as type 4.
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdtype = 4;
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat login needs the agreement box checked, then an installed client.
                // thirdtype is set before the install check, so a missing client still leaves type
                // 3.
                if (!ck_login.isChecked()) {
                    Toast.makeText(LoginActivity.this, "请先同意服务条款和隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                thirdtype = 3;
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(LoginActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request asks for the snsapi_userinfo scope. onResume later reads whatever
                // code UlimtApplication.getWxcode holds.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                api.sendReq(req);
            }
        });
        // Both links open H5UserAggrentCourseActivity. The user agreement passes type 1 and the
        // privacy policy passes type 2.
        tv_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", 1);
                AppTools.startForwardActivity(LoginActivity.this, H5UserAggrentCourseActivity.class, mBundle, false);
            }
        });
        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", 2);
                AppTools.startForwardActivity(LoginActivity.this, H5UserAggrentCourseActivity.class, mBundle, false);
            }
        });
        iv_password_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the password field between the two input types compared here and swaps
                // the eye icon to match. The test is an exact equality, so a starting type other
                // than the bare password variation takes the else branch on the first tap.
                if (et_Password.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    et_Password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_password_look.setImageResource(R.drawable.ic_look_nums1);
                } else {
                    et_Password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_password_look.setImageResource(R.drawable.ic_password_blue1);
                }
            }
        });
        // Shows the avatar and greeting of the last stored user, if there is one.
        setUserInfo();
    }

    /**
     * Chooses a loader by the avatar URL stored under myHd. A URL containing svg is drawn with
     * Sharp from cached or downloaded text. One containing gif is loaded by Glide as an animated
     * GIF with full disk caching. Any other URL goes to Glide as a still image. The svg test runs
     * first, so a URL containing both substrings is treated as svg. An empty URL skips both the
     * image and the greeting.
     */
    private void setUserInfo() {
        String mSvgUri = (String) SharePreUtil.getData(this, AppConstant.myHd, "");
        String mSharedLoginUsername = (String) SharePreUtil.getData(this, AppConstant.myName, "");
        if (!TextUtils.isEmpty(mSvgUri)) {
            if (mSvgUri != null && !mSvgUri.equals("") && mSvgUri.contains("svg")) {
                // Looks up the SVG text by its URL, the same key getdownloadsvgstr uses with
                // putData. A miss falls through to a download.
                if (UlimtApplication.getInstance().getDate(false, mSvgUri) != null) {
                    Sharp.loadString((String) UlimtApplication.getInstance().getDate(false, mSvgUri)).into(mIv);
                } else {
                    getdownloadsvgstr(mSvgUri, mIv);
                }
            } else if (mSvgUri != null && !mSvgUri.equals("") && mSvgUri.contains("gif")) {
                GlideUtils.load(this, mSvgUri).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIv);
            } else {
                GlideUtils.load(this, mSvgUri).into(mIv);
            }
            mTv.setText("Hello！" + mSharedLoginUsername);

        }
    }

    /**
     * Fetches the SVG text on a new thread, because Android rejects network I/O on the main
     * thread. It caches the text under its URL and posts the drawing back through runOnUiThread,
     * because views may only be changed on the UI thread. Any failure is printed and the image is
     * left unchanged.
     */
    private void getdownloadsvgstr(final String svgpath, final ImageView mImageView) {
        Runnable networkTask = new Runnable() {
            @Override
            public void run() {
                // 在这里进行 http request.网络请求相关操作
                String svgstr = null;
                try {
                    svgstr = getFromUrl(svgpath);
                    // Cached before drawing, so a later setUserInfo finds the text through getDate
                    // and does not download it again.
                    UlimtApplication.getInstance().putData(svgpath, svgstr);
                    final String svg = svgstr;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Sharp.loadString(svg).into(mImageView);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        new Thread(networkTask).start();
    }

    /**
     * Reads the whole body line by line and appends a newline after each line, so the body "abc"
     * comes back as "abc\n" and CRLF endings become plain newlines. An error status (400 or above)
     * makes getInputStream throw, and that exception reaches the caller.
     */
    public String getFromUrl(String url) throws Exception {
        URL httpurl = new URL(url);
        HttpURLConnection con = (HttpURLConnection) httpurl
                .openConnection();
        try (InputStream inputStream = con.getInputStream();
             BufferedReader br = new BufferedReader(new InputStreamReader(
                     inputStream))) {
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            return sb.toString();
        } finally {
            // Runs after try-with-resources has closed both streams, including when reading
            // throws.
            con.disconnect();
        }
    }


    /**
     * Each time this screen shows, earlier screens of the login flow and MainActivity are closed,
     * and the stored token, domain, username and password are blanked, so returning here signs the
     * user out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //清理之前的页面
        ActivityManager.destoryActivity(ChooseSchoolActivity.class.getSimpleName());
        ActivityManager.destoryActivity(FaceRecognitionActivity.class.getSimpleName());
        ActivityManager.destoryActivity(BindPhoneActivity.class.getSimpleName());
        ActivityManager.destoryActivity(MainActivity.class.getSimpleName());
        ActivityManager.destoryActivity(BaiduFaceActivity.class.getSimpleName());

        //重置token和domain
        SharePreUtil.saveData(LoginActivity.this, AppConstant.TOKEN, "");
        SharePreUtil.saveData(LoginActivity.this, AppConstant.DOMAIN, "");
        SharePreUtil.saveData(LoginActivity.this, AppConstant.USERNAME, "");
        SharePreUtil.saveData(LoginActivity.this, AppConstant.PASSWORD, "");
        // Resets the base URL from AppConstant after the domain has been blanked, so requests no
        // longer go to the last school's address.
        EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(this.getApplicationContext()));
        //微信登录
        if (!UlimtApplication.getInstance().getWxcode().equals("")) {
            Log.i("Login", "onResume:执行 ");
            if (thirdtype == 3||thirdtype == 4) {

                getThirdUserSchoolForLogin(thirdtype, UlimtApplication.getInstance().getWxcode());
            }
            UlimtApplication.getInstance().setWxcode("");
        }
    }


    public void login(View view) {
        closeKeybord(et_Username, LoginActivity.this);
        closeKeybord(et_Password, LoginActivity.this);
        // Hides the keyboards first, then refuses to go on until the agreement box is checked.
        if (!ck_login.isChecked()) {
            Toast.makeText(LoginActivity.this, "请先同意服务条款和隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }
        attemptLogin();
    }

    /**
     * Checks, in this order, an empty username, the username length, an empty password and the
     * password length, and shows only the first failure. Both lengths must be 3 to 22 characters
     * inclusive, so "ab" fails and a 22-character name passes. Unlike the text watcher it does not
     * trim, so surrounding spaces count toward the length. A request starts only while onLogging
     * is false, so taps during a lookup are dropped.
     */
    private void attemptLogin() {
        String username = et_Username.getText().toString();
        String password = et_Password.getText().toString();
        if (TextUtils.isEmpty(username))
            ToastUtils.makeText(LoginActivity.this, "请输入您的账号", Toast.LENGTH_LONG).show();
        else if (username.length() < 3 || username.length() > 22) {
            ToastUtils.makeText(LoginActivity.this, "账号格式不正确", Toast.LENGTH_LONG).show();

        } else if (TextUtils.isEmpty(password))
            ToastUtils.makeText(LoginActivity.this, "请输入您的密码", Toast.LENGTH_LONG).show();
        else if (password.length() < 3 || password.length() > 22) {
            ToastUtils.makeText(LoginActivity.this, "密码格式不正确", Toast.LENGTH_LONG).show();

        } else {

            Log.i("Login", "我的登录onLogging: " + onLogging);
            //查询用户学校
            if (!onLogging)
                getUserSchoolForLogin(username, password);


        }
    }

    /**
     * 查询用户学校
     *
     * @param username 用户名
     * @param password 密码
     */
    private void getUserSchoolForLogin(String username, String password) {
        // Set before the request so that repeated taps are ignored. onError and every onSuccess
        // branch below clear it again.
        onLogging = true;

        String mEcoded;
        try {
            // Falls back to the plain password when encryption throws.
            mEcoded = AESECBPKCS7Padding.Encrypt(password);
        } catch (Exception e1) {
            e1.printStackTrace();
            mEcoded = password;
        }

        PostRequest workers = EasyHttp.post("/api/jwt/getUserSchoolForLogin");
        // The username and the encrypted password go into the JSON body with encrypted true, and
        // projectid 45 is sent as a request parameter.
        workers.json("username", username).json("password", mEcoded).json("encrypted", true).params("projectid", "45").execute(new SimpleCallBack<LoginForSchoolsEntity>() {
            @Override
            public void onError(ApiException e) {
                HttpLog.e("###############　ApiException message: " + e.getMessage());
                ToastUtils.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                onLogging = false;
            }

            @Override
            public void onSuccess(LoginForSchoolsEntity entity) {
                // With several schools, the user picks one in ChooseSchoolActivity, which receives
                // the whole result plus the username and the unencrypted password. With exactly
                // one, that school is used directly. With none, the credentials are reported as
                // wrong.
                if (entity.getData().size() > 1) {
                    onLogging = false;
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("loginforschoolsentity", entity);
                    mBundle.putString("password", password);
                    mBundle.putString("username", username);
                    AppTools.startForwardActivity(LoginActivity.this, ChooseSchoolActivity.class, mBundle, false);
                } else if (entity.getData().size() == 1) {
                    onLogging = false;
                    SchoolDetailBean bean = entity.getData().get(0);
                    // Uses the top-level domain and falls back to the second-level domain when the
                    // top-level one is empty. schoolHttp always stores the second-level one.
                    String s = bean.getTopLevelDomain();
                    if (TextUtils.isEmpty(s)) {
                        s = bean.getSecondLevelDomain();
                    }
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolName, bean.getSchoolName());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolAvatar, bean.getLogo());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolId, bean.getSchoolId());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolHttp, bean.getSecondLevelDomain());
                    // Blanks the stored IM credentials for the newly chosen school.
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.IMUSERNAME, "");
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.IMPASSWORD, "");

                    // Must come before checkLogin, whose relative /api/jwt/login path is sent
                    // against this base URL.
                    EasyHttp.getInstance().setBaseUrl("https://" + s);
                    checkLogin(username, password, s);
                } else {
                    onLogging = false;
                    ToastUtils.makeText(LoginActivity.this, "用户名、密码不正确!", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    /**
     * 查询第三方登录用户学校
     *
     * @param type   登录类型
     * @param openid 第三方登录 code
     */
    private void getThirdUserSchoolForLogin(int type, String openid) {
        // Packs the login type and code into a ThirdLoginEntity, serialises it with Gson and
        // encrypts it with Encrypt_. If encryption throws, the plain JSON is sent as the key
        // instead.
        ThirdLoginEntity mThirdLoginEntity = new ThirdLoginEntity();
        mThirdLoginEntity.setLoginType(type);
        mThirdLoginEntity.setCode(openid);
        Gson gson = new Gson();
        String newkey = gson.toJson(mThirdLoginEntity, ThirdLoginEntity.class);
        Log.i("Login", "第三方登录newkey: ");
        String encKey = newkey;
        try {
            encKey = AESECBPKCS7Padding.Encrypt_(newkey);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Log.i("Login", "第三方登录encKey: ");
        // Marks a login as running so that attemptLogin will not start another; every callback
        // branch clears it.
        onLogging = true;
        GetRequest mGetRequest = EasyHttp.get("/api/user/otherLogin/checkUserLog");
        // Appending "" turns a null key into the text "null" rather than dropping the parameter.
        GetRequest mgetRequest = mGetRequest.params("key", encKey + "");
        mgetRequest.execute(new SimpleCallBack<LoginForSchoolsEntity>() {
            @Override
            public void onError(ApiException e) {
                Log.i("Login", "第三方登录onError: " + e.getMessage());
                ToastUtils.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                onLogging = false;
            }

            @Override
            public void onSuccess(LoginForSchoolsEntity entity) {
                // With several schools, ChooseSchoolActivity gets the result plus the third-party
                // avatar, nickname, sex as text, login type and the code under loginopenid.
                if (entity.getData().size() > 1) {
                    onLogging = false;

                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("loginforschoolsentity", entity);
                    mBundle.putString("avatar", thirdheadimgurl);
                    mBundle.putString("username", thirdnickname);
                    mBundle.putString("sex", thirdsex + "");
                    mBundle.putInt("logintype", type);
                    mBundle.putString("loginopenid", openid);
                    AppTools.startForwardActivity(LoginActivity.this, ChooseSchoolActivity.class, mBundle, false);
                } else if (entity.getData().size() == 1) {
                    onLogging = false;
                    Log.i("Login", "第三方登录进入2: ");
                    // With one school, the same domain choice and storage as the password path
                    // apply, then wxLogin runs with that school's temporary auth. Types 3 and 4
                    // make the same call.
                    SchoolDetailBean bean = entity.getData().get(0);
                    String s = bean.getTopLevelDomain();
                    if (TextUtils.isEmpty(s)) {
                        s = bean.getSecondLevelDomain();
                    }
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolName, bean.getSchoolName());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolAvatar, bean.getLogo());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolId, bean.getSchoolId());
                    SharePreUtil.saveData(getApplicationContext(), AppConstant.schoolHttp, bean.getSecondLevelDomain());
                    EasyHttp.getInstance().setBaseUrl("https://" + s);
                    if (type == 3) {
                        wxLogin(entity.getData().get(0).getTempAuth(), s);
                    } else if (type == 4) {
                        wxLogin(entity.getData().get(0).getTempAuth(), s);
                    }
                } else {
                    Log.i("Login", "entity.getData(): " + entity.getData());
                    Log.i("Login", "entity.getData().size(): " + entity.getData().size());
                    onLogging = false;
                    ToastUtils.makeText(LoginActivity.this, "该微信未绑定用户", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    /**
     * Posts the encrypted password to /api/jwt/login on the school's base URL, with the device
     * resolution from PUtil.getPhoneSize as a header and one retry. synchronized only covers
     * building and queueing the request, not the reply. On error it only shows the message; the
     * caller has already cleared onLogging.
     */
    private synchronized void checkLogin(String username, String password, String s) {
        String mEcoded;
        try {
            mEcoded = AESECBPKCS7Padding.Encrypt(password);
        } catch (Exception e1) {
            e1.printStackTrace();
            mEcoded = password;
        }

        PostRequest task = EasyHttp.post("/api/jwt/login")
                .json("username", username).json("password", mEcoded).json("encrypted", true)
                .json("saveCookie", true).params("projectid", "45")
                .headers("resolution", PUtil.getPhoneSize(LoginActivity.this))
                .retryCount(1);

        task.execute(new SimpleCallBack<LoginEntity>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.makeText(LoginActivity.this, e.getMessage() + "", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(LoginEntity authModel) {
                LLog.w("###############　authModel " + authModel);
                // On success it stores the username, login type 0, a blank password, the domain
                // and ISHTTPS 1.
                SharePreUtil.saveData(LoginActivity.this, AppConstant.USERNAME, username);
                SharePreUtil.saveData(LoginActivity.this, AppConstant.LOGINTYPE, 0);
                SharePreUtil.saveData(LoginActivity.this, AppConstant.PASSWORD, "");
                SharePreUtil.saveData(LoginActivity.this, AppConstant.DOMAIN, s);
                SharePreUtil.saveData(LoginActivity.this, AppConstant.ISHTTPS, 1);

                // Called after DOMAIN and ISHTTPS are saved, so any settings getBaseUrl reads from
                // the context are the new ones, and later relative calls follow them.
                EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(LoginActivity.this.getApplicationContext()));
                // An empty token leaves in place the blank that onResume wrote, and BaiduFace then
                // sends that blank as its token header.
                if (!TextUtils.isEmpty(authModel.getData().getToken())) {
                    SharePreUtil.saveData(LoginActivity.this, AppConstant.TOKEN, authModel.getData().getToken());
                }
                BaiduFace();

            }
        });
    }

    /**
     * 第三方登录
     *
     * @param type     登录类型
     * @param username 第三方登录 code
     * @param s        域名
     */
    private synchronized void ThirdcheckLogin(int type, String username, String s) {
        // Picks the endpoint by type: 3 posts to /api/jwt/login, 4 posts to appWxLogin, and any
        // other type leaves the path empty. The body carries the third-party avatar, nickname, sex
        // and the code passed in as username.
        String mUrl = "";
        if (type == 3) {
            mUrl = "/api/jwt/login";
        } else if (type == 4) {
            mUrl = "/api/user/otherLogin/appWxLogin";
        }
        PostRequest task = EasyHttp.post(mUrl)
                .json("head", thirdheadimgurl).json("nickname", thirdnickname).json("code", username)
                .json("sex", thirdsex)
                .headers("resolution", PUtil.getPhoneSize(LoginActivity.this))
                .retryCount(1);

        task.execute(new SimpleCallBack<LoginEntity>() {
            @Override
            public void onError(ApiException e) {
                // Failure blanks the stored session and restores the default base URL, so the app
                // is not left pointing at the school's domain, and only then clears onLogging.
                SharePreUtil.saveData(LoginActivity.this, AppConstant.TOKEN, "");
                SharePreUtil.saveData(LoginActivity.this, AppConstant.DOMAIN, "");
                SharePreUtil.saveData(LoginActivity.this, AppConstant.USERNAME, "");
                SharePreUtil.saveData(LoginActivity.this, AppConstant.PASSWORD, "");
                EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(LoginActivity.this.getApplicationContext()));
                onLogging = false;
                ToastUtils.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(LoginEntity authModel) {
                LLog.w("###############　authModel " + authModel);
                // Success stores the nickname as the username, plus the domain and ISHTTPS 1, but
                // writes no LOGINTYPE and no password.
                SharePreUtil.saveData(LoginActivity.this, AppConstant.USERNAME, thirdnickname);
                SharePreUtil.saveData(LoginActivity.this, AppConstant.DOMAIN, s);
                SharePreUtil.saveData(LoginActivity.this, AppConstant.ISHTTPS, 1);

                EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(LoginActivity.this.getApplicationContext()));
                if (!TextUtils.isEmpty(authModel.getData().getToken())) {
                    SharePreUtil.saveData(LoginActivity.this, AppConstant.TOKEN, authModel.getData().getToken());
                }
                BaiduFace();

            }
        });
    }

    //微信登录
    private void wxLogin(String code, String s) {


        // Wraps the school lookup's temporary auth in a WxLoginThempauth, serialises and encrypts
        // it as the lookup key was, and posts it as key to appWxLogin with the resolution header
        // and one retry. If encryption throws, the plain JSON is sent instead.
        WxLoginThempauth mWxLoginThempauth = new WxLoginThempauth();
        mWxLoginThempauth.setTempAuth(code);
        Gson gson = new Gson();
        String newKey = gson.toJson(mWxLoginThempauth, WxLoginThempauth.class);
        String encPassword = newKey;
        try {
            Log.i("Login", "encPassword: ");
            encPassword = AESECBPKCS7Padding.Encrypt_(newKey);
            Log.i("Login", "加密后encPassword: ");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String mUrl = "/api/user/otherLogin/appWxLogin";

        PostRequest task = EasyHttp.post(mUrl)
                .json("key", encPassword)
                .headers("resolution", PUtil.getPhoneSize(LoginActivity.this))
                .retryCount(1);

        // Uses ExSimpleCallBack, built with this activity, where the password paths use a plain
        // SimpleCallBack.
        task.execute(new ExSimpleCallBack<LoginEntity>(this) {
            @Override
            public void onError(ApiException e) {
                // Failure blanks the session, records LOGINTYPE 1 and restores the default base
                // URL before clearing onLogging.
                SharePreUtil.saveData(LoginActivity.this, AppConstant.TOKEN, "");
                SharePreUtil.saveData(LoginActivity.this, AppConstant.DOMAIN, "");
                SharePreUtil.saveData(LoginActivity.this, AppConstant.USERNAME, "");
                SharePreUtil.saveData(LoginActivity.this, AppConstant.PASSWORD, "");
                SharePreUtil.saveData(LoginActivity.this.getApplicationContext(), AppConstant.LOGINTYPE, 1);
                EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(LoginActivity.this.getApplicationContext()));
                onLogging = false;
                ToastUtils.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(LoginEntity authModel) {
                LLog.w("###############　authModel " + authModel);
                onLogging = false;
                // Writes to the videoulimt_sp preferences in a single commit. commit is
                // synchronous, so these values are on disk before getBaseUrl runs below.
                SharedPreferences sp = getSharedPreferences("videoulimt_sp", MODE_PRIVATE);
                SharedPreferences.Editor spEditor = sp.edit();
                spEditor.putString(AppConstant.USERNAME, thirdnickname);
                spEditor.putString(AppConstant.DOMAIN, s);
                spEditor.putString(AppConstant.IMUSERNAME, "");
                spEditor.putString(AppConstant.IMPASSWORD, "");
                spEditor.putInt(AppConstant.ISHTTPS, 1);
                spEditor.putInt(AppConstant.LOGINTYPE, 1);

                spEditor.commit();

                EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(LoginActivity.this.getApplicationContext()));
                // As in checkLogin, an empty token keeps the earlier blank, and BaiduFace sends
                // that blank.
                if (!TextUtils.isEmpty(authModel.getData().getToken())) {
                    SharePreUtil.saveData(LoginActivity.this, AppConstant.TOKEN, authModel.getData().getToken());
                }
                Log.i("Login", "微信登录成功111: ");
                BaiduFace();

            }
        });
    }

    /**
     * Sends the same request as checkLogin. On success it stores ISHTTPS 0 and writes no
     * LOGINTYPE; on error it also clears onLogging.
     */
    private synchronized void reLogin(String username, String password, String s) {

        String mEcoded;
        try {
            mEcoded = AESECBPKCS7Padding.Encrypt(password);
        } catch (Exception e1) {
            e1.printStackTrace();
            mEcoded = password;
        }

        PostRequest task = EasyHttp.post("/api/jwt/login")
                .json("username", username).json("password", mEcoded).json("encrypted", true)
                .json("saveCookie", true).params("projectid", "45")
                .headers("resolution", PUtil.getPhoneSize(LoginActivity.this))
                .retryCount(1);

        task.execute(new SimpleCallBack<LoginEntity>() {
            @Override
            public void onError(ApiException e) {
                LLog.e("###############　ApiException message: " + e.getMessage());
                ToastUtils.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                onLogging = false;
            }

            @Override
            public void onSuccess(LoginEntity authModel) {
                LLog.w("###############　authModel " + authModel);
                SharePreUtil.saveData(LoginActivity.this, AppConstant.USERNAME, username);
                SharePreUtil.saveData(LoginActivity.this, AppConstant.PASSWORD, "");
                SharePreUtil.saveData(LoginActivity.this, AppConstant.DOMAIN, s);
                SharePreUtil.saveData(LoginActivity.this, AppConstant.ISHTTPS, 0);
                EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(LoginActivity.this.getApplicationContext()));
                if (!TextUtils.isEmpty(authModel.getData().getToken())) {
                    SharePreUtil.saveData(LoginActivity.this, AppConstant.TOKEN, authModel.getData().getToken());
                }
                BaiduFace();

            }
        });
    }

    // 判断百度人脸注册
    public void BaiduFace() {

        // Asks whether a face check is needed, sending the token saved by the login step as a
        // header, so the token must be stored before this call.
        GetRequest mGetRequest = EasyHttp.get("/api/user/needFaceValidate");
        String mToken = (String) SharePreUtil.getData(this, AppConstant.TOKEN, "");
        GetRequest mgetRequest = mGetRequest.headers("token", mToken);

        mgetRequest.execute(new ExSimpleCallBack<BaiduFaceVilidate>(this) {
            @Override
            public void onError(ApiException e) {
                // Errors only show a toast, leaving the user on this screen with whatever token
                // was stored.
                Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaiduFaceVilidate vilidate) {
                // The flags change only on a success reply. Otherwise they keep their earlier
                // values, which stay false until first set, and the user is sent on to
                // MainActivity.
                if (vilidate.isSuccess()) {
                    mNeedValidate = vilidate.getData().isNeedValidate();
                    mRegistered = vilidate.getData().isRegistered();
                }

                if (!mNeedValidate) {
                    // Message 2 reaches mHandler one second later and opens MainActivity. When a
                    // check is needed, the user info decides the next screen instead.
                    mHandler.sendEmptyMessageDelayed(2, 1000);

                } else {
                    getUserInfo();
                }
            }
        });
    }

    private void getUserInfo() {


        Log.i("Login", "onSuccess我的接口: ");
        // Fetches the profile with the stored token. It saves whether getQq, getWechat, getWeibo
        // and getMobilePhone are non-empty, plus the phone number itself, then routes the user.
        // With no phone, it opens BindPhoneActivity with both face flags. With a phone, it opens
        // FaceRecognitionActivity with only the registered flag.
        GetRequest mGetRequest = EasyHttp.get("/api/user/getUserInfo");
        String mToken = (String) SharePreUtil.getData(this, AppConstant.TOKEN, "");
        GetRequest mgetRequest = mGetRequest.headers("token", mToken);
        mgetRequest.execute(new SimpleCallBack<UserInfoEntity>() {

            @Override
            public void onError(ApiException e) {
                HttpLog.e("###############　ApiException message: " + e.getMessage());
                ToastUtils.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                LLog.w("###############　userInfoEntity " + userInfoEntity);
                SharePreUtil.saveBooleanData("ISQQ", !TextUtils.isEmpty(userInfoEntity.getData().getQq()));
                SharePreUtil.saveBooleanData("ISWX", !TextUtils.isEmpty(userInfoEntity.getData().getWechat()));
                SharePreUtil.saveBooleanData("ISWB", !TextUtils.isEmpty(userInfoEntity.getData().getWeibo()));
                SharePreUtil.saveBooleanData("ISPHONE", !TextUtils.isEmpty(userInfoEntity.getData().getMobilePhone()));
                SharePreUtil.saveStringData("USERPHONE", userInfoEntity.getData().getMobilePhone());

                if (TextUtils.isEmpty(userInfoEntity.getData().getMobilePhone())) {
                    BindPhoneActivity.startToActivity(LoginActivity.this, mRegistered, mNeedValidate);
                } else {
                    FaceRecognitionActivity.startToActivity(LoginActivity.this, mRegistered);
                }
            }
        });

    }

    public void face_login(View view) {
        // Only requests the read and write external storage permissions; nothing here starts a
        // face login.
        requestCameraStorage();
    }


    public void requestCameraStorage() {
        // The RxPermissions request emits one boolean, true only when every listed permission is
        // granted. A grant is only logged, and a denial shows a toast.
        liveHelper.rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    LLog.w("++++++++++++++++++++++++++++++++");
                } else {
                    ToastUtils.makeText(LoginActivity.this, "权限申请失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void register(View view) {
        AppTools.startForwardActivity(this, SchoolSearch2Activity.class, false);

    }

    public void forget(View view) {
        AppTools.startForwardActivity(this, ForgetPasswordActivity.class, true);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When Back is released, closes ChooseSchoolActivity and WelcomeActivity by name and
        // finishes this screen, and still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManager.destoryActivity(ChooseSchoolActivity.class.getSimpleName());
            ActivityManager.destoryActivity(WelcomeActivity.class.getSimpleName());
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending message 2 so that a destroyed screen cannot open MainActivity, then
        // unregisters from CrashHandler, matching onCreate.
        mHandler.removeCallbacksAndMessages(null);
        CrashHandler.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Calls SurfaceControl.screenshot(int, int) through reflection, caching the class and method
     * in fields, and scales nothing. When isMounted is true it saves the bitmap as a PNG with a
     * random UUID name under shotdir on external storage, creating the folder first when it is
     * missing. Any exception, including a failed reflective lookup, is caught and logged under
     * TAG.
     */
    private void screenshot() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();

            float x = displayMetrics.widthPixels;
            float y = displayMetrics.heightPixels;

            float[] loc = new float[]{x, y};

            String destPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + File.separator
                    + "shotdir";// 图片储存路径
            if (screenshotClass == null) {
                screenshotClass = Class.forName("android.view.SurfaceControl");
            }
            if (screenShotMethod == null) {
                screenShotMethod = screenshotClass.getMethod("screenshot",
                        int.class, int.class);
            }
            if (folder == null) {
                folder = new File(destPath);
            }
            // A static method, so invoke takes null as the receiver; the float sizes are cast back
            // to int to match the int, int signature.
            bitmap = (Bitmap) screenShotMethod.invoke(null, (int) loc[0],
                    (int) loc[1]);
            if (isMounted == true) {
                String path = destPath + "/" + UUID.randomUUID().toString()
                        + ".png";
                // 保存截图
                if (folder.exists()) {
                    saveSreenshot(bitmap, path);
                } else {
                    // 文件夹不存在，则创建它
                    folder.mkdirs();
                    saveSreenshot(bitmap, path);
                }
            } else
                LLog.w(TAG, "usb未插入");
            // Recycled whether or not it was saved, so the bitmap must not be used after this
            // line.
            bitmap.recycle();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Deletes any file already at the path, then writes the bitmap as a PNG. The quality value 100
     * has no effect because PNG is lossless. Open and write failures are logged and swallowed.
     */
    private void saveSreenshot(Bitmap bitmap, String path) {
        // 保存图片
        LLog.w(TAG, "开始保存截图");
        File mFile = new File(path);
        if (mFile.exists()) {
            mFile.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(mFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            LLog.w(TAG, "已经保存");
        } catch (FileNotFoundException e) {
            LLog.w(TAG, "FileNotFoundException: " + e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            LLog.w(TAG, "IOException: " + e.toString());
            e.printStackTrace();
        }
    }

    /*
     *截图
     */
    private void getBitmap(MediaProjection mediaProjection) {
        // Mirrors the screen into the surface of an ImageReader that holds up to three RGBA_8888
        // images, through a virtual display of width by height at dpi. The null handler runs the
        // listener on the calling thread's looper. Each frame that arrives overwrites hello.jpg on
        // external storage.
        ImageReader mImageReader = ImageReader.newInstance(width, height,
                PixelFormat.RGBA_8888, 3);
        //生成虚拟屏幕
        mediaProjection.createVirtualDisplay("screen_shot", width, height, dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), null, null);

        //照片可用时触发
        mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                //这里必须调用reader.acquireNextImage()，如果不做什么操作，
                //也要Image img= reader.acquireNextImage();然后img.close();否则不会回调
                //这里使用image可以做很多事情
                Image image = imageReader.acquireNextImage();
                //下面是把截图保存到SD卡中，需要WRITE_EXTERNAL_STORAGE权限
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();

                //每个像素的间距
                int pixelStride = planes[0].getPixelStride();
                //总的间距
                int rowStride = planes[0].getRowStride();
                // A row can be wider than the image. For example, width 1080 with pixelStride 4
                // and rowStride 4352 gives 4352 - 4320 = 32 spare bytes, which is 8 pixels. The
                // bitmap below is made that much wider so that copyPixelsFromBuffer fills it
                // exactly.
                int rowPadding = rowStride - pixelStride * imageWidth;

                //新建一个Bitmap并保存图片（当然也可以不保存，直接在这里进行截图后的操作）
                Bitmap bitmap = Bitmap.createBitmap(imageWidth + rowPadding / pixelStride, imageHeight, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                String path = Environment.getExternalStorageDirectory().getPath() + "/hello.jpg";
                saveBitmap(bitmap, path);
                LLog.w("onActivityResult");
                //关闭资源
                image.close();
            }
        }, null);
    }

    //保存图片
    private void saveBitmap(Bitmap bitmap, String name) {
        // Writes the bitmap as a JPEG at quality 70 to the given path, replacing any existing
        // file. An I/O failure is printed and swallowed.
        try {
            FileOutputStream fos = new FileOutputStream(name);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
