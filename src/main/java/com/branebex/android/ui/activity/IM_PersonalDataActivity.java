/*
 * A plain page titled 个人资料 that lists the extras it was opened with.
 */
package com.branebex.android.ui.activity;

/**
 * 个人资料
 */
public class IM_PersonalDataActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "个人资料";
    }
}
