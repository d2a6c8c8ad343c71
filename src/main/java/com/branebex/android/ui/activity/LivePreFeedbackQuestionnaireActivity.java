/*
 * A plain page titled 课前问卷 that lists the extras it was opened with.
 */
package com.branebex.android.ui.activity;

/**
 * 课前问卷
 */
public class LivePreFeedbackQuestionnaireActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "课前问卷";
    }
}
