/*
 * A PlainActivity screen that supplies only its title text.
 */
package com.branebex.android.ui.activity;

/**
 * 交作业
 */
public class ZuoYeListActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "交作业";
    }
}
