/*
 * Shows the user's own courses on the home screen. Each row shows the course name and a cover
 * image. Tapping a row opens the course list screen with the course id, name and cover in a
 * Bundle. Every row uses the same layout.
 */
package com.branebex.android.ui.adapter.study;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.branebex.android.R;
import com.branebex.android.base.adapter.BaseDelegateAdapter;
import com.branebex.android.base.adapter.ViewHolder;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.MyClassifyListEntity;
import com.branebex.android.ui.activity.CourseListActivity;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.GlideUtils;

/**
 * 首页我的课程列表adapter
 */

public class HomeMyCourseAdapter extends BaseDelegateAdapter<MyClassifyListEntity.DataBean.CourseSubListBean> {
    @Override
    public void convert(final ViewHolder holder, final MyClassifyListEntity.DataBean.CourseSubListBean data, int position) {
        holder.setText(R.id.tv_title, data.getCourseName());

        // The cover is a relative path, so BASE_URL is prefixed before Glide loads it into the
        // row's image view.
        GlideUtils.load(holder.getContext(), AppConstant.BASE_URL + data.getCover()).into((ImageView) holder.getView(R.id.iv));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // CourseListActivity receives these values under the keys courseid, title and
                // cover.
                bundle.putInt("courseid", data.getCourseId());
                //传入数据与页面
                bundle.putString("title",data.getCourseName());
                bundle.putString("cover",data.getCover());
                AppTools.startForwardActivity(holder.getContext(), CourseListActivity.class, bundle, false);
            }
        });

    }

    @Override
    public int inflaterLayout(int position) {
        return R.layout.home_my_course_item;
    }


}
