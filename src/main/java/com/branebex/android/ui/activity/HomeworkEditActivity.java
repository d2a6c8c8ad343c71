/*
 * Homework annotation screen: it inflates the editing layout, binds its pen, colour pen, eraser,
 * area and clear buttons, image list and doodle container, and closes when the close area is
 * tapped.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branebex.android.R;
import com.branebex.android.customview.MyRadioButton;

/**
 * 作业批注: the pen tools over the doodle area. The doodle itself is not drawn here.
 */
public class HomeworkEditActivity extends AppCompatActivity {

    MyRadioButton mRbPen;
    MyRadioButton mRbColorpen;
    MyRadioButton mRbRubber;
    MyRadioButton mRbArea;
    MyRadioButton mRbClear;
    RadioGroup mRg;
    RecyclerView mRvImgs;
    FrameLayout mDoodleContainer;
    LinearLayout mLLTitle;
    LinearLayout mLLClose;
    TextView mTvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_edit);
        // Bind right after setContentView so the fields refer to this layout's views.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Any other view id falls through the switch and is ignored.
            case R.id.LL_close:
                finish();
                break;
        }
    }
}
