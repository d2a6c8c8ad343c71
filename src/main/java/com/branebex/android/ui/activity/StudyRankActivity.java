/*
 * A PlainActivity screen whose only override is its title.
 */
package com.branebex.android.ui.activity;

/**
 * 排名
 */
public class StudyRankActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "排名";
    }
}
