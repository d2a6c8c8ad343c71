/*
 * Plain forgot-password screen: every exit, by the back key or by finish, reopens the login screen
 * before closing.
 */
package com.branebex.android.ui.activity;

import com.branebex.android.LoginActivity;
import com.branebex.android.utils.AppTools;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "忘记密码";
    }

    /**
     * 登录页打开本页时已关闭自己：返回时重新打开登录页。
     */
    @Override
    public void finish() {
        // Start the login screen first, then finish, so the task is never left empty.
        AppTools.startForwardActivity(this, LoginActivity.class, false);
        super.finish();
    }

    /**
     * 返回键同返回按钮（本页是任务中仅剩的页面，系统默认只把应用退到后台）。
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
