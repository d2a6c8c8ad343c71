/*
 * Extends PlainActivity and gives it this screen's title text.
 */
package com.branebex.android.ui.activity;

/**
 * 视频课
 */
public class Video2CourseActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "视频课";
    }
}
