/*
 * Binds the views of the HomeworkEditActivity layout to that activity's fields with ButterKnife's
 * Utils helpers. It also sends clicks on seven of those views to the single target.onViewClicked
 * method through DebouncingOnClickListener. The constructor finds each view in source by id, casts
 * it to the field's type and, for clickable views, keeps a private reference so the listener can
 * be removed later. unbind must be called at most once, after binding: it clears the activity's
 * fields, detaches the listeners and drops the target.
 */
package com.branebex.android.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;
import com.branebex.android.customview.MyRadioButton;

public class HomeworkEditActivity_ViewBinding<T extends HomeworkEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null as its
   * "already unbound" marker.
   */
  protected T target;

  /**
   * Each view field keeps the view found under one clickable id (this one R.id.Rb_pen), so unbind
   * can still reach it after the activity's own field has been nulled.
   */
  private View view2131296384;

  private View view2131296377;

  private View view2131296392;

  private View view2131296375;

  private View view2131296376;

  private View view2131296345;

  private View view2131296433;

  public HomeworkEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that Utils raises when the id is
    // absent from source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.Rb_pen, "field 'mRbPen' and method 'onViewClicked'");
    target.mRbPen = Utils.castView(view, R.id.Rb_pen, "field 'mRbPen'", MyRadioButton.class);
    view2131296384 = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs, so
    // a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the activity must tell the buttons apart by
        // the id of the view passed in p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rb_colorpen, "field 'mRbColorpen' and method 'onViewClicked'");
    target.mRbColorpen = Utils.castView(view, R.id.Rb_colorpen, "field 'mRbColorpen'", MyRadioButton.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rb_rubber, "field 'mRbRubber' and method 'onViewClicked'");
    target.mRbRubber = Utils.castView(view, R.id.Rb_rubber, "field 'mRbRubber'", MyRadioButton.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rb_area, "field 'mRbArea' and method 'onViewClicked'");
    target.mRbArea = Utils.castView(view, R.id.Rb_area, "field 'mRbArea'", MyRadioButton.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rb_clear, "field 'mRbClear' and method 'onViewClicked'");
    target.mRbClear = Utils.castView(view, R.id.Rb_clear, "field 'mRbClear'", MyRadioButton.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click handler, so they are found and cast in one call and no private
    // reference is kept for unbind.
    target.mRg = Utils.findRequiredViewAsType(source, R.id.Rg, "field 'mRg'", RadioGroup.class);
    target.mRvImgs = Utils.findRequiredViewAsType(source, R.id.Rv_Imgs, "field 'mRvImgs'", RecyclerView.class);
    target.mDoodleContainer = Utils.findRequiredViewAsType(source, R.id.doodle_container, "field 'mDoodleContainer'", FrameLayout.class);
    target.mLLTitle = Utils.findRequiredViewAsType(source, R.id.LL_title, "field 'mLLTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.LL_close, "field 'mLLClose' and method 'onViewClicked'");
    target.mLLClose = Utils.castView(view, R.id.LL_close, "field 'mLLClose'", LinearLayout.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tv_done, "field 'mTvDone' and method 'onViewClicked'");
    target.mTvDone = Utils.castView(view, R.id.Tv_done, "field 'mTvDone'", TextView.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after this one, fails here instead of dereferencing the nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the injected fields means the activity no longer holds references to these views
    // once unbinding is done.
    target.mRbPen = null;
    target.mRbColorpen = null;
    target.mRbRubber = null;
    target.mRbArea = null;
    target.mRbClear = null;
    target.mRg = null;
    target.mRvImgs = null;
    target.mDoodleContainer = null;
    target.mLLTitle = null;
    target.mLLClose = null;
    target.mTvDone = null;

    // Listeners are detached through the saved private references because the target's fields were
    // already nulled just above.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    this.target = null;
  }
}
