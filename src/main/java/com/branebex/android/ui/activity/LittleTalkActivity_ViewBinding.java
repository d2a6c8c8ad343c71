/*
 * Binds the views of the LittleTalkActivity layout to that activity's fields and routes their
 * clicks to it, using ButterKnife's Unbinder contract. The constructor looks up every required
 * view under a given root view and casts it to the declared widget type. It stores each one in a
 * field of the target activity and attaches debounced click listeners that all call the activity's
 * single onViewClicked handler. It also keeps its own references to each clickable view, so that
 * unbind can later clear the activity's fields, remove those listeners and mark the binding as
 * spent. unbind must be called at most once after construction; a second call throws.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;

/**
 * Holds the view bindings for one activity instance; the type parameter lets the same binding
 * serve a LittleTalkActivity or any subclass of it, keeping the subclass type for target.
 */
public class LittleTalkActivity_ViewBinding<T extends LittleTalkActivity> implements Unbinder {
  /**
   * The bound activity; it stays non-null from construction until unbind finishes, and unbind uses
   * a null value here to detect that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each View field in this class keeps one clickable view only so that unbind can detach its
   * listener later; the activity's own fields cannot be used for that, because unbind nulls them
   * first and eight of these views have no field in the activity at all.
   */
  private View sendtextView;

  private View exchangeSwitchView;

  private View menbersSwitchView;

  private View talkMsgVoiceView;

  private View putdownView;

  private View answerControlView;

  private View rightDisplayView;

  private View rightHiddenView;

  private View cameraShrinkView;

  private View attachmentHideView;

  private View attachmentRecBackView;

  private View commintView;

  private View talkControlView;

  private View talkSettingView;

  /**
   * This and the next six fields (talkRosterView through cutpicControlView), plus talkControlView
   * and talkSettingView above, hold views that are bound only for clicks, so these fields are the
   * sole reference this class keeps to them.
   */
  private View talkRosterView;

  private View cameraEnlargeView;

  private View exitView;

  private View talkMsgPictureView;

  private View handupControlView;

  private View cutpicControlView;

  /**
   * Performs every lookup eagerly, in one pass over source, so the activity's fields are all set
   * before the constructor returns; if any id is absent from the layout or has the wrong widget
   * type, ButterKnife throws at that point and later fields stay unset.
   */
  public LittleTalkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it in one step; the quoted description
    // appears only in the exception message raised when the view is missing or of the wrong type.
    target.list_talk_layout = Utils.findRequiredViewAsType(source, R.id.list_talk_layout, "field 'list_talk_layout'", ListView.class);
    target.tv_live_talk_name = Utils.findRequiredViewAsType(source, R.id.tv_live_talk_name, "field 'tv_live_talk_name'", TextView.class);
    target.little_class_name = Utils.findRequiredViewAsType(source, R.id.little_class_name, "field 'little_class_name'", TextView.class);
    // One local is reused for every view that gets a listener, because each such view is needed
    // three times: for the cast into the activity field, for the private reference and for the
    // listener.
    View view;
    // For clickable views the lookup and the cast are split: findRequiredView returns the untyped
    // View, which gets the listener, while castView produces the typed reference stored in the
    // activity; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_sendtext, "field 'btn_sendtext' and method 'onViewClicked'");
    target.btn_sendtext = Utils.castView(view, R.id.btn_sendtext, "field 'btn_sendtext'", ImageView.class);
    // Saved here so unbind can remove this listener even after target.btn_sendtext has been
    // nulled.
    sendtextView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and re-enables
    // it only by a post to the main thread, so of two clicks arriving within the same frame, even
    // on different buttons below, only the first reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor passes the clicked view itself, so onViewClicked
        // tells the buttons apart by the view's id; for example a tap on btn_sendtext arrives as a
        // view whose getId() equals R.id.btn_sendtext.
        target.onViewClicked(v);
      }
    });
    target.fl_talk_big_camera_contaier = Utils.findRequiredViewAsType(source, R.id.fl_talk_big_camera_contaier, "field 'fl_talk_big_camera_contaier'", FrameLayout.class);
    target.fl_talk_small_camera_contaier = Utils.findRequiredViewAsType(source, R.id.fl_talk_small_camera_contaier, "field 'fl_talk_small_camera_contaier'", FrameLayout.class);
    target.et_talk_msg_content = Utils.findRequiredViewAsType(source, R.id.et_talk_msg_content, "field 'et_talk_msg_content'", EditText.class);
    target.layout_float_container = Utils.findRequiredViewAsType(source, R.id.layout_float_container, "field 'layout_float_container'", LinearLayout.class);
    target.ll_talk_video_container = Utils.findRequiredViewAsType(source, R.id.ll_talk_video_container, "field 'll_talk_video_container'", LinearLayout.class);
    target.ll_live_HorizontalTalksContainer = Utils.findRequiredViewAsType(source, R.id.ll_live_HorizontalTalksContainer, "field 'll_live_HorizontalTalksContainer'", LinearLayout.class);
    target.ll_talk_switch_exchange_menber = Utils.findRequiredViewAsType(source, R.id.ll_talk_switch_exchange_menber, "field 'll_talk_switch_exchange_menber'", LinearLayout.class);
    target.ll_talk_switch_container = Utils.findRequiredViewAsType(source, R.id.ll_talk_switch_container, "field 'll_talk_switch_container'", LinearLayout.class);
    // Same pattern as btn_sendtext: the exchange and members switch buttons are TextViews in the
    // activity but both send their clicks to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_talk_exchange_switch, "field 'btn_talk_exchange_switch' and method 'onViewClicked'");
    target.btn_talk_exchange_switch = Utils.castView(view, R.id.btn_talk_exchange_switch, "field 'btn_talk_exchange_switch'", TextView.class);
    exchangeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_menbers_switch, "field 'btn_talk_menbers_switch' and method 'onViewClicked'");
    target.btn_talk_menbers_switch = Utils.castView(view, R.id.btn_talk_menbers_switch, "field 'btn_talk_menbers_switch'", TextView.class);
    menbersSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_talk_setting = Utils.findRequiredViewAsType(source, R.id.ll_talk_setting, "field 'll_talk_setting'", LinearLayout.class);
    // Bound only as a field; no listener is attached to this Button here.
    target.tv_myrecord = Utils.findRequiredViewAsType(source, R.id.tv_myrecord, "field 'tv_myrecord'", Button.class);
    // The voice and put-down buttons are ImageViews with listeners; im_talk_handup between them is
    // only a field and gets no click handling from this class.
    view = Utils.findRequiredView(source, R.id.iv_talk_msg_voice, "field 'iv_talk_msg_voice' and method 'onViewClicked'");
    target.iv_talk_msg_voice = Utils.castView(view, R.id.iv_talk_msg_voice, "field 'iv_talk_msg_voice'", ImageView.class);
    talkMsgVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.im_talk_handup = Utils.findRequiredViewAsType(source, R.id.im_talk_handup, "field 'im_talk_handup'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_putdown, "field 'btn_putdown' and method 'onViewClicked'");
    target.btn_putdown = Utils.castView(view, R.id.btn_putdown, "field 'btn_putdown'", ImageView.class);
    putdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.voice_upline = Utils.findRequiredViewAsType(source, R.id.voice_upline, "field 'voice_upline'", LinearLayout.class);
    target.voice_downline = Utils.findRequiredViewAsType(source, R.id.voice_downline, "field 'voice_downline'", LinearLayout.class);
    // The answer-control view is cast to TextView for the activity and gets a listener; its
    // reference is stored as answerControlView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_talk_answer_control, "field 'btn_talk_answer_control' and method 'onViewClicked'");
    target.btn_talk_answer_control = Utils.castView(view, R.id.btn_talk_answer_control, "field 'btn_talk_answer_control'", TextView.class);
    answerControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.meg_point_red = Utils.findRequiredViewAsType(source, R.id.meg_point_red, "field 'meg_point_red'", TextView.class);
    target.ll_talk_thuhy_container = Utils.findRequiredViewAsType(source, R.id.ll_talk_thuhy_container, "field 'll_talk_thuhy_container'", LinearLayout.class);
    target.tv_live_talk_throuy = Utils.findRequiredViewAsType(source, R.id.tv_live_talk_throuy, "field 'tv_live_talk_throuy'", TextView.class);
    target.ll_talk_roster = Utils.findRequiredViewAsType(source, R.id.ll_talk_roster, "field 'll_talk_roster'", LinearLayout.class);
    target.list_talk_roster = Utils.findRequiredViewAsType(source, R.id.list_talk_roster, "field 'list_talk_roster'", ListView.class);
    target.txt_talk_speaker = Utils.findRequiredViewAsType(source, R.id.txt_talk_speaker, "field 'txt_talk_speaker'", TextView.class);
    target.txt_talk_assistant = Utils.findRequiredViewAsType(source, R.id.txt_talk_assistant, "field 'txt_talk_assistant'", TextView.class);
    target.ll_talk_talk_sendcontainer = Utils.findRequiredViewAsType(source, R.id.ll_talk_talk_sendcontainer, "field 'll_talk_talk_sendcontainer'", LinearLayout.class);
    // The right-panel display and hide buttons are separate views, each with its own listener, and
    // both go to onViewClicked; showing or hiding ll_talk_right_container is up to that handler.
    view = Utils.findRequiredView(source, R.id.btn_talk_right_display, "field 'btn_talk_right_display' and method 'onViewClicked'");
    target.btn_talk_right_display = Utils.castView(view, R.id.btn_talk_right_display, "field 'btn_talk_right_display'", ImageView.class);
    rightDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_right_hidden, "field 'btn_talk_right_hidden' and method 'onViewClicked'");
    target.btn_talk_right_hidden = Utils.castView(view, R.id.btn_talk_right_hidden, "field 'btn_talk_right_hidden'", ImageView.class);
    rightHiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_talk_right_container = Utils.findRequiredViewAsType(source, R.id.ll_talk_right_container, "field 'll_talk_right_container'", LinearLayout.class);
    // The four Switch views are bound as fields only; this class registers no listener on them, so
    // their checked changes never reach onViewClicked.
    target.switch_talk_direction = Utils.findRequiredViewAsType(source, R.id.switch_talk_direction, "field 'switch_talk_direction'", Switch.class);
    target.switch_talk_camera = Utils.findRequiredViewAsType(source, R.id.switch_talk_camera, "field 'switch_talk_camera'", Switch.class);
    target.switch_talk_audio = Utils.findRequiredViewAsType(source, R.id.switch_talk_audio, "field 'switch_talk_audio'", Switch.class);
    target.switch_talk_speaker = Utils.findRequiredViewAsType(source, R.id.switch_talk_speaker, "field 'switch_talk_speaker'", Switch.class);
    // The WebView is bound like any other field; this class neither configures it nor loads
    // content into it.
    target.web_modular_webview = Utils.findRequiredViewAsType(source, R.id.web_modular_webview, "field 'web_modular_webview'", WebView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    // The camera shrink button is bound both as a field and as a click source, while the matching
    // enlarge button further down is bound only as a click source with no field.
    view = Utils.findRequiredView(source, R.id.btn_talk_camera_shrink, "field 'btn_talk_camera_shrink' and method 'onViewClicked'");
    target.btn_talk_camera_shrink = Utils.castView(view, R.id.btn_talk_camera_shrink, "field 'btn_talk_camera_shrink'", ImageView.class);
    cameraShrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.video_VerticalContainer = Utils.findRequiredViewAsType(source, R.id.video_VerticalContainer, "field 'video_VerticalContainer'", FrameLayout.class);
    target.ll_little_talk_contaier = Utils.findRequiredViewAsType(source, R.id.ll_little_talk_contaier, "field 'll_little_talk_contaier'", LinearLayout.class);
    target.fl_lodding = Utils.findRequiredViewAsType(source, R.id.fl_lodding, "field 'fl_lodding'", FrameLayout.class);
    // The drawing canvas, its tool buttons and its shape icons are all bound as fields without
    // listeners, so any click handling for them has to be set up on the activity side.
    target.ll_drawcanvas = Utils.findRequiredViewAsType(source, R.id.ll_drawcanvas, "field 'll_drawcanvas'", LinearLayout.class);
    target.iv_title_function = Utils.findRequiredViewAsType(source, R.id.iv_title_function, "field 'iv_title_function'", ImageView.class);
    target.ll_draw_function = Utils.findRequiredViewAsType(source, R.id.ll_draw_function, "field 'll_draw_function'", LinearLayout.class);
    target.iv_show_function = Utils.findRequiredViewAsType(source, R.id.iv_show_function, "field 'iv_show_function'", ImageView.class);
    target.btn_drawcanvas_move = Utils.findRequiredViewAsType(source, R.id.btn_drawcanvas_move, "field 'btn_drawcanvas_move'", ImageView.class);
    target.btn_drawcanvas_draw = Utils.findRequiredViewAsType(source, R.id.btn_drawcanvas_draw, "field 'btn_drawcanvas_draw'", ImageView.class);
    target.btn_deletecanvas = Utils.findRequiredViewAsType(source, R.id.btn_deletecanvas, "field 'btn_deletecanvas'", ImageView.class);
    target.btn_deleteallcanvas = Utils.findRequiredViewAsType(source, R.id.btn_deleteallcanvas, "field 'btn_deleteallcanvas'", ImageView.class);
    target.ll_drowcolor = Utils.findRequiredViewAsType(source, R.id.ll_drowcolor, "field 'll_drowcolor'", LinearLayout.class);
    target.iv_drowfreeline = Utils.findRequiredViewAsType(source, R.id.iv_drowfreeline, "field 'iv_drowfreeline'", ImageView.class);
    target.iv_drowline = Utils.findRequiredViewAsType(source, R.id.iv_drowline, "field 'iv_drowline'", ImageView.class);
    target.iv_drowcircle = Utils.findRequiredViewAsType(source, R.id.iv_drowcircle, "field 'iv_drowcircle'", ImageView.class);
    target.iv_drowrectangle = Utils.findRequiredViewAsType(source, R.id.iv_drowrectangle, "field 'iv_drowrectangle'", ImageView.class);
    target.iv_drow_arrow = Utils.findRequiredViewAsType(source, R.id.iv_drow_arrow, "field 'iv_drow_arrow'", ImageView.class);
    // Five line-width icons, iv_drowhight1 to iv_drowhight5, each bound to its own id; adding a
    // sixth would need a new id in the layout, a field in the activity, a lookup here and a
    // matching null in unbind.
    target.iv_drowhight1 = Utils.findRequiredViewAsType(source, R.id.iv_drowhight1, "field 'iv_drowhight1'", ImageView.class);
    target.iv_drowhight2 = Utils.findRequiredViewAsType(source, R.id.iv_drowhight2, "field 'iv_drowhight2'", ImageView.class);
    target.iv_drowhight3 = Utils.findRequiredViewAsType(source, R.id.iv_drowhight3, "field 'iv_drowhight3'", ImageView.class);
    target.iv_drowhight4 = Utils.findRequiredViewAsType(source, R.id.iv_drowhight4, "field 'iv_drowhight4'", ImageView.class);
    target.iv_drowhight5 = Utils.findRequiredViewAsType(source, R.id.iv_drowhight5, "field 'iv_drowhight5'", ImageView.class);
    // Fifteen color icons, iv_drowcolor1 to iv_drowcolor15, follow the same one-id-one-field rule;
    // the layout must contain all fifteen ids, or the constructor throws at the first one missing.
    target.iv_drowcolor1 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor1, "field 'iv_drowcolor1'", ImageView.class);
    target.iv_drowcolor2 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor2, "field 'iv_drowcolor2'", ImageView.class);
    target.iv_drowcolor3 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor3, "field 'iv_drowcolor3'", ImageView.class);
    target.iv_drowcolor4 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor4, "field 'iv_drowcolor4'", ImageView.class);
    target.iv_drowcolor5 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor5, "field 'iv_drowcolor5'", ImageView.class);
    target.iv_drowcolor6 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor6, "field 'iv_drowcolor6'", ImageView.class);
    target.iv_drowcolor7 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor7, "field 'iv_drowcolor7'", ImageView.class);
    target.iv_drowcolor8 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor8, "field 'iv_drowcolor8'", ImageView.class);
    target.iv_drowcolor9 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor9, "field 'iv_drowcolor9'", ImageView.class);
    target.iv_drowcolor10 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor10, "field 'iv_drowcolor10'", ImageView.class);
    target.iv_drowcolor11 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor11, "field 'iv_drowcolor11'", ImageView.class);
    target.iv_drowcolor12 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor12, "field 'iv_drowcolor12'", ImageView.class);
    target.iv_drowcolor13 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor13, "field 'iv_drowcolor13'", ImageView.class);
    target.iv_drowcolor14 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor14, "field 'iv_drowcolor14'", ImageView.class);
    target.iv_drowcolor15 = Utils.findRequiredViewAsType(source, R.id.iv_drowcolor15, "field 'iv_drowcolor15'", ImageView.class);
    target.layout_answer_sheet = Utils.findRequiredViewAsType(source, R.id.layout_answer_sheet, "field 'layout_answer_sheet'", LinearLayout.class);
    // The id and the field name differ here (fl_child_container versus flChildContainer), and the
    // view is cast to LinearLayout; the description quotes the field name, so an error message
    // names flChildContainer.
    target.flChildContainer = Utils.findRequiredViewAsType(source, R.id.fl_child_container, "field 'flChildContainer'", LinearLayout.class);
    target.lly_test = Utils.findRequiredViewAsType(source, R.id.lly_test, "field 'lly_test'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The attachment hide and back views and the commit Button below are the last three views
    // bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_attachment_hide, "field 'iv_attachment_hide' and method 'onViewClicked'");
    target.iv_attachment_hide = Utils.castView(view, R.id.iv_attachment_hide, "field 'iv_attachment_hide'", ImageView.class);
    attachmentHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only ivAttachmentRecBack, the activity field, not the id
    // iv_attachment_rec_back, so a missing-view error refers to the field.
    view = Utils.findRequiredView(source, R.id.iv_attachment_rec_back, "field 'ivAttachmentRecBack' and method 'onViewClicked'");
    target.ivAttachmentRecBack = Utils.castView(view, R.id.iv_attachment_rec_back, "field 'ivAttachmentRecBack'", ImageView.class);
    attachmentRecBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commint, "field 'btnCommint' and method 'onViewClicked'");
    target.btnCommint = Utils.castView(view, R.id.btn_commint, "field 'btnCommint'", Button.class);
    commintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_teacher_show = Utils.findRequiredViewAsType(source, R.id.iv_teacher_show, "field 'iv_teacher_show'", ImageView.class);
    // The answer and chart containers that follow are plain LinearLayout fields;
    // ll_hor_mulans_containers and ll_hor_mulans_container are two distinct ids bound to two
    // distinct fields.
    target.ll_answer_single = Utils.findRequiredViewAsType(source, R.id.ll_answer_single, "field 'll_answer_single'", LinearLayout.class);
    target.pie_chart_container = Utils.findRequiredViewAsType(source, R.id.pie_chart_container, "field 'pie_chart_container'", LinearLayout.class);
    target.ll_ver_mulans_null_right = Utils.findRequiredViewAsType(source, R.id.ll_ver_mulans_null_right, "field 'll_ver_mulans_null_right'", LinearLayout.class);
    target.ll_ver_mulans_null = Utils.findRequiredViewAsType(source, R.id.ll_ver_mulans_null, "field 'll_ver_mulans_null'", LinearLayout.class);
    target.ll_vertical_mulans_containers = Utils.findRequiredViewAsType(source, R.id.ll_vertical_mulans_containers, "field 'll_vertical_mulans_containers'", LinearLayout.class);
    target.ll_hor_mulans_containers = Utils.findRequiredViewAsType(source, R.id.ll_hor_mulans_containers, "field 'll_hor_mulans_containers'", LinearLayout.class);
    target.ll_hor_mulans_container = Utils.findRequiredViewAsType(source, R.id.ll_hor_mulans_container, "field 'll_hor_mulans_container'", LinearLayout.class);
    target.ll_hor_mulans_null = Utils.findRequiredViewAsType(source, R.id.ll_hor_mulans_null, "field 'll_hor_mulans_null'", LinearLayout.class);
    // The ids Img_cover and LL_empty are looked up exactly as written and stored in the fields
    // mImgCover and mLLEmpty.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.Img_cover, "field 'mImgCover'", ImageView.class);
    target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.LL_empty, "field 'mLLEmpty'", LinearLayout.class);
    target.fl_remote_video_render = Utils.findRequiredViewAsType(source, R.id.fl_remote_video_render, "field 'fl_remote_video_render'", FrameLayout.class);
    // From here to the end of the constructor, eight views are bound for clicks only: the
    // description mentions just the method, nothing is written into the activity, and the private
    // field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_talk_talk_control, "method 'onViewClicked'");
    talkControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_talk_setting, "method 'onViewClicked'");
    talkSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_talk_roster, "method 'onViewClicked'");
    talkRosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_camera_enlarge, "method 'onViewClicked'");
    cameraEnlargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The exit button takes the same debounced path as the others, so a second tap on it within
    // the same frame is dropped before onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_talk_exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_talk_msg_picture, "method 'onViewClicked'");
    talkMsgPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_handup_control, "method 'onViewClicked'");
    handupControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; after this the activity holds all its view fields and all twenty click
    // listeners are attached.
    view = Utils.findRequiredView(source, R.id.btn_talk_cutpic_control, "method 'onViewClicked'");
    cutpicControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in three stages: it clears the activity's view fields, detaches and
   * drops the twenty click listeners, then clears target. A second call finds target null and
   * throws.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below, even though
    // this.target is cleared at the end.
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of getting a NullPointerException
    // halfway through on one of the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view field set in the constructor is nulled, so the activity no longer holds references
    // into the view hierarchy; any activity code that reads these fields after unbind gets null.
    target.list_talk_layout = null;
    target.tv_live_talk_name = null;
    target.little_class_name = null;
    target.btn_sendtext = null;
    target.fl_talk_big_camera_contaier = null;
    target.fl_talk_small_camera_contaier = null;
    target.et_talk_msg_content = null;
    target.layout_float_container = null;
    target.ll_talk_video_container = null;
    target.ll_live_HorizontalTalksContainer = null;
    target.ll_talk_switch_exchange_menber = null;
    target.ll_talk_switch_container = null;
    target.btn_talk_exchange_switch = null;
    target.btn_talk_menbers_switch = null;
    target.ll_talk_setting = null;
    target.tv_myrecord = null;
    target.iv_talk_msg_voice = null;
    target.im_talk_handup = null;
    target.btn_putdown = null;
    target.voice_upline = null;
    target.voice_downline = null;
    target.btn_talk_answer_control = null;
    target.meg_point_red = null;
    target.ll_talk_thuhy_container = null;
    target.tv_live_talk_throuy = null;
    target.ll_talk_roster = null;
    target.list_talk_roster = null;
    target.txt_talk_speaker = null;
    target.txt_talk_assistant = null;
    target.ll_talk_talk_sendcontainer = null;
    target.btn_talk_right_display = null;
    target.btn_talk_right_hidden = null;
    target.ll_talk_right_container = null;
    target.switch_talk_direction = null;
    target.switch_talk_camera = null;
    target.switch_talk_audio = null;
    target.switch_talk_speaker = null;
    target.web_modular_webview = null;
    target.iv_loading = null;
    target.btn_talk_camera_shrink = null;
    target.video_VerticalContainer = null;
    target.ll_little_talk_contaier = null;
    target.fl_lodding = null;
    target.ll_drawcanvas = null;
    target.iv_title_function = null;
    target.ll_draw_function = null;
    target.iv_show_function = null;
    target.btn_drawcanvas_move = null;
    target.btn_drawcanvas_draw = null;
    target.btn_deletecanvas = null;
    target.btn_deleteallcanvas = null;
    target.ll_drowcolor = null;
    target.iv_drowfreeline = null;
    target.iv_drowline = null;
    target.iv_drowcircle = null;
    target.iv_drowrectangle = null;
    target.iv_drow_arrow = null;
    target.iv_drowhight1 = null;
    target.iv_drowhight2 = null;
    target.iv_drowhight3 = null;
    target.iv_drowhight4 = null;
    target.iv_drowhight5 = null;
    target.iv_drowcolor1 = null;
    target.iv_drowcolor2 = null;
    target.iv_drowcolor3 = null;
    target.iv_drowcolor4 = null;
    target.iv_drowcolor5 = null;
    target.iv_drowcolor6 = null;
    target.iv_drowcolor7 = null;
    target.iv_drowcolor8 = null;
    target.iv_drowcolor9 = null;
    target.iv_drowcolor10 = null;
    target.iv_drowcolor11 = null;
    target.iv_drowcolor12 = null;
    target.iv_drowcolor13 = null;
    target.iv_drowcolor14 = null;
    target.iv_drowcolor15 = null;
    target.layout_answer_sheet = null;
    target.flChildContainer = null;
    target.lly_test = null;
    target.title = null;
    target.iv_attachment_hide = null;
    target.ivAttachmentRecBack = null;
    target.btnCommint = null;
    target.iv_teacher_show = null;
    target.ll_answer_single = null;
    target.pie_chart_container = null;
    target.ll_ver_mulans_null_right = null;
    target.ll_ver_mulans_null = null;
    target.ll_vertical_mulans_containers = null;
    target.ll_hor_mulans_containers = null;
    target.ll_hor_mulans_container = null;
    target.ll_hor_mulans_null = null;
    target.mImgCover = null;
    target.mLLEmpty = null;
    target.fl_remote_video_render = null;

    // Listeners are removed through this class's own references, because the activity fields were
    // just nulled; passing null to setOnClickListener also releases the anonymous listener, which
    // refers back to the activity through target.
    sendtextView.setOnClickListener(null);
    sendtextView = null;
    exchangeSwitchView.setOnClickListener(null);
    exchangeSwitchView = null;
    menbersSwitchView.setOnClickListener(null);
    menbersSwitchView = null;
    talkMsgVoiceView.setOnClickListener(null);
    talkMsgVoiceView = null;
    putdownView.setOnClickListener(null);
    putdownView = null;
    answerControlView.setOnClickListener(null);
    answerControlView = null;
    rightDisplayView.setOnClickListener(null);
    rightDisplayView = null;
    rightHiddenView.setOnClickListener(null);
    rightHiddenView = null;
    cameraShrinkView.setOnClickListener(null);
    cameraShrinkView = null;
    attachmentHideView.setOnClickListener(null);
    attachmentHideView = null;
    attachmentRecBackView.setOnClickListener(null);
    attachmentRecBackView = null;
    commintView.setOnClickListener(null);
    commintView = null;
    // These eight views had no activity field, so these lines are the only place their listeners
    // are detached.
    talkControlView.setOnClickListener(null);
    talkControlView = null;
    talkSettingView.setOnClickListener(null);
    talkSettingView = null;
    talkRosterView.setOnClickListener(null);
    talkRosterView = null;
    cameraEnlargeView.setOnClickListener(null);
    cameraEnlargeView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    talkMsgPictureView.setOnClickListener(null);
    talkMsgPictureView = null;
    handupControlView.setOnClickListener(null);
    handupControlView = null;
    cutpicControlView.setOnClickListener(null);
    cutpicControlView = null;

    // Cleared last, after every listener is gone, so the null check at the top of unbind detects a
    // repeated call and no listener still points at the activity through this binding.
    this.target = null;
  }
}
