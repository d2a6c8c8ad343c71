/*
 * Plain bind-phone screen that registers itself by class name so it can be closed from elsewhere;
 * startToActivity carries two boolean extras, registered and needValidate.
 */
package com.branebex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.branebex.android.utils.ActivityManager;

/**
 * 绑定手机（登录后账号没有手机号时打开）
 */
public class BindPhoneActivity extends PlainActivity {

    /**
     * Both flags go into the Intent unchanged; this class never reads them back itself.
     */
    public static void startToActivity(Activity activity, boolean registered, boolean needValidate) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class)
                .putExtra("registered", registered)
                .putExtra("needValidate", needValidate));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoginActivity 按名字关闭
        ActivityManager.addDestoryActivity(this, getClass().getSimpleName());
    }

    @Override
    String getPlainTitle() {
        return "绑定手机";
    }
}
