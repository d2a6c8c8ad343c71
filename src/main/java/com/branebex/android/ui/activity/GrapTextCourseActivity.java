/*
 * Image-text course screen: it reads a CourseWareInfoEntity extra named courseDetailEntity, shows
 * its course-ware name as the title, and handles back plus a local collect toggle.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branebex.android.R;
import com.branebex.android.entity.CourseWareInfoEntity;

/**
 * 图文课
 */
public class GrapTextCourseActivity extends AppCompatActivity {

    ImageView iv_back;
    TextView tv_course_title;
    ImageView iv_course_collect;
    ImageView iv_course_share;
    ListView web_modular_webview;
    RelativeLayout rl_doc_not_allow_look;
    TextView tv_retry;

    private CourseWareInfoEntity courseDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grap_text_course);
        // Bind before the title line, which uses tv_course_title.
        ButterKnife.bind(this);
        // Precondition: the extra must be set, since the next line dereferences it.
        courseDetailEntity = (CourseWareInfoEntity) getIntent().getSerializableExtra("courseDetailEntity");
        tv_course_title.setText(courseDetailEntity.getData().getCourseWareName());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_course_collect:
                // Only flips the icon's selected state; nothing is sent to the server here.
                iv_course_collect.setSelected(!iv_course_collect.isSelected());
                break;
        }
    }
}
