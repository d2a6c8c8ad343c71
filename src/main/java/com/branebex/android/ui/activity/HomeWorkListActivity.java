/*
 * Plain screen defined solely by its fixed title.
 */
package com.branebex.android.ui.activity;

/**
 * 做试卷
 */
public class HomeWorkListActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "做试卷";
    }
}
