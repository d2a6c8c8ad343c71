/*
 * Fills a two-level expandable list of course sections and their course wares, with the animated
 * expand and collapse coming from the base adapter. The caller passes two parallel structures
 * through setData. GroupItem and ChildItem give titles and child counts, and the ListBean list,
 * indexed by the same group and child positions, gives each ware's type, times, progress and
 * payment state. getRealChildView picks a live or file-type layout, a title prefix, colors and
 * progress bars, then attaches a click handler. That handler either passes the positions to
 * OnlittleitemClickListener or asks the user to enroll. Progress bar widths are set later, in
 * posted runnables, once layout has measured the track views.
 */
package com.branebex.android.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.entity.CourseByIdWaresEntity;
import com.branebex.android.ui.activity.PayCourseActivity;
import com.branebex.android.ui.dialog.DialogAffirm;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.DateTimeUtils;
import com.branebex.android.utils.StringUtils;
import com.branebex.android.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * setData must be called before the list asks for any row, because every count and view method
 * reads items or list directly.
 */
public class AudioCourseListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * Used for inflating, for colors and drawables, for the enrollment dialog and for starting
     * PayCourseActivity.
     */
    private final Activity context;
    private List<GroupItem> items;
    /**
     * Receives play requests from child taps and must be set before a playable row is tapped,
     * since the row click handler calls it directly.
     */
    private OnlittleitemClickListener onlittleitemClickListener;
    /**
     * Time in epoch milliseconds of the last click that isFastClick let through; it stays 0 until
     * the first one.
     */
    private long lastClickTime;
    /**
     * Chooses which callback a play tap reaches: onOrderPlayClickListener when true,
     * onNoOrderPlayClickListener otherwise.
     */
    private boolean isorderplay;
    /**
     * Per-section course data. list.get(g).getCourseWares().get(c) must exist for every child c
     * that items lists under group g.
     */
    private List<CourseByIdWaresEntity.DataBean.ListBean> list;


    public AudioCourseListAdapter(Activity ctx) {
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores references to both lists and the flag. It does not call notifyDataSetChanged itself.
     */
    public void setData(List<GroupItem> items, List<CourseByIdWaresEntity.DataBean.ListBean> list, boolean isorderplay) {
        this.items = items;
        this.list = list;
        this.isorderplay = isorderplay;
    }

    /**
     * Returns the same list reference given to setData, so changes made through it change what
     * rows show on their next bind.
     */
    public List<CourseByIdWaresEntity.DataBean.ListBean> getData() {
        return list;
    }

    /**
     * Display data for one row. The row title is built from tv_course_item_title, and the
     * remaining row details are read from the matching course ware in list.
     */
    public static class ChildItem {
        //标题
        public String tv_course_item_title;
        public String iv_course_item_content;
        //封面、照片
        public String course_item_cover, course_item_photo;
        public String course_item_realname;
        public int popularityCount;
    }

    /**
     * One section: title is shown in the group header, and items.size() is the child count
     * reported to the list.
     */
    public static class GroupItem {
        //标题
        public String title;
        public String course_numbers;
        public List<ChildItem> items = new ArrayList<>();
    }

    /**
     * View references looked up once when a row layout is inflated and then kept as the view's
     * tag, so recycled rows skip findViewById.
     */
    private static class ChildHolder {
        TextView tv_video_title;
        TextView tv_video_time;
        TextView tv_video_teacher;
        ImageView iv_video_type;
        LinearLayout ll_donut_progress, ll_learnning_progress;
        FrameLayout fl_live_rate,fl_record_progress;
        FrameLayout fl_learnning_rate;
        LinearLayout fl_live_rate_container;
        TextView tv_courselist_live_rate, tv_courselist_record_rate, tv_courselist_learnning_rate;
        TextView tv_video_live_rate_title,tv_video_record_rate_title,tv_video_record_learnning_title;
        ImageView iv_live_rate,iv_record_rate,iv_learnning_rate;
    }

    /**
     * Header views cached the same way as ChildHolder.
     */
    private static class GroupHolder {
        TextView title;
        TextView tv_courselist_course_number;
        ImageView iv_video_title_right;
    }

    @Override
    public ChildItem getChild(int groupPosition, int childPosition) {
        // Reads from items, not from list, so the two structures must agree on positions.
        return items.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are child positions, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        ChildItem item = getChild(groupPosition, childPosition);
        // A layout is inflated only when no recycled view is given; the holder lookups happen only
        // in this case.
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.item_video_coursetlist_list, parent,
                    false);
            holder.tv_video_title = (TextView) convertView.findViewById(R.id.tv_video_title);
            holder.tv_video_time = convertView.findViewById(R.id.tv_video_time);
            holder.tv_video_teacher = convertView.findViewById(R.id.tv_video_teacher);

            holder.ll_learnning_progress = convertView.findViewById(R.id.ll_learnning_progress);
            holder.fl_live_rate_container = convertView.findViewById(R.id.fl_live_rate_container);
            holder.ll_donut_progress = convertView.findViewById(R.id.ll_donut_progress);
            holder.fl_live_rate = convertView.findViewById(R.id.fl_live_rate);
            holder.tv_courselist_live_rate = convertView.findViewById(R.id.tv_courselist_live_rate);
            holder.iv_live_rate = convertView.findViewById(R.id.iv_live_rate);
            holder.fl_record_progress = convertView.findViewById(R.id.fl_record_progress);
            holder.fl_learnning_rate = convertView.findViewById(R.id.fl_learnning_rate);
            holder.tv_courselist_record_rate = convertView.findViewById(R.id.tv_courselist_record_rate);
            holder.tv_courselist_learnning_rate = convertView.findViewById(R.id.tv_courselist_learnning_rate);
            holder.tv_video_live_rate_title = convertView.findViewById(R.id.tv_video_live_rate_title);
            holder.tv_video_record_rate_title = convertView.findViewById(R.id.tv_video_record_rate_title);
            holder.tv_video_record_learnning_title = convertView.findViewById(R.id.tv_video_record_learnning_title);
            holder.iv_record_rate = convertView.findViewById(R.id.iv_record_rate);
            holder.iv_learnning_rate = convertView.findViewById(R.id.iv_learnning_rate);

            holder.iv_video_type = (ImageView) convertView.findViewById(R.id.iv_video_type);

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Course-ware detail comes from list at the same positions that item came from, so both
        // structures must have the same shape.
        CourseByIdWaresEntity.DataBean.ListBean.CourseWaresBean courseWaresBean = list.get(groupPosition).getCourseWares().get(childPosition);
        String court_type = courseWaresBean.getCourseWareType();
        // The averages are cast to int, which drops the fraction: 0.9 becomes 0 and hides its bar,
        // and 99.6 becomes 99.
        int livePercentAvg = (int) courseWaresBean.getLivePercentAvg();
        int percentAvg = (int) courseWaresBean.getPercentAvg();
        //重置为默认颜色
        holder.tv_video_time.setTextColor(context.getResources().getColor(R.color.textColor_666));
        holder.tv_video_teacher.setTextColor(context.getResources().getColor(R.color.textColor_666));
        holder.tv_video_live_rate_title.setTextColor(context.getResources().getColor(R.color.textColor_333));
        holder.tv_video_record_rate_title.setTextColor(context.getResources().getColor(R.color.textColor_333));
        holder.tv_video_record_learnning_title.setTextColor(context.getResources().getColor(R.color.textColor_333));
        holder.tv_courselist_live_rate.setTextColor(context.getResources().getColor(R.color.textColor_333));
        holder.tv_courselist_record_rate.setTextColor(context.getResources().getColor(R.color.textColor_333));
        holder.tv_courselist_learnning_rate.setTextColor(context.getResources().getColor(R.color.textColor_333));

        // Bar fills return to their normal drawables for the same reason, and the gray branches
        // below swap them again.
        holder.iv_live_rate.setBackground(context.getResources().getDrawable(R.drawable.shape_controller2_blue));

        holder.iv_record_rate.setBackground(context.getResources().getDrawable(R.drawable.shape_controller2_green));

        holder.iv_learnning_rate.setBackground(context.getResources().getDrawable(R.drawable.shape_controller2_yellow));
        long currentTimeStamp = courseWaresBean.getTimeStamp();
        long gmtCourseStartTimeStamp = courseWaresBean.getGmtCourseStartTimeStamp();
        // A zero server time falls back to the device clock.
        if (currentTimeStamp == 0) {
            currentTimeStamp = System.currentTimeMillis();
        }
        long gmtCourseEndTimeStamp = courseWaresBean.getGmtCourseEndTimeStamp();
        // A zero end timestamp falls back to getGmtCourseEnd.
        if (gmtCourseEndTimeStamp == 0) {
            gmtCourseEndTimeStamp = courseWaresBean.getGmtCourseEnd();
        }

        // These six type codes take the live layout. Any other value goes to the file-type layout,
        // which is keyed on the source suffix.
        if (court_type.equals("1") || court_type.equals("2") || court_type.equals("3")
                || court_type.equals("4") || court_type.equals("5") || court_type.equals("11")) {
            // Live wares get the live title prefix, and the listening-progress row, which only the
            // non-live branch fills, is hidden.
            holder.tv_video_title.setText("【直播】" + item.tv_course_item_title);
            holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_classing2));
            holder.ll_learnning_progress.setVisibility(View.GONE);//听课隐藏
            //直播进度条
            if (livePercentAvg < 1) {
                // Below 1 percent, including 0, the whole live bar row is hidden.
                holder.fl_live_rate_container.setVisibility(View.GONE);
            } else {
                // Values above 100 are clamped so the fill never exceeds its track; 130 shows as
                // 100%.
                if (livePercentAvg > 100) {
                    livePercentAvg = 100;
                }
                holder.tv_courselist_live_rate.setText(livePercentAvg + "%");
                //父布局测量完成后按其宽度设置进度条宽度
                // The bar width depends on the container's measured width, which is not known
                // during binding, so it is set in a posted runnable.
                holder.fl_live_rate.post(new LiveRateRunnable1(courseWaresBean, holder, livePercentAvg));
                holder.fl_live_rate_container.setVisibility(View.VISIBLE);
            }
            // Replay progress uses the same cutoff and clamp as the live bar, drawn in the record
            // track.
            if (percentAvg < 1) {
                //回看进度
                holder.ll_donut_progress.setVisibility(View.GONE);
            } else {
                if (percentAvg > 100) {
                    percentAvg = 100;
                }
                holder.fl_record_progress.post(new LiveRateRunnable2(courseWaresBean, holder, percentAvg));

                holder.tv_courselist_record_rate.setText(percentAvg + "%");

                holder.ll_donut_progress.setVisibility(View.VISIBLE);
            }
            // Before the end time the row keeps the active title color and icon. From the end time
            // on, the replay policy decides between the normal ended style and the grayed one.
            if (currentTimeStamp < gmtCourseEndTimeStamp) {
                //未开始和直播中
                holder.tv_video_title.setTextColor(context.getResources().getColor(R.color.textColor_269));
                holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_classing2));
            } else {
                //已结束，按回看策略处理
                String setBackView = courseWaresBean.getAllowBackView();
                // Replay is possible only when the value contains a comma. Only the second
                // comma-separated piece is read, as a date string, after stripping ] and " and
                // spaces. For example, [a,"b"] yields b, and a missing second piece (a trailing
                // comma) reads as an empty one. Any value without a comma, including null or
                // empty, means no replay.
                if (!TextUtils.isEmpty(setBackView) && setBackView.contains(",")) {
                    // split drops trailing empty pieces, so a value made only of commas gives zero
                    // pieces, and a value like a, gives one.
                    String[] sortType = setBackView.split(",");
                    // Zero pieces are shown like an ended row that can still be replayed.
                    if (sortType.length == 0) {
                        holder.tv_video_title.setTextColor(context.getResources().getColor(R.color.textColor_333));
                        holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_look2));
                    } else {
                        if (sortType.length == 1) {
                            // Pads a missing second piece with an empty one so that index 1 can be
                            // read below.
                            sortType = new String[]{sortType[0], ""};
                        }
                        if (sortType[1] != null) {
                            sortType[1] = sortType[1].replace("]", "").replace("\"", "").trim();//移除]和"";
                            long sortTypeStamp = 0;
                            if (!TextUtils.isEmpty(sortType[1])) {
                                //计算策略回看时间
                                sortTypeStamp = StringUtils.dateToStamp(sortType[1]);
                            } else {
                                // With no date, the deadline becomes 1.2 times the start stamp; a
                                // start of 1000 gives 1200.
                                sortTypeStamp = (long) (1.2 * gmtCourseStartTimeStamp);
                            }
                            // The checks run in this order: before the start time, past the
                            // deadline, then inside the replay window. Only a row past its
                            // deadline is grayed in its text, icon and every bar.
                            if (currentTimeStamp < gmtCourseStartTimeStamp) {
                                holder.tv_video_title.setTextColor(context.getResources().getColor(R.color.textColor_333));
                                holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_look2));
                            } else if (currentTimeStamp > sortTypeStamp) {
                                //超过回看时间了
                                holder.tv_video_title.setTextColor(context.getResources().getColor(R.color.textColor_999));
                                holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_notlook2));
                                holder.tv_video_live_rate_title.setTextColor(context.getResources().getColor(R.color.textColor_999));
                                holder.tv_video_record_rate_title.setTextColor(context.getResources().getColor(R.color.textColor_999));
                                holder.tv_video_record_learnning_title.setTextColor(context.getResources().getColor(R.color.textColor_999));
                                holder.tv_courselist_live_rate.setTextColor(context.getResources().getColor(R.color.textColor_999));
                                holder.tv_courselist_record_rate.setTextColor(context.getResources().getColor(R.color.textColor_999));
                                holder.tv_courselist_learnning_rate.setTextColor(context.getResources().getColor(R.color.textColor_999));
                                holder.tv_video_time.setTextColor(context.getResources().getColor(R.color.textColor_999));
                                holder.tv_video_teacher.setTextColor(context.getResources().getColor(R.color.textColor_999));

                                // Bar fills switch to the same gray drawable that is used when
                                // there is no replay policy.
                                holder.iv_live_rate.setBackground(context.getResources().getDrawable(R.drawable.cor_2_popowin_ccc));

                                holder.iv_record_rate.setBackground(context.getResources().getDrawable(R.drawable.cor_2_popowin_ccc));

                                holder.iv_learnning_rate.setBackground(context.getResources().getDrawable(R.drawable.cor_2_popowin_ccc));
                            } else {
                                //回看期内
                                holder.tv_video_title.setTextColor(context.getResources().getColor(R.color.textColor_333));
                                holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_look2));
                            }
                        }
                    }
                } else {
                    //无回看策略，不可回看
                    holder.tv_video_title.setTextColor(context.getResources().getColor(R.color.textColor_999));
                    holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_notlook2));
                    holder.tv_video_live_rate_title.setTextColor(context.getResources().getColor(R.color.textColor_999));
                    holder.tv_video_record_rate_title.setTextColor(context.getResources().getColor(R.color.textColor_999));
                    holder.tv_video_record_learnning_title.setTextColor(context.getResources().getColor(R.color.textColor_999));
                    holder.tv_courselist_live_rate.setTextColor(context.getResources().getColor(R.color.textColor_999));
                    holder.tv_courselist_record_rate.setTextColor(context.getResources().getColor(R.color.textColor_999));
                    holder.tv_courselist_learnning_rate.setTextColor(context.getResources().getColor(R.color.textColor_999));
                    holder.tv_video_time.setTextColor(context.getResources().getColor(R.color.textColor_999));
                    holder.tv_video_teacher.setTextColor(context.getResources().getColor(R.color.textColor_999));

                    holder.iv_live_rate.setBackground(context.getResources().getDrawable(R.drawable.cor_2_popowin_ccc));

                    holder.iv_record_rate.setBackground(context.getResources().getDrawable(R.drawable.cor_2_popowin_ccc));

                    holder.iv_learnning_rate.setBackground(context.getResources().getDrawable(R.drawable.cor_2_popowin_ccc));

                }


            }

        } else {

            // Suffix matching is exact and case sensitive, so MP3 or Mp4 falls through to the
            // document case.
            if (courseWaresBean.getSourceSuffix() == null || courseWaresBean.getSourceSuffix().equals("")) {//不存在的类型不要
                // no type mark, and nothing left from the row this view showed before
                holder.tv_video_title.setText(item.tv_course_item_title);
                holder.iv_video_type.setBackground(null);
            } else if (courseWaresBean.getSourceSuffix().equals("mp3")) {
                //音频
                holder.tv_video_title.setText("【音频】" + item.tv_course_item_title);
                holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_mp32));

            } else if (courseWaresBean.getSourceSuffix().equals("flv") || courseWaresBean.getSourceSuffix().equals("mp4") || courseWaresBean.getSourceSuffix().equals("avi")
                    || courseWaresBean.getSourceSuffix().equals("swf") || courseWaresBean.getSourceSuffix().equals("mov")
                    || courseWaresBean.getSourceSuffix().equals("wmv") || courseWaresBean.getSourceSuffix().equals("mpg")
                    || courseWaresBean.getSourceSuffix().equals("rmvb")) {
                //视频
                holder.tv_video_title.setText("【视频】" + item.tv_course_item_title);
                holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_video2));
            } else {
                //文档
                holder.tv_video_title.setText("【文档】" + item.tv_course_item_title);
                // Any other non-empty suffix is treated as a document.
                holder.iv_video_type.setBackground(context.getResources().getDrawable(R.drawable.ic_video_doc2));
            }
            // Same 1-to-100 rule as the live bars: 0.5 hides the row, and 250 shows 100%.
            if (percentAvg < 1) {
                holder.ll_learnning_progress.setVisibility(View.GONE);
            } else {
                if (percentAvg > 100) {
                    percentAvg = 100;
                }
                holder.tv_courselist_learnning_rate.setText(percentAvg + "%");
                //听课进度
                // Made visible before the width is read. A view that stays GONE reports a width of
                // 0, which would give a 0-pixel bar.
                holder.ll_learnning_progress.setVisibility(View.VISIBLE);
                holder.fl_learnning_rate.post(new LiveRateRunnable3(courseWaresBean, holder, percentAvg));
            }
            // The live-only rows are hidden here because a recycled view may still show them from
            // a live row.
            holder.ll_donut_progress.setVisibility(View.GONE);//直播隐藏
            holder.fl_live_rate_container.setVisibility(View.GONE);//直播隐藏
            // Non-live rows use the 666 color for title, time and teacher. This overrides any
            // title color that a live row left on a recycled view.
            holder.tv_video_title.setTextColor(context.getResources().getColor(R.color.textColor_666));
            holder.tv_video_time.setTextColor(context.getResources().getColor(R.color.textColor_666));
            holder.tv_video_teacher.setTextColor(context.getResources().getColor(R.color.textColor_666));
        }

        // The start time is shown for every type, formatted to the minute with the pattern
        // yyyy-MM-dd HH:mm.
        holder.tv_video_time.setText("" + DateTimeUtils.format(courseWaresBean.getGmtCourseStartTimeStamp(), "yyyy-MM-dd HH:mm"));
        holder.tv_video_teacher.setText(courseWaresBean.getRealName());


        // A new listener is attached on each bind so that the captured positions and course ware
        // match the row now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-empty audition setting lets the tap play without any payment check.
                if (!TextUtils.isEmpty(courseWaresBean.getVideoAuditionSet())) {
                    if (isorderplay) {
                        onlittleitemClickListener.onOrderPlayClickListener(groupPosition, childPosition);
                    } else {
                        onlittleitemClickListener.onNoOrderPlayClickListener(groupPosition, childPosition);
                    }

                } else {
                    // An unpaid ware without an audition setting opens a confirm dialog instead of
                    // playing.
                    if (!courseWaresBean.isIsPay()) {
                        DialogAffirm.Builder mBuilder = new DialogAffirm.Builder(context).setContent("您还未报名此课程，请先报名").setConfirm("立即报名");
                        mBuilder.create().show();
                        mBuilder.getDialogConfirm().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming opens PayCourseActivity with the ware's course id and
                                // a courseType of 1.
                                Bundle bundle = new Bundle();
                                bundle.putInt("courseid", courseWaresBean.getCourseId());
                                bundle.putString("courseType", "1");

                                AppTools.startForwardActivity(context, PayCourseActivity.class, bundle, true);
                            }
                        });
                    } else {
                        // Paid wares play through the same two callbacks, chosen by isorderplay.
                        if (isorderplay) {
                            onlittleitemClickListener.onOrderPlayClickListener(groupPosition, childPosition);
                        } else {
                            onlittleitemClickListener.onNoOrderPlayClickListener(groupPosition, childPosition);
                        }

                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Returns true when the previous accepted click was under 1500 ms ago, and records the time
     * only when it returns false. With clicks at 0, 1000 and 1600 ms, the results are false, true,
     * false: the third click is measured from 0, because the second one was not recorded.
     */
    public synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) < 1500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Sets the listening fill to percentAvg percent of the fl_learnning_rate width; 45 percent of
     * 300 pixels gives 135. It runs through post so that the width read is the measured one.
     */
    private class LiveRateRunnable3 implements Runnable {
        private final CourseByIdWaresEntity.DataBean.ListBean.CourseWaresBean courseWaresBean;
        private final ChildHolder holder;
        private final int percentAvg;

        public LiveRateRunnable3(CourseByIdWaresEntity.DataBean.ListBean.CourseWaresBean courseWaresBean, ChildHolder holder, int percentAvg) {
            this.courseWaresBean = courseWaresBean;
            this.holder = holder;
            this.percentAvg = percentAvg;
        }

        @Override
        public void run() {
            final int width = holder.fl_learnning_rate.getWidth();
            // The product is truncated to whole pixels: 33 percent of 250 is 82.5, which gives 82.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (width * (percentAvg / 100f)), FrameLayout.LayoutParams.MATCH_PARENT);
            holder.iv_learnning_rate.setLayoutParams(lp);
        }
    }

    /**
     * Same calculation for the replay fill inside fl_record_progress.
     */
    private class LiveRateRunnable2 implements Runnable {
        private final CourseByIdWaresEntity.DataBean.ListBean.CourseWaresBean courseWaresBean;
        private final ChildHolder holder;
        private final int percentAvg;

        public LiveRateRunnable2(CourseByIdWaresEntity.DataBean.ListBean.CourseWaresBean courseWaresBean, ChildHolder holder, int percentAvg) {
            this.courseWaresBean = courseWaresBean;
            this.holder = holder;
            this.percentAvg = percentAvg;
        }

        @Override
        public void run() {
            final int width = holder.fl_record_progress.getWidth();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (width * (percentAvg / 100f)), FrameLayout.LayoutParams.MATCH_PARENT);
            holder.iv_record_rate.setLayoutParams(lp);
        }
    }

    /**
     * Same calculation for the live fill inside fl_live_rate. The width is read as a float, but
     * the pixel result is still truncated by the int cast.
     */
    private class LiveRateRunnable1 implements Runnable {
        private final CourseByIdWaresEntity.DataBean.ListBean.CourseWaresBean courseWaresBean;
        private final ChildHolder holder;
        private final int livePercentAvg;

        public LiveRateRunnable1(CourseByIdWaresEntity.DataBean.ListBean.CourseWaresBean courseWaresBean, ChildHolder holder, int livePercentAvg) {
            this.courseWaresBean = courseWaresBean;
            this.holder = holder;
            this.livePercentAvg = livePercentAvg;
        }

        @Override
        public void run() {
            final float width = holder.fl_live_rate.getWidth();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (width * (livePercentAvg / 100f)), FrameLayout.LayoutParams.MATCH_PARENT);
            holder.iv_live_rate.setLayoutParams(lp);

        }
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The child count comes from items, so it must match the course-ware count in list for
        // that group.
        return items.get(groupPosition).items.size();
    }

    @Override
    public GroupItem getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count comes from items, so list needs at least this many entries.
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Binds a section header. Only the title text and the expand arrow are set on each call.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder holder;
        GroupItem item = getGroup(groupPosition);
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.item_video_courselist_group, parent,
                    false);
            holder.title = (TextView) convertView.findViewById(R.id.textTitle);
            holder.iv_video_title_right = convertView.findViewById(R.id.iv_video_title_right);

            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.title.setText(item.title);
        // The arrow follows isExpanded on every bind, so a recycled header never keeps the icon
        // from its previous state.
        if (isExpanded) {
            holder.iv_video_title_right.setBackground(context.getResources().getDrawable(R.drawable.ic_video_down));
        } else {
            holder.iv_video_title_right.setBackground(context.getResources().getDrawable(R.drawable.ic_video_right));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every row reports itself selectable. Taps are handled by the click listener that
        // getRealChildView puts on each row.
        return true;
    }

    public OnlittleitemClickListener getOnlittleitemClickListener() {
        return onlittleitemClickListener;
    }

    /**
     * Must be set before a playable row is tapped, since the row click handler calls the listener
     * directly.
     */
    public void setOnlittleitemClickListener(OnlittleitemClickListener onlittleitemClickListener) {
        this.onlittleitemClickListener = onlittleitemClickListener;
    }

    /**
     * Both callbacks get the tapped group and child positions, and isorderplay decides which one
     * is called.
     */
    public interface OnlittleitemClickListener {
        void onOrderPlayClickListener(int groupPosition, int childPosition);

        void onNoOrderPlayClickListener(int groupPosition, int childPosition);
    }
}
