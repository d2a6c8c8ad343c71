package com.branebex.android.ui.activity;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "忘记密码";
    }
}
