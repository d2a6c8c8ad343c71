/*
 * Lists public courses on the home screen and routes a tapped course to a matching screen. A tap
 * calls getCourseWareDetail, whose successful response goes to dealCourseWareType. That method
 * opens types 2, 10 and 11 at once and sends every other type to getFeedbackQuestionnaire. The
 * questionnaire response decides between a questionnaire screen and noFeedbackTostartActivity,
 * which picks the screen by type and, for unlisted types, by file suffix. The Activity passed to
 * the constructor is the context for the detail request callback, the error toast and every screen
 * launched.
 */
package com.branebex.android.ui.adapter.study;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.ImageView;

import com.branebex.android.R;
import com.branebex.android.base.adapter.BaseDelegateAdapter;
import com.branebex.android.base.adapter.ViewHolder;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.CourseWareInfoEntity;
import com.branebex.android.entity.FeedbackQuestionnaireEntity;
import com.branebex.android.entity.OpenAndFreeCourseListEntity;
import com.branebex.android.http.ExSimpleCallBack;
import com.branebex.android.ui.activity.AudioCourseActivity;
import com.branebex.android.ui.activity.DoubleTeacherActivity;
import com.branebex.android.ui.activity.GrapTextCourseActivity;
import com.branebex.android.ui.activity.LittleTalkActivity;
import com.branebex.android.ui.activity.Live2CourseActivity;
import com.branebex.android.ui.activity.LivePreFeedbackQuestionnaireActivity;
import com.branebex.android.ui.activity.Video2CourseActivity;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.GlideUtils;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

/**
 * 首页公开课adapter
 */

public class HomePublicClassAdapter extends BaseDelegateAdapter<OpenAndFreeCourseListEntity.DataBean.FreeCourse> {

    /**
     * The detail callback, the toast and every launch use this Activity, so the adapter needs one
     * rather than a plain Context.
     */
    private Activity context;

    public HomePublicClassAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public void convert(final ViewHolder holder, final OpenAndFreeCourseListEntity.DataBean.FreeCourse data, int position) {
        holder.setText(R.id.tv_title, data.busName);

        GlideUtils.load(holder.getContext(), AppConstant.BASE_URL + data.cover).into((ImageView) holder.getView(R.id.iv));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new detail request; nothing is cached between taps.
                getCourseWareDetail(data.busId);
            }
        });
    }

    @Override
    public int inflaterLayout(int position) {
        return R.layout.home_publick_class_item;
    }

    /**
     * Sends courseWareId and projectid as query params. Navigation continues only from onSuccess.
     * On error, the base callback's handling runs first and then the message is logged.
     */
    public void getCourseWareDetail(String courseWareId) {

        EasyHttp.get("/api/course/getCourseWareInfo")
                .params("courseWareId", courseWareId + "")
                .params("projectid", "14")
                .execute(new ExSimpleCallBack<CourseWareInfoEntity>(context) {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        HttpLog.e("###############　ApiException message: " + e.getMessage());

                    }

                    @Override
                    public void onSuccess(CourseWareInfoEntity courseWareInfoEntity) {
                        dealCourseWareType(courseWareInfoEntity);
                    }
                });

    }

    /**
     * 根据类型进行课件跳转
     */
    private void dealCourseWareType(CourseWareInfoEntity courseDetailEntity) {

        // The bundle is read only by branches that launch a screen directly. The questionnaire
        // path builds its own bundles later from the same entity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseDetailEntity", courseDetailEntity);

        // Types 1, 3, 4 and 5, and any type not listed, go through the questionnaire check first.
        // Types 2, 10 and 11 skip it. For example, "2" opens LittleTalkActivity at once, while "7"
        // falls to default and is checked first.
        switch (courseDetailEntity.getData().getCourseWareType()) {
            case "1":
                getFeedbackQuestionnaire(courseDetailEntity);

                break;
            case "2":
                AppTools.startForwardActivity(context, LittleTalkActivity.class, bundle, false);
                break;
            case "3":
                getFeedbackQuestionnaire(courseDetailEntity);


                break;
            case "4":
                getFeedbackQuestionnaire(courseDetailEntity);

                break;
            case "5":
                getFeedbackQuestionnaire(courseDetailEntity);

                break;
            case "10": //图文课
                AppTools.startForwardActivity(context, GrapTextCourseActivity.class, bundle, false);
                break;
            case "11": //双师课
                // This screen takes the entity through its own start method instead of the bundle.
                DoubleTeacherActivity.startToActivity(context, courseDetailEntity);
                break;
            default:
                getFeedbackQuestionnaire(courseDetailEntity);


                break;
        }

    }

    /**
     * Here projectid goes in a request header while courseWareId is a query param. The plain
     * SimpleCallBack is used, so errors are logged by code and shown to the user as a short toast
     * with the message.
     */
    protected void getFeedbackQuestionnaire(final CourseWareInfoEntity courseDetailEntity) {
        EasyHttp.get("/api/common/getFeedbackQuestionnaire")
                .params("courseWareId", "" + courseDetailEntity.getData().getCourseWareId())
                .headers("projectid", "14")
                .execute(new SimpleCallBack<FeedbackQuestionnaireEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        HttpLog.e("###############　ApiException message: " + e.getCode());
                        ToastUtils.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onSuccess(FeedbackQuestionnaireEntity feedbackQuestionnaireEntity) {
                        LLog.w("response: " + feedbackQuestionnaireEntity);
                        // State "1" means a questionnaire exists. If its courseWareId matches this
                        // course ware's id, the target screen opens directly. Otherwise both
                        // entities are passed to the questionnaire screen under feedEntity and
                        // courseDetailEntity.
                        if (feedbackQuestionnaireEntity.getData().getState().equals("1")) {//表示有反馈调查问卷
                            if (courseDetailEntity.getData().getCourseWareId() == feedbackQuestionnaireEntity.getData().getCourseWareId()) {
                                noFeedbackTostartActivity(courseDetailEntity);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("feedEntity", feedbackQuestionnaireEntity);
                                bundle.putSerializable("courseDetailEntity", courseDetailEntity);
                                AppTools.startForwardActivity(context, LivePreFeedbackQuestionnaireActivity.class, bundle, false);
                            }
                        } else {
                            // Any state other than "1" goes straight to the target screen.
                            noFeedbackTostartActivity(courseDetailEntity);
                        }
                    }
                });

    }

    /**
     * 无反馈触发播放
     */
    private void noFeedbackTostartActivity(CourseWareInfoEntity courseDetailEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseDetailEntity", courseDetailEntity);

        // This switch gives 2, 10 and 11 the same targets as dealCourseWareType, while types 1, 3,
        // 4 and 5 all open Live2CourseActivity.
        switch (courseDetailEntity.getData().getCourseWareType()) {
            case "1":
                AppTools.startForwardActivity(context, Live2CourseActivity.class, bundle, false);
                break;
            case "2":
                AppTools.startForwardActivity(context, LittleTalkActivity.class, bundle, false);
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
            case "10": //图文课
                AppTools.startForwardActivity(context, GrapTextCourseActivity.class, bundle, false);
                break;
            case "11": //双师课
                DoubleTeacherActivity.startToActivity(context, courseDetailEntity);
                break;
            default:
                // For unlisted types the source suffix decides. For example, "mp3" opens
                // AudioCourseActivity, "mp4" or "rmvb" opens Video2CourseActivity, and any other
                // suffix goes to AppTools.GoToWdk with the same bundle. String switches match
                // exactly, so "MP4" falls to the default branch.
                String courseWareMineType = courseDetailEntity.getData().getSourceSuffix();

                switch (courseWareMineType) {
                    case "mp3":
                        AppTools.startForwardActivity(context, AudioCourseActivity.class, bundle, false);
                        break;
                    case "flv":
                    case "mp4":
                    case "avi":
                    case "swf":
                    case "mov":
                    case "mpg":
                    case "wmv":
                    case "rmvb":

                        AppTools.startForwardActivity(context, Video2CourseActivity.class, bundle, false);
                        break;

                    default:
                        AppTools.GoToWdk(context, bundle, false);

                        break;
                }
                break;
        }

    }


}
