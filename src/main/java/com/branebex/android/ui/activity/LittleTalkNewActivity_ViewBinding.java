/*
 * Connects a LittleTalkNewActivity to the views of its layout and routes their clicks to it. The
 * constructor looks up every view by resource id and stores it in a field of the target. For nine
 * views it also installs a debouncing click listener that forwards the tapped view to
 * target.onViewClicked, so that one handler serves all nine and must tell them apart by the view
 * it receives. unbind undoes both parts: it clears the target's fields, removes the nine listeners
 * through the views this binding kept for itself, then drops the target so a repeated call is
 * rejected.
 */
package com.branebex.android.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.branebex.android.R;
import com.branebex.android.customview.FlowLayout2;

public class LittleTalkNewActivity_ViewBinding<T extends LittleTalkNewActivity> implements Unbinder {
  protected T target;

  /**
   * These nine fields keep this binding's own handles to the clickable views, one per listener
   * installed below. unbind needs them to remove the listeners, because it nulls the target's
   * matching fields first.
   */
  private View mLefttitleBackView;

  private View mLefttitleFunctionView;

  private View mImgTeacherLargeView;

  private View mImgSwitchView;

  private View mImgBeautyView;

  private View mImgChatView;

  private View mImgBuycarView;

  private View mImgSmallView;

  private View mLLContentView;


  /**
   * Every lookup is a required one: if the layout lacks any id, or a view is not of the expected
   * class, the constructor throws and the activity is left partly bound. The target parameter is
   * final so the anonymous listeners can capture it.
   */
  public LittleTalkNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: a plain lookup returns the View, castView then checks its
    // type before it is stored on the target, and the same View is also kept locally so unbind can
    // detach the listener. The quoted text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.lefttitle_back, "field 'mLefttitleBack' and method 'onViewClicked'");
    target.mLefttitleBack = Utils.castView(view, R.id.lefttitle_back, "field 'mLefttitleBack'", ImageView.class);
    mLefttitleBackView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before doClick runs. Each listener
    // calls the captured target directly, so a click that arrives after unbind still reaches the
    // activity only if the listener was not removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title text is bound without a listener, so unbind only has to null its field.
    target.mLefttitleTitle = Utils.findRequiredViewAsType(source, R.id.lefttitle_title, "field 'mLefttitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lefttitle_function, "field 'mLefttitleFunction' and method 'onViewClicked'");
    target.mLefttitleFunction = Utils.castView(view, R.id.lefttitle_function, "field 'mLefttitleFunction'", ImageView.class);
    mLefttitleFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLLTitle = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLLTitle'", LinearLayout.class);
    target.mFlNoCamera = Utils.findRequiredViewAsType(source, R.id.fl_no_camera, "field 'mFlNoCamera'", FrameLayout.class);
    target.mFlRemoteVideoRender = Utils.findRequiredViewAsType(source, R.id.fl_remote_video_render, "field 'mFlRemoteVideoRender'", FrameLayout.class);
    target.mIvVolumeMic = Utils.findRequiredViewAsType(source, R.id.iv_volume_mic, "field 'mIvVolumeMic'", ImageView.class);
    target.mFlAudio = Utils.findRequiredViewAsType(source, R.id.Fl_audio, "field 'mFlAudio'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.Img_teacherLarge, "field 'mImgTeacherLarge' and method 'onViewClicked'");
    target.mImgTeacherLarge = Utils.castView(view, R.id.Img_teacherLarge, "field 'mImgTeacherLarge'", ImageView.class);
    mImgTeacherLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlTalkSmallCameraContaier = Utils.findRequiredViewAsType(source, R.id.fl_talk_small_camera_contaier, "field 'mFlTalkSmallCameraContaier'", FrameLayout.class);
    // The video container is cast to the app's FlowLayout2 rather than a framework layout, so the
    // layout must declare that exact class or the lookup fails.
    target.mLlTalkVideoContainer = Utils.findRequiredViewAsType(source, R.id.ll_talk_video_container, "field 'mLlTalkVideoContainer'", FlowLayout2.class);
    view = Utils.findRequiredView(source, R.id.Img_switch, "field 'mImgSwitch' and method 'onViewClicked'");
    target.mImgSwitch = Utils.castView(view, R.id.Img_switch, "field 'mImgSwitch'", ImageView.class);
    mImgSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_beauty, "field 'mImgBeauty' and method 'onViewClicked'");
    target.mImgBeauty = Utils.castView(view, R.id.Img_beauty, "field 'mImgBeauty'", ImageView.class);
    mImgBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_chat, "field 'mImgChat' and method 'onViewClicked'");
    target.mImgChat = Utils.castView(view, R.id.Img_chat, "field 'mImgChat'", ImageView.class);
    mImgChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_buycar, "field 'mImgBuycar' and method 'onViewClicked'");
    target.mImgBuycar = Utils.castView(view, R.id.Img_buycar, "field 'mImgBuycar'", ImageView.class);
    mImgBuycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views from here on that get no listener, such as the mic and close icons, still have to
    // exist in the layout, since every lookup is required.
    target.mImgCloseMic = Utils.findRequiredViewAsType(source, R.id.Img_closeMic, "field 'mImgCloseMic'", ImageView.class);
    target.mTvTeacherNeme = Utils.findRequiredViewAsType(source, R.id.Tv_teacherNeme, "field 'mTvTeacherNeme'", TextView.class);
    target.mFlNoCameraLarge = Utils.findRequiredViewAsType(source, R.id.fl_no_cameraLarge, "field 'mFlNoCameraLarge'", FrameLayout.class);
    target.mFlRemoteVideoRenderLarge = Utils.findRequiredViewAsType(source, R.id.fl_remote_video_renderLarge, "field 'mFlRemoteVideoRenderLarge'", FrameLayout.class);
    target.mIvVolumeMicLarge = Utils.findRequiredViewAsType(source, R.id.iv_volume_micLarge, "field 'mIvVolumeMicLarge'", ImageView.class);
    target.mFlAudioLarge = Utils.findRequiredViewAsType(source, R.id.Fl_audioLarge, "field 'mFlAudioLarge'", FrameLayout.class);
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.Img_close, "field 'mImgClose'", ImageView.class);
    target.mTvLiveTalkName = Utils.findRequiredViewAsType(source, R.id.tv_live_talk_name, "field 'mTvLiveTalkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Img_small, "field 'mImgSmall' and method 'onViewClicked'");
    target.mImgSmall = Utils.castView(view, R.id.Img_small, "field 'mImgSmall'", ImageView.class);
    mImgSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlLarge = Utils.findRequiredViewAsType(source, R.id.Fl_Large, "field 'mFlLarge'", FrameLayout.class);
    target.mLLNoXiaoBan = Utils.findRequiredViewAsType(source, R.id.LL_noXiaoBan, "field 'mLLNoXiaoBan'", LinearLayout.class);
    // This view is stored as a plain View with no cast, so any widget class is accepted for this
    // id.
    target.mViewNewMsg = Utils.findRequiredView(source, R.id.View_newMsg, "field 'mViewNewMsg'");
    target.mTabLittle = Utils.findRequiredViewAsType(source, R.id.Tab_little, "field 'mTabLittle'", XTabLayout.class);
    target.mRvLittleChat = Utils.findRequiredViewAsType(source, R.id.Rv_littleChat, "field 'mRvLittleChat'", RecyclerView.class);
    target.mRvLittleStudent = Utils.findRequiredViewAsType(source, R.id.Rv_littleStudent, "field 'mRvLittleStudent'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.Et_content, "field 'mEtContent'", EditText.class);
    target.mLLEdit = Utils.findRequiredViewAsType(source, R.id.LL_edit, "field 'mLLEdit'", LinearLayout.class);
    // The content layout container also forwards its clicks to onViewClicked, so that method
    // receives taps on this LinearLayout as well as on the image buttons.
    view = Utils.findRequiredView(source, R.id.LL_content, "field 'mLLContent' and method 'onViewClicked'");
    target.mLLContent = Utils.castView(view, R.id.LL_content, "field 'mLLContent'", LinearLayout.class);
    mLLContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The steps run in a fixed order: target fields first, then the listener views, then target
   * itself. Clearing target last means a failure partway through still leaves the object looking
   * bound.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Rejecting a second call also prevents setOnClickListener(null) on listener views that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLefttitleBack = null;
    target.mLefttitleTitle = null;
    target.mLefttitleFunction = null;
    target.mLLTitle = null;
    target.mFlNoCamera = null;
    target.mFlRemoteVideoRender = null;
    target.mIvVolumeMic = null;
    target.mFlAudio = null;
    target.mImgTeacherLarge = null;
    target.mFlTalkSmallCameraContaier = null;
    target.mLlTalkVideoContainer = null;
    target.mImgSwitch = null;
    target.mImgBeauty = null;
    target.mImgChat = null;
    target.mImgBuycar = null;
    target.mImgCloseMic = null;
    target.mTvTeacherNeme = null;
    target.mFlNoCameraLarge = null;
    target.mFlRemoteVideoRenderLarge = null;
    target.mIvVolumeMicLarge = null;
    target.mFlAudioLarge = null;
    target.mImgClose = null;
    target.mTvLiveTalkName = null;
    target.mImgSmall = null;
    target.mFlLarge = null;
    target.mLLNoXiaoBan = null;
    target.mViewNewMsg = null;
    target.mTabLittle = null;
    target.mRvLittleChat = null;
    target.mRvLittleStudent = null;
    target.mEtContent = null;
    target.mLLEdit = null;
    target.mLLContent = null;

    // Removing each listener drops the anonymous object that captured the activity, so the views
    // no longer hold a path back to it once it is gone.
    mLefttitleBackView.setOnClickListener(null);
    mLefttitleBackView = null;
    mLefttitleFunctionView.setOnClickListener(null);
    mLefttitleFunctionView = null;
    mImgTeacherLargeView.setOnClickListener(null);
    mImgTeacherLargeView = null;
    mImgSwitchView.setOnClickListener(null);
    mImgSwitchView = null;
    mImgBeautyView.setOnClickListener(null);
    mImgBeautyView = null;
    mImgChatView.setOnClickListener(null);
    mImgChatView = null;
    mImgBuycarView.setOnClickListener(null);
    mImgBuycarView = null;
    mImgSmallView.setOnClickListener(null);
    mImgSmallView = null;
    mLLContentView.setOnClickListener(null);
    mLLContentView = null;

    // From here on target is null, which is the state the check at the top of unbind detects.
    this.target = null;
  }
}
