/*
 * Plain screen that differs from its base only by its title.
 */
package com.branebex.android.ui.activity;

/**
 * 提问
 */
public class AnswerListActivity extends PlainActivity {

    @Override
    String getPlainTitle() {
        return "提问";
    }
}
