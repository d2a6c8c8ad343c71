/*
 * Shows the settings screen: title bar, user agreement, cache size with a clear option, account
 * cancellation, an eye-protection switch and logout. On creation it finds its views, sets the
 * switch from a stored flag and shows the current cache size. Only after that does it attach the
 * switch listener, which saves the flag and calls openEye or closeEye. Logging out goes through a
 * confirmation dialog. Confirming clears the stored login values, closes the main screens by name,
 * asks the server to end the session, clears notification and messaging state and opens
 * LoginActivity.
 */
package com.branebex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.example.com.statusbarutil.StatusBarUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branebex.android.LoginActivity;
import com.branebex.android.MainActivity;
import com.branebex.android.R;
import com.branebex.android.UlimtApplication;
import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.utils.ActivityManager;
import com.branebex.android.utils.DataCleanManager;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.SharePreUtil;
import com.branebex.android.widget.AlertDialogManager;
import com.branebex.android.widget.ConfirmAlertDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

public class NewSettingActivity extends BaseEyeActivity {

    /**
     * These view fields are assigned by initview through findViewById, and onCreate reads them
     * right after that call.
     */
    TitleBar tb_title_bar;
    LinearLayout ll_useragreement;
    LinearLayout ll_pravicyagreement;
    LinearLayout ll_cancellation;
    TextView tv_cache_size;
    Switch switch_protected_eye;
    TextView tv_exit_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsetting);
        ButterKnife.bind(this);
        // Makes the status bar immersive and transparent, so the layout draws behind it.
        StatusBarUtil.setImmersiveStatusBar((Activity) this,true);
        StatusBarUtil.setStatusBarColor(this,Color.TRANSPARENT);

        // Must run before the switch and cache size lines below, because those read fields that
        // initview assigns.
        initview();

        // Defaults to an empty string, so a user who never touched the switch sees it off. Only
        // the exact value "1" turns it on.
        String eyes=(String)SharePreUtil.getData(this, AppConstant.UESR_SET_EYE,"");
        if(!TextUtils.isEmpty(eyes)&&eyes.equals("1")){
            switch_protected_eye.setChecked(true);
        }else{
            switch_protected_eye.setChecked(false);
        }
        // If the cache size cannot be computed, the exception is printed and the text view keeps
        // whatever its layout sets.
        try{
            tv_cache_size.setText(DataCleanManager.getTotalCacheSize(this));

        }catch (Exception e){
            e.printStackTrace();
        }

        // Attached after setChecked, so restoring the saved state does not save the value again or
        // call openEye or closeEye.
        switch_protected_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {// 选中存"1"，未选存空串
                    SharePreUtil.saveData(NewSettingActivity.this, AppConstant.UESR_SET_EYE,"1");
                    openEye();
                } else {
                    SharePreUtil.saveData(NewSettingActivity.this, AppConstant.UESR_SET_EYE,"");
                    closeEye();
                }
            }
        });
    }

    private  void initview(){
        tb_title_bar=findViewById(R.id.tb_title_bar);
        ll_useragreement=findViewById(R.id.ll_useragreement);
        ll_pravicyagreement=findViewById(R.id.ll_pravicyagreement);
        ll_cancellation=findViewById(R.id.ll_cancellation);
        tv_cache_size=findViewById(R.id.tv_cache_size);
        switch_protected_eye=findViewById(R.id.switch_protected_eye);
        tv_exit_login=findViewById(R.id.tv_exit_login);


        //绑定点击事件
        tb_title_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        //使用协议
        ll_useragreement.setOnClickListener(v -> {
        });

        //清除缓存（显示 tv_cache_size 的这一行沿用 ll_pravicyagreement 的 id）
        ll_pravicyagreement.setOnClickListener(v -> {
            // The dialog gets tv_cache_size, so it can update the shown size after clearing.
            AlertDialogManager.showClearCacheIOSDiaglog(tv_cache_size, NewSettingActivity.this);
        });

        //账号注销
        ll_cancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewSettingActivity.this,AccountSafeActivity.class));
            }
        });

        //退出登录
        tv_exit_login.setOnClickListener(v -> {
            showExitIOSDiaglog(NewSettingActivity.this);
        });
    }

    /**
     * Builds and shows a confirmation dialog. Only the positive button acts; cancel just dismisses
     * it.
     */
    public void showExitIOSDiaglog(Activity activity) {
        ConfirmAlertDialog dialog1 = new ConfirmAlertDialog(activity);
        dialog1.builder()
                .setMsg("确定要退出吗？")
                .setPositiveTextRedColor()
                .setPositiveButton("确认", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Blanks the stored user name, password, token and domain, and sets the
                        // login type back to 0.
                        SharePreUtil.saveData(activity, AppConstant.USERNAME, "");
                        SharePreUtil.saveData(activity, AppConstant.PASSWORD, "");
                        SharePreUtil.saveData(activity, AppConstant.TOKEN, "");
                        SharePreUtil.saveData(activity, AppConstant.DOMAIN, "");
                        SharePreUtil.saveData(activity, AppConstant.LOGINTYPE, 0);
                        //退出登录清理掉主页面
                        ActivityManager.destoryActivity(LoginActivity.class.getSimpleName());
                        ActivityManager.destoryActivity(MainActivity.class.getSimpleName());
                        ActivityManager.destoryActivity(MeActivity.class.getSimpleName());

                        // The server logout runs asynchronously, while the lines below go on at
                        // once. Its result only logs and, on success, removes the push alias.
                        onExitLogin();
                        LLog.w("---exit Login---");
                        // Zeroes the launcher badge, logs out of the messaging client and sets the
                        // application's info count to 0.
                        JPushInterface.setBadgeNumber(NewSettingActivity.this, 0);
                        JMessageClient.logout();
                        UlimtApplication.getInstance().setInfofragmentnum(0);

                        // Starts LoginActivity and then finishes the activity passed in, which
                        // here is this settings screen.
                        Intent intent=new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();

    }

    //退出登录
    private void onExitLogin() {
        EasyHttp.get("/api/jwt/logout")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        HttpLog.e("###############　ApiException message: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String message) {
                        HttpLog.i("###############　message " + message);
                        JPushInterface.deleteAlias(NewSettingActivity.this, 1);
                    }
                });
    }
}
