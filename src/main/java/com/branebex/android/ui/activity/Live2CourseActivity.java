/*
 * Builds two players at start, then reacts to callbacks from their covers and to taps. onCreate
 * reads the course name and wires controllerCover to this activity for the camera-position,
 * hide-keyboard and collect callbacks. It also registers the activity for the main player's
 * receiver events, and starts both players once their covers are attached. Later callbacks and
 * taps change only view visibility, the selection of the collect buttons and the requested
 * orientation; the one exception is the refresh tap, which asks the course player to retry.
 * controllerCover, cameraErrorCover and videoView are created in onCreate, so every later callback
 * depends on it having finished.
 */
package com.branebex.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branebex.android.R;
import com.branebex.android.customview.BarrageView;
import com.branebex.android.entity.CourseWareInfoEntity;
import com.branebex.android.ijkplayer.cover.ErrorCover;
import com.branebex.android.ijkplayer.cover.Live2ControllerCover;
import com.branebex.android.ijkplayer.cover.LiveCameraErrorCover;
import com.branebex.android.ijkplayer.listener.LiveCameraErrorListener;
import com.branebex.android.ijkplayer.listener.LiveCameraPositionToggleListener;
import com.branebex.android.ijkplayer.listener.LiveHideEditTextListener;
import com.branebex.android.ijkplayer.listener.OnCollectToggleListener;
import com.branebex.android.ui.dialog.Music_Linear;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * 直播课: the course video with its controller and error covers, and the teacher's camera with the
 * camera error cover beside it.
 */
public class Live2CourseActivity extends AppCompatActivity implements OnReceiverEventListener,
        LiveCameraPositionToggleListener, LiveCameraErrorListener, LiveHideEditTextListener, OnCollectToggleListener {

    ImageView iv_talk_msg_emjo;
    ImageView iv_talk_voice;
    Button tv_myrecord;
    ImageView iv_talk_msg_picture;
    ImageView iv_talk_video_allow_speak;
    ImageView iv_talk_camera_status;
    ImageView iv_live_video_hor_hand;
    TextView iv_talk_video_small_raise_hand;
    TextView tv_talk_limit_tip;
    EditText et_talk_msg_content;
    ImageView iv_talk_msg_send;
    ImageView cover_player_controller_image_view_control_right;
    LinearLayout ll_live_HorizontalContainer;
    FrameLayout video_HorizontalContainer;
    FrameLayout video_HorizontalCameraContainer_R;
    FrameLayout fl_hor_camera_bg;
    ImageView iv_hor_ctrolbtom_camera;
    LinearLayout ll_live_HorizontalRightContainer;
    FrameLayout fl_video_container_controll;
    LinearLayout video_HorizontalWebrtcContainer;
    LinearLayout ll_live_bottom_tool_container;
    LinearLayout ll_live_HorizontalTalksContainer;
    View line_diver;
    FrameLayout live_webrtcContainer;
    FrameLayout fl_agroa_container;
    ImageView iv_bypass_video_render;
    LinearLayout audio_HorizontalWebrtcContainer;
    ImageView iv_send_controller;
    ImageView iv_hand_controller;
    LinearLayout ll_msg_bottom_container;
    LinearLayout ll_keyboard_controll;
    LinearLayout cover_player_controller_right_container;
    LinearLayout ll_danmu_container;
    EditText et_danmu;
    TextView tv_danmu_send;
    BarrageView ll_danmulayout;
    TextView mNums;
    LinearLayout mHand;
    LinearLayout mSign;
    FrameLayout mLink;
    FrameLayout mHomeWork;
    ImageView mAnswer;
    ImageView mSwitch;
    LinearLayout ll_interact_container;
    ImageView mBackIcon;
    ImageView mCapture;
    ImageView mMapping;
    ImageView mCollect;
    RelativeLayout rl_buycar;
    FrameLayout mCoverView;
    TextView tv_error_info;
    LinearLayout ll_bottom_tip_container;
    LinearLayout ll_bottom_tip_container_msg;
    TextView tv_tip_title;
    TextView tv_tip_day_container;
    LinearLayout ll_tip_day_container;
    LinearLayout ll_tip_time_container;
    TextView tv_tip_time_container;
    LinearLayout ll_tip_branch_container;
    TextView tv_tip_branch_container;
    LinearLayout ll_tip_second_container;
    TextView tv_tip_second_container;
    TextView mRetry;
    LinearLayout top_tool_container;
    TextView top_title;
    ImageView iv_volume_mic;
    TextView tv_live_teacher_name;
    ImageView iv_volume_flash;
    LinearLayout ll_notice_container;
    TextView tv_live_notice;
    ImageView iv_live_notice;
    LinearLayout ll_voice_container;
    ImageView dialogImg;
    TextView dialogTextView;
    ImageView iv_live_camera_control;
    TextView tv_live_my_name;
    TextView musicTv;
    Music_Linear mLLMusic;
    FrameLayout mFlVideo;
    ImageView iv_danmu_switch;
    LinearLayout ll_danmu_hidden;
    TextView iv_danmu_text;
    ImageView iv_danmu_setting;
    ImageView mImgAudioBan;
    FrameLayout mFlAudio;
    ImageView ivAttachmentRecBack;
    LinearLayout layout_answer_sheet;
    ImageView iv_attachment_hide;
    LinearLayout llTopContianer;
    TextView title;
    LinearLayout flChildContainer;
    LinearLayout lly_test;
    Button btnCommint;
    LinearLayout ll_answer_single;
    LinearLayout ll_vertical_mulans_container;
    LinearLayout ll_vertical_mulans_containers;
    LinearLayout ll_vertical_mulans_null;
    LinearLayout ll_hor_mulans_containers;
    LinearLayout ll_hor_mulans_container;
    LinearLayout ll_hor_mulans_null;
    LinearLayout ll_ver_mulans_null;
    LinearLayout pie_chart_container;
    LinearLayout ll_ver_mulans_null_right;
    FrameLayout tv_answer_oval;

    /**
     * Course handed over by the opening screen; its course-ware name titles both the page and the
     * player controller.
     */
    private CourseWareInfoEntity courseDetailEntity;
    private BaseVideoView videoView;//课程视频
    private BaseVideoView cameraView;//摄像头
    /**
     * Kept as a field so onTogglecollect can read and set the cover's collect button after setup.
     */
    private Live2ControllerCover controllerCover;
    /**
     * Shared by onCameraError, which shows or hides its layer, and by onDestroy, which destroys
     * it.
     */
    private LiveCameraErrorCover cameraErrorCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live2_course);
        ButterKnife.bind(this);
        // An object of another type fails this cast; a missing extra yields null, and the next
        // line throws.
        courseDetailEntity = (CourseWareInfoEntity) getIntent().getSerializableExtra("courseDetailEntity");
        String name = courseDetailEntity.getData().getCourseWareName();
        top_title.setText(name);

        controllerCover = new Live2ControllerCover(this);
        // All three listeners are set before the cover is added and the player started, so the
        // cover has its receivers from the moment it is attached.
        controllerCover.setLiveCameraPositionToggleListener(this);
        controllerCover.setHideEditTextListener(this);
        controllerCover.setCollectToggleListener(this);
        videoView = new BaseVideoView(this);
        videoView.setOnReceiverEventListener(this);
        // The controller cover goes in before the error cover; both sit over the course video
        // inside videoView.
        videoView.addCover("controller_cover", controllerCover);
        videoView.addCover("error_cover", new ErrorCover(this));
        // The name is also written into the cover's own top bar, so it matches top_title in both
        // places.
        controllerCover.mTopTitle.setText(name);
        // The player fills the horizontal container, and start() follows, so playback begins only
        // once the view is in the layout.
        video_HorizontalContainer.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.start();

        // Created before the camera view so it can be attached on the next lines; the activity is
        // passed for both constructor arguments.
        cameraErrorCover = new LiveCameraErrorCover(this, this);
        cameraView = new BaseVideoView(this);
        cameraView.addCover("camera_error_cover", cameraErrorCover);
        // Index 0 makes the camera player the first child of the container, so any children the
        // layout already put there draw on top of it.
        video_HorizontalCameraContainer_R.addView(cameraView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cameraView.start();
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -100://返回
                finish();
                break;
            case -104://切换横竖屏
                // Any orientation other than landscape, including portrait or undefined, leads to
                // a landscape request. For example, ORIENTATION_PORTRAIT asks for landscape, and
                // ORIENTATION_LANDSCAPE asks for portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }

    @Override
    public void onToggleCamera() {
        // Called back by controllerCover and also reached from the control-right tap, so both
        // routes flip the same right-hand camera frame.
        toggle(video_HorizontalCameraContainer_R);
    }

    @Override
    public void onToggleWebrtc() {
        // Flips the WebRTC row with the same VISIBLE/GONE rule as toggle.
        toggle(video_HorizontalWebrtcContainer);
    }

    @Override
    public void onCameraError(boolean isError) {
        // the camera cover's loading layer lies over the camera while it has no picture
        cameraErrorCover.setCoverVisibility(isError ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHideEditText() {
        // The window token comes from the chat field, so the keyboard is hidden for that field's
        // window. A flags value of 0 adds no HIDE_IMPLICIT_ONLY condition.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_talk_msg_content.getWindowToken(), 0);
        // Focus is cleared after hiding, so the chat field no longer holds input focus.
        et_talk_msg_content.clearFocus();
    }

    @Override
    public void onTogglecollect() {
        // The cover's button holds the state that is read; the new value is its negation, so an
        // unselected button becomes selected.
        boolean collected = !controllerCover.mCollect.isSelected();
        controllerCover.mCollect.setSelected(collected);
        // Both buttons get the same value, so the page's collect icon and the cover's stay in
        // step.
        mCollect.setSelected(collected);
    }

    /**
     * Same VISIBLE/GONE flip as the other screens: INVISIBLE counts as hidden and becomes VISIBLE.
     */
    private void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cover_player_controller_image_view_back_icon:
                finish();
                break;
            case R.id.cover_player_controller_image_view_control_right:
                // Goes through onToggleCamera, so this tap and the cover's callback share one code
                // path.
                onToggleCamera();
                break;
            case R.id.iv_live_camera_close:
                // This only hides the frame; onToggleCamera brings it back by flipping it to
                // VISIBLE.
                video_HorizontalCameraContainer_R.setVisibility(View.GONE);
                break;
            case R.id.cover_player_controller_iv_video_reflash://刷新
                // Asks the course player, not the camera player, to retry, passing 0 as the
                // argument.
                videoView.retry(0);
                break;
            case R.id.iv_live_notice:
                // The notice bar is only closed here; nothing in this class shows it again.
                ll_notice_container.setVisibility(View.GONE);
                break;
            case R.id.tv_answer_oval://答题卡
                // This always opens the sheet; closing it is left to the two attachment buttons
                // below.
                layout_answer_sheet.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_attachment_hide:
            case R.id.iv_attachment_rec_back:
                layout_answer_sheet.setVisibility(View.GONE);
                break;
            case R.id.iv_ctrolbtom_hudong://互动
                toggle(ll_interact_container);
                break;
            // A tap on the open interaction panel itself closes it, while the 互动 button flips it
            // either way.
            case R.id.ll_interact_container:
                ll_interact_container.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The camera cover is destroyed before the activity runs its own teardown in
        // super.onDestroy.
        cameraErrorCover.destroy();
        super.onDestroy();
    }
}
