/*
 * Plain screen titled by the type extra: 2 gives the privacy title, and any other value the
 * agreement title.
 */
package com.branebex.android.ui.activity;

/**
 * 用户协议（type 1）/ 隐私政策（type 2）
 */
public class H5UserAggrentCourseActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return getIntent().getIntExtra("type", 1) == 2 ? "隐私政策" : "用户协议";
    }
}
