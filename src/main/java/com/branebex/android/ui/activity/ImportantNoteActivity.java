/*
 * Shows the 重要提示 screen with a title bar whose back arrow closes it. The title and right areas of
 * the bar are given listeners that do nothing.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branebex.android.R;

/**
 * 重要提示
 */
public class ImportantNoteActivity extends AppCompatActivity {

    TitleBar tbTitleBar;
    TextView tvTo;
    TextView tv_contents;
    FrameLayout mViewParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_note);
        // tbTitleBar is used right after this call, so the binding step must have set it or
        // onCreate throws a null pointer.
        ButterKnife.bind(this);
        tbTitleBar.setTitle("重要提示");
        tbTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The page ends through finish(), so the screen below it in the task shows again.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }
}
