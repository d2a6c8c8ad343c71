/*
 * Double-teacher lesson screen: it takes a CourseWareInfoEntity extra, shows its course-ware name
 * as the title, and lets the user collapse or restore their own small window over the teacher's
 * picture. startToActivity launches it with that extra.
 */
package com.branebex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branebex.android.R;
import com.branebex.android.entity.CourseWareInfoEntity;

/**
 * 双师课: the teacher's picture with the student's own small window over it.
 */
public class DoubleTeacherActivity extends AppCompatActivity {

    FrameLayout mFlTeacher;
    ImageView mImgBack;
    FrameLayout mFlMe;
    ImageView mImgSwitch;
    ImageView mImgCamera;
    ImageView mImgLarge;
    ImageView mImgSmall;
    FrameLayout mLLMe;

    private CourseWareInfoEntity courseDetailEntity;

    public static void startToActivity(Activity activity, CourseWareInfoEntity courseDetailEntity) {
        Intent intent = new Intent(activity, DoubleTeacherActivity.class);
        // The entity travels as a Serializable extra under the key courseDetailEntity, which
        // onCreate reads back by the same key.
        intent.putExtra("courseDetailEntity", courseDetailEntity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_teacher);
        ButterKnife.bind(this);
        // Precondition: the extra must be present, since the title line dereferences it right
        // away.
        courseDetailEntity = (CourseWareInfoEntity) getIntent().getSerializableExtra("courseDetailEntity");
        ((TextView) findViewById(R.id.tv_title)).setText(courseDetailEntity.getData().getCourseWareName());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Img_back:
                finish();
                break;
            case R.id.Img_small:
                // 收起自己的小窗
                mLLMe.setVisibility(View.GONE);
                mImgLarge.setVisibility(View.VISIBLE);
                break;
            case R.id.Img_large:
                // Restores the small window and hides the restore button, the exact reverse of
                // Img_small.
                mLLMe.setVisibility(View.VISIBLE);
                mImgLarge.setVisibility(View.GONE);
                break;
        }
    }
}
