/*
 * A plain page titled 报名课程 that lists the extras it was opened with.
 */
package com.branebex.android.ui.activity;

/**
 * 报名课程
 */
public class PayCourseActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "报名课程";
    }
}
