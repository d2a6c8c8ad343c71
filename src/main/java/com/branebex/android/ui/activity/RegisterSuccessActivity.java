/*
 * Starts registration from onCreate, taking every form value from the launching intent's string
 * extras, then writes the server's answer into the title and content views it inherits from
 * PlainActivity. The request goes out with no input check on this screen.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.branebex.android.utils.AESECBPKCS7Padding;
import com.branebex.android.utils.ActivityManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 注册：把注册页填好的资料交给服务器建账号（密码如登录时加密），成功后显示“注册成功”和登录名，
 * 并关闭注册页和搜索学校页，返回即回到登录页；失败时显示服务器的提示。
 */
public class RegisterSuccessActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "注册";
    }

    /**
     * 不列出传入的资料（其中有密码），注册的结果显示在这里
     */
    @Override
    CharSequence getPlainContent() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per onCreate, so each new instance of this screen sends its own request.
        register();
    }

    private void register() {
        Intent intent = getIntent();
        // Final so the success callback can still show it after the request returns.
        final String loginName = intent.getStringExtra("loginName");
        String mEcoded;
        try {
            // Only the password is encrypted; the other fields go as plain JSON values.
            mEcoded = AESECBPKCS7Padding.Encrypt(intent.getStringExtra("password"));
        } catch (Exception e) {
            e.printStackTrace();
            mEcoded = intent.getStringExtra("password");
        }
        // The form values travel in the JSON body, while projectid is added as a separate request
        // parameter.
        EasyHttp.post("/api/user/register").json("loginName", loginName).json("password", mEcoded).json("encrypted", true)
                .json("realName", intent.getStringExtra("realName")).json("sex", intent.getStringExtra("sex"))
                .json("sourceSchoolName", intent.getStringExtra("sourceSchoolName"))
                .json("refereeLoginName", intent.getStringExtra("refereeLoginName")).params("projectid", "45")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure only the content text changes, to the error's message, and no
                        // screen is closed.
                        tv_content.setText(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        tv_title.setText("注册成功");
                        tv_content.setText("登录名: " + loginName);
                        // Closes the register form and the school search screens by the simple
                        // class names they were registered under, so going back from here lands on
                        // whatever screen was below them.
                        ActivityManager.destoryActivity(RegisterActivity.class.getSimpleName());
                        ActivityManager.destoryActivity(SchoolSearch2Activity.class.getSimpleName());
                    }
                });
    }
}
