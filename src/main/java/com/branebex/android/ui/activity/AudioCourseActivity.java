/*
 * Plain screen that only supplies a fixed title string.
 */
package com.branebex.android.ui.activity;

/**
 * 音频课
 */
public class AudioCourseActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "音频课";
    }
}
