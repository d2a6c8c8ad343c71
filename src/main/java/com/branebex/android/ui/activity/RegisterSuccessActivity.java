package com.branebex.android.ui.activity;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "注册成功";
    }
}
