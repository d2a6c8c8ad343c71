/*
 * Looks up every view the live-course screen needs inside a given root view, writes each one into
 * a field of the target activity, and attaches a debounced click listener to twenty-five of them,
 * all of which forward to the single target.onViewClicked(View) handler. The constructor does
 * every lookup in one pass, and each lookup throws if its id is absent or the view has the wrong
 * class. References to the clickable views are also kept in this object so that unbind() can later
 * detach their listeners. unbind() may run only once; it clears every field the constructor set on
 * the target, then detaches the listeners and drops the target.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;
import com.branebex.android.customview.BarrageView;
import com.branebex.android.ui.dialog.Music_Linear;

/**
 * Binding for Live2CourseActivity or any subclass of it; the type parameter lets the caller pass
 * the subclass while the code writes fields declared on the activity. Because those fields are
 * assigned directly, each must be reachable from this package (not private) and keep exactly the
 * name used here.
 */
public class Live2CourseActivity_ViewBinding<T extends Live2CourseActivity> implements Unbinder {
  /**
   * Set once in the constructor and reset to null by unbind(); that null is what unbind() checks
   * to reject a second call.
   */
  protected T target;

  /**
   * Each field of this kind holds one view that received a click listener, kept only so unbind()
   * can remove that listener; there is one per listener, twenty-five in all, and each is written
   * exactly once in the constructor.
   */
  private View view2131297299;

  private View view2131297289;

  private View view2131296879;

  private View view2131297295;

  private View view2131296689;

  private View view2131297186;

  private View view2131296907;

  private View view2131296921;

  private View view2131296920;

  private View view2131297216;

  private View view2131297518;

  private View view2131296686;

  private View view2131296694;

  private View view2131296696;

  private View view2131297206;

  private View view2131297204;

  private View view2131296307;

  private View view2131297047;

  private View view2131297046;

  private View view2131296554;

  private View view2131298211;

  private View view2131297214;

  private View view2131297320;

  private View view2131297115;

  private View view2131297203;

  /**
   * Requires source to be the root that contains every id below. Lookups run top to bottom, and
   * the first id that is absent or of the wrong class makes the library throw
   * IllegalStateException, leaving fields assigned above it set and later ones untouched;
   * listeners attached so far stay on their views, and since the constructor throws, no binding is
   * returned on which unbind() could be called.
   */
  public Live2CourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable lookup: it carries the found view through
    // castView, into its view field and into setOnClickListener before the next lookup overwrites
    // it.
    View view;
    // findRequiredViewAsType finds and casts in one call; the quoted description is used only in
    // the exception message, so it names the field rather than the id.
    target.iv_talk_msg_emjo = Utils.findRequiredViewAsType(source, R.id.iv_talk_msg_emjo, "field 'iv_talk_msg_emjo'", ImageView.class);
    target.iv_talk_voice = Utils.findRequiredViewAsType(source, R.id.iv_talk_voice, "field 'iv_talk_voice'", ImageView.class);
    target.tv_myrecord = Utils.findRequiredViewAsType(source, R.id.tv_myrecord, "field 'tv_myrecord'", Button.class);
    target.iv_talk_msg_picture = Utils.findRequiredViewAsType(source, R.id.iv_talk_msg_picture, "field 'iv_talk_msg_picture'", ImageView.class);
    // Clickable views are found and cast in two steps because the uncast View is also needed for
    // the stored reference and the listener; the description names both the field and
    // onViewClicked so a failure points at both.
    view = Utils.findRequiredView(source, R.id.iv_talk_video_allow_speak, "field 'iv_talk_video_allow_speak' and method 'onViewClicked'");
    target.iv_talk_video_allow_speak = Utils.castView(view, R.id.iv_talk_video_allow_speak, "field 'iv_talk_video_allow_speak'", ImageView.class);
    // Kept here rather than read back from the target, so unbind() can still reach this view after
    // it has nulled the target's field.
    view2131297299 = view;
    // Every listener in this constructor forwards to the same target.onViewClicked, passing the
    // clicked view as p0; for example a tap here reaches onViewClicked with the same instance
    // stored in target.iv_talk_video_allow_speak and in view2131297299. The debouncing base class
    // shares one enabled flag across all such listeners and drops any click that arrives before
    // the previous click's posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_talk_camera_status, "field 'iv_talk_camera_status' and method 'onViewClicked'");
    target.iv_talk_camera_status = Utils.castView(view, R.id.iv_talk_camera_status, "field 'iv_talk_camera_status'", ImageView.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound with findRequiredViewAsType, like this one, get no listener, so unbind() only
    // nulls them and has no listener to clear.
    target.iv_live_video_hor_hand = Utils.findRequiredViewAsType(source, R.id.iv_live_video_hor_hand, "field 'iv_live_video_hor_hand'", ImageView.class);
    target.iv_talk_video_small_raise_hand = Utils.findRequiredViewAsType(source, R.id.iv_talk_video_small_raise_hand, "field 'iv_talk_video_small_raise_hand'", TextView.class);
    target.tv_talk_limit_tip = Utils.findRequiredViewAsType(source, R.id.tv_talk_limit_tip, "field 'tv_talk_limit_tip'", TextView.class);
    // The message input gets a click listener too, so a tap on the text field, besides focusing
    // it, is delivered to onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.et_talk_msg_content, "field 'et_talk_msg_content' and method 'onViewClicked'");
    target.et_talk_msg_content = Utils.castView(view, R.id.et_talk_msg_content, "field 'et_talk_msg_content'", EditText.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_talk_msg_send, "field 'iv_talk_msg_send' and method 'onViewClicked'");
    target.iv_talk_msg_send = Utils.castView(view, R.id.iv_talk_msg_send, "field 'iv_talk_msg_send'", ImageView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_control_right, "field 'cover_player_controller_image_view_control_right' and method 'onViewClicked'");
    target.cover_player_controller_image_view_control_right = Utils.castView(view, R.id.cover_player_controller_image_view_control_right, "field 'cover_player_controller_image_view_control_right'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_live_HorizontalContainer = Utils.findRequiredViewAsType(source, R.id.ll_live_HorizontalContainer, "field 'll_live_HorizontalContainer'", LinearLayout.class);
    target.video_HorizontalContainer = Utils.findRequiredViewAsType(source, R.id.video_HorizontalContainer, "field 'video_HorizontalContainer'", FrameLayout.class);
    target.video_HorizontalCameraContainer_R = Utils.findRequiredViewAsType(source, R.id.video_HorizontalCameraContainer_R, "field 'video_HorizontalCameraContainer_R'", FrameLayout.class);
    target.fl_hor_camera_bg = Utils.findRequiredViewAsType(source, R.id.fl_hor_camera_bg, "field 'fl_hor_camera_bg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hor_ctrolbtom_camera, "field 'iv_hor_ctrolbtom_camera' and method 'onViewClicked'");
    target.iv_hor_ctrolbtom_camera = Utils.castView(view, R.id.iv_hor_ctrolbtom_camera, "field 'iv_hor_ctrolbtom_camera'", ImageView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_live_HorizontalRightContainer = Utils.findRequiredViewAsType(source, R.id.ll_live_HorizontalRightContainer, "field 'll_live_HorizontalRightContainer'", LinearLayout.class);
    target.fl_video_container_controll = Utils.findRequiredViewAsType(source, R.id.fl_video_container_controll, "field 'fl_video_container_controll'", FrameLayout.class);
    target.video_HorizontalWebrtcContainer = Utils.findRequiredViewAsType(source, R.id.video_HorizontalWebrtcContainer, "field 'video_HorizontalWebrtcContainer'", LinearLayout.class);
    target.ll_live_bottom_tool_container = Utils.findRequiredViewAsType(source, R.id.ll_live_bottom_tool_container, "field 'll_live_bottom_tool_container'", LinearLayout.class);
    target.ll_live_HorizontalTalksContainer = Utils.findRequiredViewAsType(source, R.id.ll_live_HorizontalTalksContainer, "field 'll_live_HorizontalTalksContainer'", LinearLayout.class);
    // line_diver is taken as a plain View with no cast, so any view class at that id satisfies it.
    target.line_diver = Utils.findRequiredView(source, R.id.line_diver, "field 'line_diver'");
    target.live_webrtcContainer = Utils.findRequiredViewAsType(source, R.id.live_webrtcContainer, "field 'live_webrtcContainer'", FrameLayout.class);
    // A clickable container: taps on it that no child consumes are the ones that reach
    // onViewClicked, with p0 being the container itself.
    view = Utils.findRequiredView(source, R.id.fl_agroa_container, "field 'fl_agroa_container' and method 'onViewClicked'");
    target.fl_agroa_container = Utils.castView(view, R.id.fl_agroa_container, "field 'fl_agroa_container'", FrameLayout.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_bypass_video_render = Utils.findRequiredViewAsType(source, R.id.iv_bypass_video_render, "field 'iv_bypass_video_render'", ImageView.class);
    target.audio_HorizontalWebrtcContainer = Utils.findRequiredViewAsType(source, R.id.audio_HorizontalWebrtcContainer, "field 'audio_HorizontalWebrtcContainer'", LinearLayout.class);
    target.iv_send_controller = Utils.findRequiredViewAsType(source, R.id.iv_send_controller, "field 'iv_send_controller'", ImageView.class);
    target.iv_hand_controller = Utils.findRequiredViewAsType(source, R.id.iv_hand_controller, "field 'iv_hand_controller'", ImageView.class);
    target.ll_msg_bottom_container = Utils.findRequiredViewAsType(source, R.id.ll_msg_bottom_container, "field 'll_msg_bottom_container'", LinearLayout.class);
    target.ll_keyboard_controll = Utils.findRequiredViewAsType(source, R.id.ll_keyboard_controll, "field 'll_keyboard_controll'", LinearLayout.class);
    target.cover_player_controller_right_container = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_right_container, "field 'cover_player_controller_right_container'", LinearLayout.class);
    target.ll_danmu_container = Utils.findRequiredViewAsType(source, R.id.ll_danmu_container, "field 'll_danmu_container'", LinearLayout.class);
    target.et_danmu = Utils.findRequiredViewAsType(source, R.id.et_danmu, "field 'et_danmu'", EditText.class);
    target.tv_danmu_send = Utils.findRequiredViewAsType(source, R.id.tv_danmu_send, "field 'tv_danmu_send'", TextView.class);
    // BarrageView, and Music_Linear further down, are project view classes; the element at each id
    // must be that class or a subclass, otherwise the cast check throws.
    target.ll_danmulayout = Utils.findRequiredViewAsType(source, R.id.ll_danmulayout, "field 'll_danmulayout'", BarrageView.class);
    // From here on several fields are named differently from their ids, e.g. mNums comes from
    // tv_live_video_inline_nums; error messages quote the field name, so a failure must be traced
    // through this mapping to find the id.
    target.mNums = Utils.findRequiredViewAsType(source, R.id.tv_live_video_inline_nums, "field 'mNums'", TextView.class);
    target.mHand = Utils.findRequiredViewAsType(source, R.id.ll_live_video_hor_hand, "field 'mHand'", LinearLayout.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.ll_sign_container, "field 'mSign'", LinearLayout.class);
    // This and the next binding use the same handler as every other listener; the view passed as
    // p0 is the only thing that differs between them.
    view = Utils.findRequiredView(source, R.id.fl_live_homeWork_enclosure_button, "field 'mLink' and method 'onViewClicked'");
    target.mLink = Utils.castView(view, R.id.fl_live_homeWork_enclosure_button, "field 'mLink'", FrameLayout.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_live_homeWork_button, "field 'mHomeWork' and method 'onViewClicked'");
    target.mHomeWork = Utils.castView(view, R.id.fl_live_homeWork_button, "field 'mHomeWork'", FrameLayout.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.iv_live_video_answer, "field 'mAnswer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_video_switch, "field 'mSwitch' and method 'onViewClicked'");
    target.mSwitch = Utils.castView(view, R.id.iv_live_video_switch, "field 'mSwitch'", ImageView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interact_container, "field 'll_interact_container' and method 'onViewClicked'");
    target.ll_interact_container = Utils.castView(view, R.id.ll_interact_container, "field 'll_interact_container'", LinearLayout.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon' and method 'onViewClicked'");
    target.mBackIcon = Utils.castView(view, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_player_controller_iv_video_capture, "field 'mCapture' and method 'onViewClicked'");
    target.mCapture = Utils.castView(view, R.id.cover_player_controller_iv_video_capture, "field 'mCapture'", ImageView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mMapping and mCollect sit among the player controls but get no listener from this binding.
    target.mMapping = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_iv_video_mapping, "field 'mMapping'", ImageView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_image_view_collect_icon, "field 'mCollect'", ImageView.class);
    target.rl_buycar = Utils.findRequiredViewAsType(source, R.id.rl_buycar, "field 'rl_buycar'", RelativeLayout.class);
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.fl_coverView, "field 'mCoverView'", FrameLayout.class);
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    target.ll_bottom_tip_container = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip_container, "field 'll_bottom_tip_container'", LinearLayout.class);
    target.ll_bottom_tip_container_msg = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip_container_msg, "field 'll_bottom_tip_container_msg'", LinearLayout.class);
    target.tv_tip_title = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tv_tip_title'", TextView.class);
    target.tv_tip_day_container = Utils.findRequiredViewAsType(source, R.id.tv_tip_day_container, "field 'tv_tip_day_container'", TextView.class);
    target.ll_tip_day_container = Utils.findRequiredViewAsType(source, R.id.ll_tip_day_container, "field 'll_tip_day_container'", LinearLayout.class);
    target.ll_tip_time_container = Utils.findRequiredViewAsType(source, R.id.ll_tip_time_container, "field 'll_tip_time_container'", LinearLayout.class);
    target.tv_tip_time_container = Utils.findRequiredViewAsType(source, R.id.tv_tip_time_container, "field 'tv_tip_time_container'", TextView.class);
    target.ll_tip_branch_container = Utils.findRequiredViewAsType(source, R.id.ll_tip_branch_container, "field 'll_tip_branch_container'", LinearLayout.class);
    target.tv_tip_branch_container = Utils.findRequiredViewAsType(source, R.id.tv_tip_branch_container, "field 'tv_tip_branch_container'", TextView.class);
    target.ll_tip_second_container = Utils.findRequiredViewAsType(source, R.id.ll_tip_second_container, "field 'll_tip_second_container'", LinearLayout.class);
    target.tv_tip_second_container = Utils.findRequiredViewAsType(source, R.id.tv_tip_second_container, "field 'tv_tip_second_container'", TextView.class);
    target.mRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'mRetry'", TextView.class);
    // top_tool_container and top_title read cover_player_controller ids; field and id differ, so
    // renaming either side means editing this line.
    target.top_tool_container = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_top_container, "field 'top_tool_container'", LinearLayout.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_video_title, "field 'top_title'", TextView.class);
    target.iv_volume_mic = Utils.findRequiredViewAsType(source, R.id.iv_volume_mic, "field 'iv_volume_mic'", ImageView.class);
    target.tv_live_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_live_teacher_name, "field 'tv_live_teacher_name'", TextView.class);
    // iv_volume_flash is bound to the reflash id and, unlike iv_volume_mic above, receives the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.cover_player_controller_iv_video_reflash, "field 'iv_volume_flash' and method 'onViewClicked'");
    target.iv_volume_flash = Utils.castView(view, R.id.cover_player_controller_iv_video_reflash, "field 'iv_volume_flash'", ImageView.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_notice_container = Utils.findRequiredViewAsType(source, R.id.ll_notice_container, "field 'll_notice_container'", LinearLayout.class);
    target.tv_live_notice = Utils.findRequiredViewAsType(source, R.id.tv_live_notice, "field 'tv_live_notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_notice, "field 'iv_live_notice' and method 'onViewClicked'");
    target.iv_live_notice = Utils.castView(view, R.id.iv_live_notice, "field 'iv_live_notice'", ImageView.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_voice_container = Utils.findRequiredViewAsType(source, R.id.ll_voice_container, "field 'll_voice_container'", LinearLayout.class);
    target.dialogImg = Utils.findRequiredViewAsType(source, R.id.record_dialog_img, "field 'dialogImg'", ImageView.class);
    target.dialogTextView = Utils.findRequiredViewAsType(source, R.id.record_dialog_txt, "field 'dialogTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_camera_control, "field 'iv_live_camera_control' and method 'onViewClicked'");
    target.iv_live_camera_control = Utils.castView(view, R.id.iv_live_camera_control, "field 'iv_live_camera_control'", ImageView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_live_my_name = Utils.findRequiredViewAsType(source, R.id.tv_live_my_name, "field 'tv_live_my_name'", TextView.class);
    target.musicTv = Utils.findRequiredViewAsType(source, R.id.music, "field 'musicTv'", TextView.class);
    target.mLLMusic = Utils.findRequiredViewAsType(source, R.id.LL_music, "field 'mLLMusic'", Music_Linear.class);
    // Lookups use ids exactly as R declares them, including capitalised ones like Fl_Video,
    // Img_audioBan and Fl_audio; the field names need not match them.
    view = Utils.findRequiredView(source, R.id.Fl_Video, "field 'mFlVideo' and method 'onViewClicked'");
    target.mFlVideo = Utils.castView(view, R.id.Fl_Video, "field 'mFlVideo'", FrameLayout.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_danmu_switch = Utils.findRequiredViewAsType(source, R.id.iv_danmu_switch, "field 'iv_danmu_switch'", ImageView.class);
    target.ll_danmu_hidden = Utils.findRequiredViewAsType(source, R.id.ll_danmu_hidden, "field 'll_danmu_hidden'", LinearLayout.class);
    target.iv_danmu_text = Utils.findRequiredViewAsType(source, R.id.iv_danmu_text, "field 'iv_danmu_text'", TextView.class);
    target.iv_danmu_setting = Utils.findRequiredViewAsType(source, R.id.iv_danmu_setting, "field 'iv_danmu_setting'", ImageView.class);
    target.mImgAudioBan = Utils.findRequiredViewAsType(source, R.id.Img_audioBan, "field 'mImgAudioBan'", ImageView.class);
    target.mFlAudio = Utils.findRequiredViewAsType(source, R.id.Fl_audio, "field 'mFlAudio'", FrameLayout.class);
    // ivAttachmentRecBack and iv_attachment_hide both get the shared handler, while
    // layout_answer_sheet between them is bound without one.
    view = Utils.findRequiredView(source, R.id.iv_attachment_rec_back, "field 'ivAttachmentRecBack' and method 'onViewClicked'");
    target.ivAttachmentRecBack = Utils.castView(view, R.id.iv_attachment_rec_back, "field 'ivAttachmentRecBack'", ImageView.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_answer_sheet = Utils.findRequiredViewAsType(source, R.id.layout_answer_sheet, "field 'layout_answer_sheet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_attachment_hide, "field 'iv_attachment_hide' and method 'onViewClicked'");
    target.iv_attachment_hide = Utils.castView(view, R.id.iv_attachment_hide, "field 'iv_attachment_hide'", ImageView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopContianer = Utils.findRequiredViewAsType(source, R.id.ll_top_contianer, "field 'llTopContianer'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // flChildContainer is cast to LinearLayout, so the element with id fl_child_container must be
    // a LinearLayout or subclass despite its prefix.
    target.flChildContainer = Utils.findRequiredViewAsType(source, R.id.fl_child_container, "field 'flChildContainer'", LinearLayout.class);
    target.lly_test = Utils.findRequiredViewAsType(source, R.id.lly_test, "field 'lly_test'", LinearLayout.class);
    // btnCommint is cast to Button; like tv_myrecord earlier, its layout element must be a Button
    // or subclass.
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onViewClicked'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These answer containers must all exist in source, since each lookup throws when its id is
    // absent; visibility does not matter to the lookup, only presence.
    target.ll_answer_single = Utils.findRequiredViewAsType(source, R.id.ll_answer_single, "field 'll_answer_single'", LinearLayout.class);
    target.ll_vertical_mulans_container = Utils.findRequiredViewAsType(source, R.id.ll_vertical_mulans_container, "field 'll_vertical_mulans_container'", LinearLayout.class);
    target.ll_vertical_mulans_containers = Utils.findRequiredViewAsType(source, R.id.ll_vertical_mulans_containers, "field 'll_vertical_mulans_containers'", LinearLayout.class);
    target.ll_vertical_mulans_null = Utils.findRequiredViewAsType(source, R.id.ll_vertical_mulans_null, "field 'll_vertical_mulans_null'", LinearLayout.class);
    target.ll_hor_mulans_containers = Utils.findRequiredViewAsType(source, R.id.ll_hor_mulans_containers, "field 'll_hor_mulans_containers'", LinearLayout.class);
    target.ll_hor_mulans_container = Utils.findRequiredViewAsType(source, R.id.ll_hor_mulans_container, "field 'll_hor_mulans_container'", LinearLayout.class);
    target.ll_hor_mulans_null = Utils.findRequiredViewAsType(source, R.id.ll_hor_mulans_null, "field 'll_hor_mulans_null'", LinearLayout.class);
    target.ll_ver_mulans_null = Utils.findRequiredViewAsType(source, R.id.ll_ver_mulans_null, "field 'll_ver_mulans_null'", LinearLayout.class);
    target.pie_chart_container = Utils.findRequiredViewAsType(source, R.id.pie_chart_container, "field 'pie_chart_container'", LinearLayout.class);
    target.ll_ver_mulans_null_right = Utils.findRequiredViewAsType(source, R.id.ll_ver_mulans_null_right, "field 'll_ver_mulans_null_right'", LinearLayout.class);
    // tv_answer_oval is cast to FrameLayout, so the layout must declare a FrameLayout or subclass
    // at that id.
    view = Utils.findRequiredView(source, R.id.tv_answer_oval, "field 'tv_answer_oval' and method 'onViewClicked'");
    target.tv_answer_oval = Utils.castView(view, R.id.tv_answer_oval, "field 'tv_answer_oval'", FrameLayout.class);
    view2131298211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four clickables have no target field: each view is looked up only to attach the
    // listener, and the reference lives solely in this binding until unbind().
    view = Utils.findRequiredView(source, R.id.iv_live_video_hor_sign, "method 'onViewClicked'");
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_switch, "method 'onViewClicked'");
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ctrolbtom_hudong, "method 'onViewClicked'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_camera_close, "method 'onViewClicked'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: nulls the target's view fields, detaches all twenty-five listeners and
   * drops the target. A second call throws IllegalStateException because target is already null by
   * then.
   */
  @Override
  public void unbind() {
    // Local copy so the fields below are cleared through a fixed reference while this.target
    // itself is reset only at the very end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these stops the activity from holding views of a layout it no longer uses; activity
    // code that reads one of these fields after unbind() gets null.
    target.iv_talk_msg_emjo = null;
    target.iv_talk_voice = null;
    target.tv_myrecord = null;
    target.iv_talk_msg_picture = null;
    target.iv_talk_video_allow_speak = null;
    target.iv_talk_camera_status = null;
    target.iv_live_video_hor_hand = null;
    target.iv_talk_video_small_raise_hand = null;
    target.tv_talk_limit_tip = null;
    target.et_talk_msg_content = null;
    target.iv_talk_msg_send = null;
    target.cover_player_controller_image_view_control_right = null;
    target.ll_live_HorizontalContainer = null;
    target.video_HorizontalContainer = null;
    target.video_HorizontalCameraContainer_R = null;
    target.fl_hor_camera_bg = null;
    target.iv_hor_ctrolbtom_camera = null;
    target.ll_live_HorizontalRightContainer = null;
    target.fl_video_container_controll = null;
    target.video_HorizontalWebrtcContainer = null;
    target.ll_live_bottom_tool_container = null;
    target.ll_live_HorizontalTalksContainer = null;
    target.line_diver = null;
    target.live_webrtcContainer = null;
    target.fl_agroa_container = null;
    target.iv_bypass_video_render = null;
    target.audio_HorizontalWebrtcContainer = null;
    target.iv_send_controller = null;
    target.iv_hand_controller = null;
    target.ll_msg_bottom_container = null;
    target.ll_keyboard_controll = null;
    target.cover_player_controller_right_container = null;
    target.ll_danmu_container = null;
    target.et_danmu = null;
    target.tv_danmu_send = null;
    target.ll_danmulayout = null;
    target.mNums = null;
    target.mHand = null;
    target.mSign = null;
    target.mLink = null;
    target.mHomeWork = null;
    target.mAnswer = null;
    target.mSwitch = null;
    target.ll_interact_container = null;
    target.mBackIcon = null;
    target.mCapture = null;
    target.mMapping = null;
    target.mCollect = null;
    target.rl_buycar = null;
    target.mCoverView = null;
    target.tv_error_info = null;
    target.ll_bottom_tip_container = null;
    target.ll_bottom_tip_container_msg = null;
    target.tv_tip_title = null;
    target.tv_tip_day_container = null;
    target.ll_tip_day_container = null;
    target.ll_tip_time_container = null;
    target.tv_tip_time_container = null;
    target.ll_tip_branch_container = null;
    target.tv_tip_branch_container = null;
    target.ll_tip_second_container = null;
    target.tv_tip_second_container = null;
    target.mRetry = null;
    target.top_tool_container = null;
    target.top_title = null;
    target.iv_volume_mic = null;
    target.tv_live_teacher_name = null;
    target.iv_volume_flash = null;
    target.ll_notice_container = null;
    target.tv_live_notice = null;
    target.iv_live_notice = null;
    target.ll_voice_container = null;
    target.dialogImg = null;
    target.dialogTextView = null;
    target.iv_live_camera_control = null;
    target.tv_live_my_name = null;
    target.musicTv = null;
    target.mLLMusic = null;
    target.mFlVideo = null;
    target.iv_danmu_switch = null;
    target.ll_danmu_hidden = null;
    target.iv_danmu_text = null;
    target.iv_danmu_setting = null;
    target.mImgAudioBan = null;
    target.mFlAudio = null;
    target.ivAttachmentRecBack = null;
    target.layout_answer_sheet = null;
    target.iv_attachment_hide = null;
    target.llTopContianer = null;
    target.title = null;
    target.flChildContainer = null;
    target.lly_test = null;
    target.btnCommint = null;
    target.ll_answer_single = null;
    target.ll_vertical_mulans_container = null;
    target.ll_vertical_mulans_containers = null;
    target.ll_vertical_mulans_null = null;
    target.ll_hor_mulans_containers = null;
    target.ll_hor_mulans_container = null;
    target.ll_hor_mulans_null = null;
    target.ll_ver_mulans_null = null;
    target.pie_chart_container = null;
    target.ll_ver_mulans_null_right = null;
    target.tv_answer_oval = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable from it; setting it to null breaks that link before the stored reference
    // is dropped. None of these stored views can be null here, because findRequiredView throws
    // instead of returning null.
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    // Reset last; this null is the marker that makes any later unbind() throw.
    this.target = null;
  }
}
