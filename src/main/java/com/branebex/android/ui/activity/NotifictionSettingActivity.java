/*
 * A plain page titled 通知设置 that lists the extras it was opened with.
 */
package com.branebex.android.ui.activity;

/**
 * 通知设置
 */
public class NotifictionSettingActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "通知设置";
    }
}
