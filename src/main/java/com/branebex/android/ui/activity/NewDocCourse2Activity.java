/*
 * Opens a document course. onCreate takes the CourseWareInfoEntity passed under
 * "courseDetailEntity" and shows its course-ware name. onViewClicked closes the page, or shows and
 * hides the course catalogue.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branebex.android.R;
import com.branebex.android.entity.CourseWareInfoEntity;

/**
 * 文档课, opened by AppTools.GoToWdk.
 */
public class NewDocCourse2Activity extends AppCompatActivity {

    FrameLayout frameLayout;
    ExpandableListView lv_course_list;
    TextView tv_course_title;
    LinearLayout llBtms;
    ImageView iv_pictures;
    FrameLayout multi_media_container;
    LinearLayout ll_cant_look_container;
    ImageView iv_no_content;
    LinearLayout ll_title_layout;
    CheckBox iv_doc_fullscreen;
    TextView tv_document_name;
    View fl_child_container;
    ImageView imgShowit;
    ImageView imgLMiss;
    RelativeLayout rlTops;
    TextView tvNowNums;
    TextView tvAllnums;
    ImageView imgBefore;
    ImageView imgAfter;
    RelativeLayout rlBottomBar;
    TextView tv_nofile;

    private CourseWareInfoEntity courseDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_doc_course2);
        ButterKnife.bind(this);
        // The opening screen must pass this extra; without it, the next line gets null and throws.
        courseDetailEntity = (CourseWareInfoEntity) getIntent().getSerializableExtra("courseDetailEntity");
        tv_course_title.setText(courseDetailEntity.getData().getCourseWareName());
    }

    /**
     * Only three ids act; any other tap leaves the layout unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The two arrows swap: after opening, only the collapse arrow shows, and after
            // closing, only the expand arrow, so each tap offers the opposite action.
            case R.id.img_showit://展开目录
                lv_course_list.setVisibility(View.VISIBLE);
                imgShowit.setVisibility(View.GONE);
                imgLMiss.setVisibility(View.VISIBLE);
                break;
            case R.id.img_l_miss://收起目录
                lv_course_list.setVisibility(View.GONE);
                imgShowit.setVisibility(View.VISIBLE);
                imgLMiss.setVisibility(View.GONE);
                break;
        }
    }
}
