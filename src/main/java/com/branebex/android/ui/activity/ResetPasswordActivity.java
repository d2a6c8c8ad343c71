/*
 * A PlainActivity screen that supplies only its title text.
 */
package com.branebex.android.ui.activity;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "重置密码";
    }
}
