/*
 * Plain face-recognition screen that registers itself by class name so it can be closed from
 * elsewhere; startToActivity passes the registered flag as an Intent extra.
 */
package com.branebex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.branebex.android.utils.ActivityManager;

/**
 * 人脸识别（登录需要人脸验证时打开）
 */
public class BaiduFaceActivity extends PlainActivity {

    /**
     * Launches the screen from the given activity without finishing that activity.
     */
    public static void startToActivity(Activity activity, boolean registered) {
        activity.startActivity(new Intent(activity, BaiduFaceActivity.class)
                .putExtra("registered", registered));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoginActivity 按名字关闭
        ActivityManager.addDestoryActivity(this, getClass().getSimpleName());
    }

    @Override
    String getPlainTitle() {
        return "人脸识别";
    }
}
