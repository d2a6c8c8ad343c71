/*
 * A plain page titled 切换学校 that lists the extras it was opened with.
 */
package com.branebex.android.ui.activity;

/**
 * 切换学校
 */
public class NewChangeSchoolActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "切换学校";
    }
}
