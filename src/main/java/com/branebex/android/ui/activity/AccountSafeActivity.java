/*
 * Plain screen whose only customization is its fixed title.
 */
package com.branebex.android.ui.activity;

/**
 * 账号与安全
 */
public class AccountSafeActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "账号与安全";
    }
}
