/*
 * Wires a DoubleTeacherActivity to its layout in the ButterKnife style. The constructor looks up
 * each view by id in the source view and stores it in the target's fields. It gives five image
 * views debounced click listeners, and every one of them forwards to target.onViewClicked(View).
 * unbind() clears those fields and detaches the listeners, and it can run only once per binding.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;

public class DoubleTeacherActivity_ViewBinding<T extends DoubleTeacherActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also kept here, so unbind() can still reach them to remove listeners
   * after the target's fields are nulled.
   */
  private View imgBackView;

  private View imgSwitchView;

  private View imgCameraView;

  private View imgLargeView;

  private View imgSmallView;

  public DoubleTeacherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that quotes the description string when the
    // id is missing from the layout or has another view type.
    target.mFlTeacher = Utils.findRequiredViewAsType(source, R.id.Fl_teacher, "field 'mFlTeacher'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.Img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.Img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five images share one handler, so the activity must tell them apart by the id of the
        // passed view.
        target.onViewClicked(p0);
      }
    });
    target.mFlMe = Utils.findRequiredViewAsType(source, R.id.Fl_Me, "field 'mFlMe'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.Img_switch, "field 'mImgSwitch' and method 'onViewClicked'");
    target.mImgSwitch = Utils.castView(view, R.id.Img_switch, "field 'mImgSwitch'", ImageView.class);
    imgSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_camera, "field 'mImgCamera' and method 'onViewClicked'");
    target.mImgCamera = Utils.castView(view, R.id.Img_camera, "field 'mImgCamera'", ImageView.class);
    imgCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_large, "field 'mImgLarge' and method 'onViewClicked'");
    target.mImgLarge = Utils.castView(view, R.id.Img_large, "field 'mImgLarge'", ImageView.class);
    imgLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_small, "field 'mImgSmall' and method 'onViewClicked'");
    target.mImgSmall = Utils.castView(view, R.id.Img_small, "field 'mImgSmall'", ImageView.class);
    imgSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLLMe = Utils.findRequiredViewAsType(source, R.id.LL_Me, "field 'mLLMe'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind() fails at the guard above
    // instead of working on a half-cleared binding.
    this.target = null;

    target.mFlTeacher = null;
    target.mImgBack = null;
    target.mFlMe = null;
    target.mImgSwitch = null;
    target.mImgCamera = null;
    target.mImgLarge = null;
    target.mImgSmall = null;
    target.mLLMe = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer hold the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    imgLargeView.setOnClickListener(null);
    imgLargeView = null;
    imgSmallView.setOnClickListener(null);
    imgSmallView = null;
  }
}
