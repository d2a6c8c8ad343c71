/*
 * Launch screen with no layout of its own: it registers itself by name with ActivityManager and at
 * once opens LoginActivity through AppTools.
 */
package com.branebex.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.branebex.android.utils.ActivityManager;
import com.branebex.android.utils.AppTools;

/**
 * 启动页：打开登录页后关闭。
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoginActivity、ChooseSchoolActivity 按名字关闭
        ActivityManager.addDestoryActivity(this, "WelcomeActivity");
        AppTools.startForwardActivity(this, LoginActivity.class, true);
    }
}
