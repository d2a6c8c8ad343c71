/*
 * Binds the views of a ShamCourseActivity layout to that activity's fields with ButterKnife's
 * helpers, and sends taps on thirteen of them to its single onViewClicked method. The constructor
 * looks up each view under the given source view and fails at once if one is missing or has the
 * wrong type. It stores the view on the target and, for clickable ones, keeps a private reference
 * and installs a debouncing listener. unbind reverses this: it nulls the target's view fields,
 * removes each listener through the kept references and drops the target, so it may run only once
 * after construction.
 */
package com.branebex.android.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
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

/**
 * The type parameter lets the same binding fill the fields of ShamCourseActivity or of a subclass,
 * since the fields are reached through T.
 */
public class ShamCourseActivity_ViewBinding<T extends ShamCourseActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind sets it to null and treats null as
   * the sign that bindings are already cleared.
   */
  protected T target;

  /**
   * Each of these thirteen fields keeps one view that received a click listener, so unbind can
   * detach it later; views bound without a listener get no such field.
   */
  private View view2131297292;

  private View view2131297294;

  private View view2131297299;

  private View view2131297289;

  private View view2131297634;

  private View view2131296879;

  private View view2131297295;

  private View view2131297539;

  private View view2131297211;

  private View view2131297216;

  private View view2131296921;

  private View view2131296920;

  private View view2131297214;

  /**
   * Every lookup searches the source view's tree, so the layout must already be inflated into
   * source before this runs; the first missing or mistyped view throws and leaves the target only
   * partly bound.
   */
  public ShamCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes only into the exception message when the id is not found, naming
    // both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_talk_msg_emjo, "field 'iv_talk_msg_emjo' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout holds a different type there.
    target.iv_talk_msg_emjo = Utils.castView(view, R.id.iv_talk_msg_emjo, "field 'iv_talk_msg_emjo'", ImageView.class);
    view2131297292 = view;
    // All thirteen listeners call the same onViewClicked with the tapped view, so that method must
    // tell the sources apart by the view it receives; the debouncing base class drops repeat taps
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_talk_msg_picture, "field 'iv_talk_msg_picture' and method 'onViewClicked'");
    target.iv_talk_msg_picture = Utils.castView(view, R.id.iv_talk_msg_picture, "field 'iv_talk_msg_picture'", ImageView.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_talk_video_allow_speak, "field 'iv_talk_video_allow_speak' and method 'onViewClicked'");
    target.iv_talk_video_allow_speak = Utils.castView(view, R.id.iv_talk_video_allow_speak, "field 'iv_talk_video_allow_speak'", ImageView.class);
    view2131297299 = view;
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
    // This view and the others bound with findRequiredViewAsType get no listener, so unbind only
    // has to null their target fields.
    target.iv_talk_video_small_raise_hand = Utils.findRequiredViewAsType(source, R.id.iv_talk_video_small_raise_hand, "field 'iv_talk_video_small_raise_hand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_talk_video_raise_container, "field 'll_talk_video_raise_container' and method 'onViewClicked'");
    target.ll_talk_video_raise_container = Utils.castView(view, R.id.ll_talk_video_raise_container, "field 'll_talk_video_raise_container'", LinearLayout.class);
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_talk_limit_tip = Utils.findRequiredViewAsType(source, R.id.tv_talk_limit_tip, "field 'tv_talk_limit_tip'", TextView.class);
    // The message input is clickable as well, so a tap on the text field also reaches
    // onViewClicked.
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
    // Bound as a TextView, so the layout must place a TextView or one of its subclasses under this
    // id.
    target.iv_talk_msg_send = Utils.castView(view, R.id.iv_talk_msg_send, "field 'iv_talk_msg_send'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_live_VerticalContainer = Utils.findRequiredViewAsType(source, R.id.ll_live_VerticalContainer, "field 'll_live_VerticalContainer'", RelativeLayout.class);
    target.video_VerticalContainer = Utils.findRequiredViewAsType(source, R.id.video_VerticalContainer, "field 'video_VerticalContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_live_HorizontalContainer, "field 'll_live_HorizontalContainer' and method 'onViewClicked'");
    target.ll_live_HorizontalContainer = Utils.castView(view, R.id.ll_live_HorizontalContainer, "field 'll_live_HorizontalContainer'", LinearLayout.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video_HorizontalContainer = Utils.findRequiredViewAsType(source, R.id.video_HorizontalContainer, "field 'video_HorizontalContainer'", FrameLayout.class);
    target.video_HorizontalCameraContainer_R = Utils.findRequiredViewAsType(source, R.id.video_HorizontalCameraContainer_R, "field 'video_HorizontalCameraContainer_R'", FrameLayout.class);
    target.ll_live_HorizontalRightContainer = Utils.findRequiredViewAsType(source, R.id.ll_live_HorizontalRightContainer, "field 'll_live_HorizontalRightContainer'", LinearLayout.class);
    target.ll_live_bottom_tool_container = Utils.findRequiredViewAsType(source, R.id.ll_live_bottom_tool_container, "field 'll_live_bottom_tool_container'", LinearLayout.class);
    target.ll_live_HorizontalTalksContainer = Utils.findRequiredViewAsType(source, R.id.ll_live_HorizontalTalksContainer, "field 'll_live_HorizontalTalksContainer'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view type in the layout satisfies it.
    target.line_diver = Utils.findRequiredView(source, R.id.line_diver, "field 'line_diver'");
    target.tv_live_inline_nums = Utils.findRequiredViewAsType(source, R.id.tv_live_inline_nums, "field 'tv_live_inline_nums'", TextView.class);
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
    target.emoji_viewpage = Utils.findRequiredViewAsType(source, R.id.emoji_viewpage, "field 'emoji_viewpage'", ViewPager.class);
    target.emoji_cursor = Utils.findRequiredViewAsType(source, R.id.emoji_cursor, "field 'emoji_cursor'", LinearLayout.class);
    // This view and the four after it are wanted only for their clicks: no target field receives
    // them, and the private field is their only reference here.
    view = Utils.findRequiredView(source, R.id.iv_live_video_fullscree, "method 'onViewClicked'");
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_video_switch, "method 'onViewClicked'");
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_live_homeWork_enclosure_button, "method 'onViewClicked'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_live_homeWork_button, "method 'onViewClicked'");
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_video_hor_sign, "method 'onViewClicked'");
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call after the activity no longer needs its views; a second call throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity drop its hold on the view tree; any code that
    // touches these fields afterwards sees null.
    target.iv_talk_msg_emjo = null;
    target.iv_talk_msg_picture = null;
    target.iv_talk_video_allow_speak = null;
    target.iv_talk_camera_status = null;
    target.iv_talk_video_small_raise_hand = null;
    target.ll_talk_video_raise_container = null;
    target.tv_talk_limit_tip = null;
    target.et_talk_msg_content = null;
    target.iv_talk_msg_send = null;
    target.ll_live_VerticalContainer = null;
    target.video_VerticalContainer = null;
    target.ll_live_HorizontalContainer = null;
    target.video_HorizontalContainer = null;
    target.video_HorizontalCameraContainer_R = null;
    target.ll_live_HorizontalRightContainer = null;
    target.ll_live_bottom_tool_container = null;
    target.ll_live_HorizontalTalksContainer = null;
    target.line_diver = null;
    target.tv_live_inline_nums = null;
    target.ll_emoji = null;
    target.emoji_viewpage = null;
    target.emoji_cursor = null;

    // Each anonymous listener captures target, so removing it from the view breaks that link as
    // well; the order of these pairs does not matter.
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;

    // Setting target to null last is what makes a repeat call fail the check above.
    this.target = null;
  }
}
