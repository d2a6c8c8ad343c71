/*
 * Binds course-ware list entries into rows showing the course name, a name field, a start time and
 * a badge that depends on the class state, then handles taps by fetching the course details and
 * opening a matching screen. convert fills and resets the row views. A tap runs
 * getCourseWareDetail, whose success goes to dealCourseWareType. Types 10, 2 and 11 open directly
 * there, and every other type goes through getFeedbackQuestionnaire, which either opens a
 * questionnaire screen or hands over to noFeedbackTostartActivity. The only state shared across
 * these steps is the activity held in context and the day captured when the adapter is built.
 */
package com.branebex.android.ui.adapter.study;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.TextView;

import com.android.sloadingindicatorview.SLoadingIndicatorView;
import com.branebex.android.R;
import com.branebex.android.base.adapter.BaseDelegateAdapter;
import com.branebex.android.base.adapter.ViewHolder;
import com.branebex.android.entity.CourseWareInfoEntity;
import com.branebex.android.entity.FeedbackQuestionnaireEntity;
import com.branebex.android.entity.newCourseWareEntity;
import com.branebex.android.http.ExSimpleCallBack;
import com.branebex.android.ui.activity.AudioCourseActivity;
import com.branebex.android.ui.activity.DoubleTeacherActivity;
import com.branebex.android.ui.activity.GrapTextCourseActivity;
import com.branebex.android.ui.activity.LittleTalkActivity;
import com.branebex.android.ui.activity.Live2CourseActivity;
import com.branebex.android.ui.activity.LivePreFeedbackQuestionnaireActivity;
import com.branebex.android.ui.activity.Video2CourseActivity;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.DateTimeUtils;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.ToastUtils;
import com.branebex.android.utils.StringUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

public class NewCourseWareMKAdapter extends BaseDelegateAdapter<newCourseWareEntity.DataBean.ListBean> {
    /**
     * The activity used for every screen launch, for the detail request's callback and for the
     * error toast.
     */
    private Activity context;
    private long lastClickTime;
    /**
     * Set once to the construction time. While that moment is still today, rows starting on
     * another day get a date prefix. Once it is no longer today, every row shows only the hour and
     * minute.
     */
    private long chooseday;

    public NewCourseWareMKAdapter(FragmentActivity courseListActivity) {
        this.context = courseListActivity;
        chooseday = System.currentTimeMillis();

    }


    @Override
    public void convert(final ViewHolder viewHolder, final newCourseWareEntity.DataBean.ListBean data, int position) {

        viewHolder.setText(R.id.tv_classname, data.getCourseWareName());
        viewHolder.setText(R.id.real_name, data.getRealName());
        StringUtils.timeMillis2newCourseTime_end(data.getStartTimeStamp());
        long startTime = data.getStartTimeStamp();
        // There are two layers of checks. If the adapter was built today, a course starting today
        // shows as "HH:mm" and one on any other day as "MM/dd HH:mm". If the adapter was built on
        // an earlier day, it always uses "HH:mm".
        if (DateTimeUtils.LongIsToday(chooseday)) {
            if (DateTimeUtils.LongIsToday(startTime)) {
                viewHolder.setText(R.id.time, DateTimeUtils.getDateToString(startTime, "HH:mm"));
            } else {

                viewHolder.setText(R.id.time, DateTimeUtils.getDateToString(startTime, "MM/dd HH:mm"));
            }

        } else {
            viewHolder.setText(R.id.time, DateTimeUtils.getDateToString(startTime, "HH:mm"));
        }

        View classing_layout = viewHolder.getView(R.id.classing_layout);
        View classing_layout2 = viewHolder.getView(R.id.classing_layout2);
        // Both state layouts and the live icon are hidden first because row holders are reused. A
        // state that does not set one of them, such as case 5 for classing_layout, leaves it
        // hidden instead of showing a previous row's view.
        viewHolder.getView(R.id.classing_layout).setVisibility(View.GONE);
        viewHolder.getView(R.id.classing_layout2).setVisibility(View.GONE);
        View iv_live = viewHolder.getView(R.id.iv_live);
        viewHolder.getView(R.id.iv_live).setVisibility(View.GONE);

        Log.i("孙", "上课状态: " + data.getStartState());
        TextView enter_class = (TextView) viewHolder.getView(R.id.enter_class);//进入教室按钮
        TextView tv_state = (TextView) viewHolder.getView(R.id.state);//上课状态
        TextView starttime = (TextView) viewHolder.getView(R.id.start_time);//开始时间
        SLoadingIndicatorView sLoadingIndicatorView = (SLoadingIndicatorView) viewHolder.getView(R.id.classing);//上课中动画
        // The switch handles state codes 1 to 5. Any other value gets only the hiding done above.
        // The enter_class and state texts, colours and backgrounds then stay as they were last set
        // on this holder.
        switch (data.getStartState()) {
            case 1://正在上课
                viewHolder.getView(R.id.classing_layout).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.classing_layout2).setVisibility(View.GONE);
                // The first live icon is shown only for live-type courses. isvideoclass returns
                // false for types 1 to 5 and 11.
                if (isvideoclass(data)) {//是视频课
                    viewHolder.getView(R.id.iv_first_live).setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_first_live).setVisibility(View.VISIBLE);
                }
                enter_class.setTextColor(Color.parseColor("#ffffff"));
                enter_class.setBackgroundResource(R.drawable.cor_new_course_red_2);
                classing_layout.setVisibility(View.VISIBLE);
                sLoadingIndicatorView.setVisibility(View.VISIBLE);
                // Only this state recolours the start time label. Other states do not reset that
                // colour.
                starttime.setTextColor(Color.parseColor("#1890FF"));
                break;
            case 2:
                enter_class.setTextColor(Color.parseColor("#27A6FF"));
                enter_class.setBackgroundResource(R.drawable.bg_enter_class1);
                classing_layout.setVisibility(View.GONE);
                classing_layout2.setVisibility(View.VISIBLE);
                if (isvideoclass(data)) {//是视频课
                    iv_live.setVisibility(View.INVISIBLE);
                } else {
                    iv_live.setVisibility(View.VISIBLE);
                }
                tv_state.setText("未开始");
                tv_state.setTextColor(Color.parseColor("#27A6FF"));
                break;
            case 3:
                classing_layout.setVisibility(View.GONE);
                classing_layout2.setVisibility(View.VISIBLE);
                if (isvideoclass(data)) {//是视频课
                    iv_live.setVisibility(View.INVISIBLE);
                } else {
                    iv_live.setVisibility(View.VISIBLE);
                }
                //是否可以回看
                if (getHaveRecode(data)){
                    tv_state.setText("回看");
                    tv_state.setTextColor(Color.parseColor("#07C161"));
                    enter_class.setTextColor(Color.parseColor("#07C161"));
                }else{
                    tv_state.setText("已结束");
                    tv_state.setTextColor(Color.parseColor("#999999"));
                    enter_class.setTextColor(Color.parseColor("#999999"));
                }
                enter_class.setBackgroundResource(R.drawable.bg_enter_class1);
                break;
            case 4:
                enter_class.setTextColor(Color.parseColor("#27A6FF"));
                enter_class.setBackgroundResource(R.drawable.bg_enter_class1);
                classing_layout.setVisibility(View.GONE);
                classing_layout2.setVisibility(View.VISIBLE);
                if (isvideoclass(data)) {//是视频课
                    iv_live.setVisibility(View.INVISIBLE);
                } else {
                    iv_live.setVisibility(View.VISIBLE);
                }
                tv_state.setText("未开始");
                tv_state.setTextColor(Color.parseColor("#27A6FF"));

                break;
            case 5:
                // State 5 always shows the replay label and does not consult getHaveRecode.
                if (isvideoclass(data)) {//是视频课

                    iv_live.setVisibility(View.INVISIBLE);
                } else {

                    iv_live.setVisibility(View.VISIBLE);
                }
                classing_layout2.setVisibility(View.VISIBLE);
                tv_state.setText("回看");
                tv_state.setTextColor(Color.parseColor("#07C161"));
                enter_class.setTextColor(Color.parseColor("#07C161"));
                enter_class.setBackgroundResource(R.drawable.bg_enter_class1);
                break;
        }
        // The listener is set again on every bind, so the captured data always belongs to the row
        // currently shown. Each tap starts a new detail request.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后查询课程详情并跳转
                getCourseWareDetail(data.getCourseWareId());
            }
        });


    }
    /**
     * 判断 该节课是否可以回看
     *
     * @return
     */
    private boolean getHaveRecode(newCourseWareEntity.DataBean.ListBean listBean) {
        // Only course types 1 to 5 can be replayed. Every other type returns false at the end.
        String courseWareType = listBean.getCourseWareType();

        //是不是允许回看课程
        if (courseWareType.equals("1")
                || courseWareType.equals("2")
                || courseWareType.equals("3")
                || courseWareType.equals("4")
                || courseWareType.equals("5")) {

            long startTimeStamp = listBean.getStartTimeStamp();
            long endTimeStamp = listBean.getEndTimeStamp();
            long currentlongtime = System.currentTimeMillis();

            // Before the end timestamp, replay is never offered, whatever allowBackView holds.
            if (currentlongtime < endTimeStamp) {
                //上课中
                return false;
            }

            // allowBackView must contain a comma. The piece after the first comma, with ] and
            // double quotes removed, is taken as the replay deadline.
            String allowBackView = listBean.getAllowBackView();

            if (!TextUtils.isEmpty(allowBackView) && allowBackView.contains(",")) {
                String[] split = allowBackView.split(",");
                // String.split drops trailing empty strings, so a value made only of commas gives
                // length 0, and that case allows replay. A missing second piece (a trailing comma)
                // is an empty one.
                if (split.length == 0) {
                    return true;
                }
                if (split.length < 2 || TextUtils.isEmpty(split[1])) {
                    return false;
                }

                // For a value such as ["1",""], split[1] is the text "" followed by ] before
                // cleaning. It is non-empty, so it passes the check above. After cleaning it is
                // empty, so the fallback deadline below is used.
                split[1] = split[1].replace("]", "").replace("\"", "").trim();
                long recodeDeadTime;
                if (TextUtils.isEmpty(split[1])) {
                    // The fallback deadline adds a fifth of the start timestamp to itself. For
                    // present-day millisecond values, that lands years after the start.
                    recodeDeadTime = (long) (startTimeStamp * 1.2d);
                } else {
                    recodeDeadTime = StringUtils.dateToStamp(split[1]);//获取回看截止时间
                }

                //上课时间  当前时间  和回看截止时间的关系
                if (currentlongtime < startTimeStamp) {//上课时间

                    return true;
                }
                // The deadline is inclusive: a current time equal to recodeDeadTime still allows
                // replay.
                return currentlongtime <= recodeDeadTime;//回看截止时间


            } else {//没有回看时限
                return false;
            }

        }

        return false;
    }


    /**
     * Returns true for any type outside 1 to 5 and 11, so types such as 0, 8, 10 and unknown
     * values all count here. Callers use the result only to hide the live icons.
     */
    private boolean isvideoclass(newCourseWareEntity.DataBean.ListBean listBean) {

        String courseWareType = listBean.getCourseWareType();
        //是否为直播类课程
        if (courseWareType.equals("1")
                || courseWareType.equals("2")
                || courseWareType.equals("3")
                || courseWareType.equals("4")
                || courseWareType.equals("5")
                || courseWareType.equals("11")) {

            return false;
        }
        return true;
    }

    //根据课程ID，查询课程具体信息(课程详情)
    private void getCourseWareDetail(int courseWareId) {
        // Sends a GET with courseWareId and projectid as request parameters. The callback is built
        // with the activity.
        EasyHttp.get("/api/course/getCourseWareInfo")
                .params("courseWareId", "" + courseWareId)
                .params("projectid", "" + 14)
                .execute(new ExSimpleCallBack<CourseWareInfoEntity>(context) {
                    @Override
                    public void onError(ApiException e) {//错误
                        // The superclass handles the error first, and then the message is logged.
                        // No screen is opened on failure.
                        super.onError(e);
                        HttpLog.e("###############　ApiException message: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(final CourseWareInfoEntity courseDetailEntity) {//成功
                        dealCourseWareType(courseDetailEntity);
                    }
                });

    }

    /**
     * Every route puts the detail entity into a Bundle under the key courseDetailEntity. The same
     * key is used by noFeedbackTostartActivity and by the questionnaire bundle.
     */
    private void dealCourseWareType(CourseWareInfoEntity courseDetailEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseDetailEntity", courseDetailEntity);
        String type = courseDetailEntity.getData().getCourseWareType();
        // Picture-text (10), small-window (2) and type 11 courses skip the feedback check. Any
        // other type, including unknown ones, is checked first.
        switch (type) {
            case "10":
                //图文课程
                AppTools.startForwardActivity(context, GrapTextCourseActivity.class, bundle, false);
                break;

            case "2":
                //小窗课程
                AppTools.startForwardActivity(context, LittleTalkActivity.class, bundle, false);
                break;

            case "11":
                DoubleTeacherActivity.startToActivity(context, courseDetailEntity);
                break;
            default:
                getFeedbackQuestionnaire(courseDetailEntity);
                break;
        }
    }

    /**
     * 检测课后反馈,判断可否跳转布局 如果未提交课后反馈，跳转到布局中
     */
    protected void getFeedbackQuestionnaire(final CourseWareInfoEntity courseDetailEntity) {

        // Unlike the detail request, projectid is sent here as a header, and the plain callback
        // gets no activity.
        EasyHttp.get("/api/common/getFeedbackQuestionnaire")
                .params("courseWareId", "" + courseDetailEntity.getData().getCourseWareId())
                .headers("projectid", "14")
                .execute(new SimpleCallBack<FeedbackQuestionnaireEntity>() {

                    @Override
                    public void onError(ApiException e) {
                        // A failed questionnaire check shows its message, and the course is not
                        // opened.
                        HttpLog.e("###############　ApiException message: " + e.getCode());
                        ToastUtils.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(FeedbackQuestionnaireEntity response) {
                        LLog.w("response: " + response);
                        String state = response.getData().getState();
                        // State "1" sends the user to the questionnaire screen only when the
                        // returned courseWareId differs from the requested course. If the ids
                        // match, or the state is anything else, the course opens directly.
                        if (state.equals("1")) {
                            if (courseDetailEntity.getData().getCourseWareId() == response.getData().getCourseWareId()) {
                                noFeedbackTostartActivity(courseDetailEntity);
                            } else {
                                //跳转到 问卷采集界面
                                Bundle bundle2 = new Bundle();
                                bundle2.putSerializable("feedEntity", response);
                                bundle2.putSerializable("courseDetailEntity", courseDetailEntity);
                                // The questionnaire screen receives both the feedback response and
                                // the course detail, so it can carry on to the course afterwards.
                                AppTools.startForwardActivity(context, LivePreFeedbackQuestionnaireActivity.class, bundle2, false);
                            }
                        } else {
                            noFeedbackTostartActivity(courseDetailEntity);
                        }
                    }
                });
    }

    /**
     * Maps the type to its screen. Types 1, 3, 4 and 5 share the live screen, 8 opens audio, 0
     * opens video and 11 uses DoubleTeacherActivity's own starter. Any unlisted type falls through
     * to AppTools.GoToWdk with the same bundle.
     */
    private void noFeedbackTostartActivity(CourseWareInfoEntity courseDetailEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseDetailEntity", courseDetailEntity);
        switch (courseDetailEntity.getData().getCourseWareType()) {
            case "10":
                //图文课程
                AppTools.startForwardActivity(context, GrapTextCourseActivity.class, bundle, false);
                break;

            case "2":
                //小窗课程
                AppTools.startForwardActivity(context, LittleTalkActivity.class, bundle, false);

                break;

            case "1":
                AppTools.startForwardActivity(context, Live2CourseActivity.class, bundle, false);
                break;

            case "3":
                AppTools.startForwardActivity(context, Live2CourseActivity.class, bundle, false);

                break;
            case "4":
                AppTools.startForwardActivity(context, Live2CourseActivity.class, bundle, false);

                break;
            case "5":
                AppTools.startForwardActivity(context, Live2CourseActivity.class, bundle, false);

                break;
            case "8":
                AppTools.startForwardActivity(context, AudioCourseActivity.class, bundle, false);

                break;
            case "11":
                DoubleTeacherActivity.startToActivity(context, courseDetailEntity);
                break;
            case "0":
                //视频课
                AppTools.startForwardActivity(context, Video2CourseActivity.class, bundle, false);

                break;
            default:
                AppTools.GoToWdk(context, bundle, false);
                break;
        }

    }


    @Override
    public int inflaterLayout(int viewType) {
        // All rows use this single layout whatever the view type, so every view id looked up in
        // convert must exist in it.
        return R.layout.item_new_course_list_mk;
    }


}
