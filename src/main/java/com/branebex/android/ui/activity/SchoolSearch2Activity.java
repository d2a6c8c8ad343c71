package com.branebex.android.ui.activity;

/**
 * 搜索学校
 */
public class SchoolSearch2Activity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "搜索学校";
    }
}
