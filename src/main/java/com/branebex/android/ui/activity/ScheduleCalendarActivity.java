/*
 * Extends PlainActivity and overrides nothing but the title text.
 */
package com.branebex.android.ui.activity;

/**
 * 课表
 */
public class ScheduleCalendarActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "课表";
    }
}
