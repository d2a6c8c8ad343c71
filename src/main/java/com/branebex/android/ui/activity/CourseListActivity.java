/*
 * Course catalogue screen: it reads courseid, title and cover from the Intent, shows the title and
 * cover, then requests the course's wares and fills an expandable list with one group per chapter
 * and one child per ware. Both ordered and unordered play taps open the tapped ware by its id
 * through a HomePublicClassAdapter. The request sends the saved token as a header.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.CourseByIdWaresEntity;
import com.branebex.android.http.ExSimpleCallBack;
import com.branebex.android.ui.adapter.AudioCourseListAdapter;
import com.branebex.android.ui.adapter.study.HomePublicClassAdapter;
import com.branebex.android.utils.GlideUtils;
import com.branebex.android.utils.SharePreUtil;
import com.branebex.android.widget.AnimatedExpandableListView;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录：一门课程的课件，按章节分组（首页“我的课程”打开，extras: courseid、title、cover）。
 */
public class CourseListActivity extends BaseEyeActivity {

    TextView tv_title;
    ImageView iv;
    AnimatedExpandableListView lv_course_list;
    private AudioCourseListAdapter adapter;
    private int courseid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        tv_title = findViewById(R.id.tv_title);
        iv = findViewById(R.id.iv);
        lv_course_list = findViewById(R.id.lv_course_list);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        // Defaults to 0 when the extra is absent, and that 0 is then sent as the courseId.
        courseid = getIntent().getIntExtra("courseid", 0);
        tv_title.setText(getIntent().getStringExtra("title"));
        // cover 是相对 BASE_URL 的路径
        GlideUtils.load(this, AppConstant.BASE_URL + getIntent().getStringExtra("cover")).into(iv);

        adapter = new AudioCourseListAdapter(this);
        // 课件按类型打开，与首页公开课相同
        final HomePublicClassAdapter wareOpener = new HomePublicClassAdapter(this);
        // Register the listener before the request, so taps work as soon as the list appears.
        adapter.setOnlittleitemClickListener(new AudioCourseListAdapter.OnlittleitemClickListener() {
            @Override
            public void onOrderPlayClickListener(int groupPosition, int childPosition) {
                // Ordered play just delegates, so both kinds of tap behave the same.
                onNoOrderPlayClickListener(groupPosition, childPosition);
            }

            @Override
            public void onNoOrderPlayClickListener(int groupPosition, int childPosition) {
                // Positions index the adapter's data: the group picks the chapter and the child
                // picks the ware, and the int id becomes a String by concatenation. For example,
                // group 1, child 0 opens the first ware of the second chapter.
                wareOpener.getCourseWareDetail(adapter.getData().get(groupPosition).getCourseWares().get(childPosition).getCourseWareId() + "");
            }
        });
        // Called last, after the adapter and its listener exist, because the success path uses
        // both.
        getCourseWareList();
    }

    private void getCourseWareList() {
        EasyHttp.get("/api/course/getCourseWareList")
                .params("courseId", courseid + "")
                .headers("token", (String) SharePreUtil.getData(this, AppConstant.TOKEN, ""))
                .execute(new ExSimpleCallBack<CourseByIdWaresEntity>(this) {
                    @Override
                    public void onSuccess(CourseByIdWaresEntity entity) {
                        // Assumes data and its list are present, since setCourseWares iterates the
                        // list directly.
                        setCourseWares(entity.getData().getList());
                    }
                });
    }

    /**
     * 章节为组、课件为子项；adapter 按同一位置从 list 取课件，两者一一对应。
     */
    private void setCourseWares(List<CourseByIdWaresEntity.DataBean.ListBean> list) {
        List<AudioCourseListAdapter.GroupItem> items = new ArrayList<>();
        // Groups follow the server's chapter order, which keeps the group positions aligned with
        // the entries in list.
        for (CourseByIdWaresEntity.DataBean.ListBean chapter : list) {
            AudioCourseListAdapter.GroupItem group = new AudioCourseListAdapter.GroupItem();
            group.title = chapter.getChapterName();
            for (CourseByIdWaresEntity.DataBean.ListBean.CourseWaresBean ware : chapter.getCourseWares()) {
                AudioCourseListAdapter.ChildItem child = new AudioCourseListAdapter.ChildItem();
                child.tv_course_item_title = ware.getCourseWareName();
                group.items.add(child);
            }
            items.add(group);
        }
        // Hand over both the display items and the raw list, in matching order.
        adapter.setData(items, list, false);
        // Set the adapter before expanding, because expandGroup works on the groups the adapter
        // supplies.
        lv_course_list.setAdapter(adapter);
        // 加载后展开全部章节
        for (int i = 0; i < items.size(); i++) {
            lv_course_list.expandGroup(i);
        }
    }
}
