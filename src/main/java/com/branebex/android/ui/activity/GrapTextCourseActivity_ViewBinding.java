/*
 * Binds the views of a GrapTextCourseActivity from a source view into the activity's fields, and
 * sends clicks on the back, collect and share image views to the activity's single onViewClicked
 * handler. The unbind method undoes this: it clears the fields and detaches the click listeners so
 * the activity can be released.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;

public class GrapTextCourseActivity_ViewBinding<T extends GrapTextCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps each clickable view that got a listener so unbind can remove that listener after the
   * target's own fields have been cleared.
   */
  private View view2131297065;

  private View view2131297092;

  private View view2131297110;

  public GrapTextCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent from the layout, and castView then
    // checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297065 = view;
    // Each of the three clickable views uses the same handler, so onViewClicked must tell them
    // apart by the clicked view's id; the debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_course_collect, "field 'iv_course_collect' and method 'onViewClicked'");
    target.iv_course_collect = Utils.castView(view, R.id.iv_course_collect, "field 'iv_course_collect'", ImageView.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_share, "field 'iv_course_share' and method 'onViewClicked'");
    target.iv_course_share = Utils.castView(view, R.id.iv_course_share, "field 'iv_course_share'", ImageView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field web_modular_webview is bound here as a ListView, so the view with this id in the
    // layout must be a ListView for the type check to pass.
    target.web_modular_webview = Utils.findRequiredViewAsType(source, R.id.web_modular_webview, "field 'web_modular_webview'", ListView.class);
    target.rl_doc_not_allow_look = Utils.findRequiredViewAsType(source, R.id.rl_doc_not_allow_look, "field 'rl_doc_not_allow_look'", RelativeLayout.class);
    target.tv_retry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tv_retry'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target is set to null
    // at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_back = null;
    target.tv_course_title = null;
    target.iv_course_collect = null;
    target.iv_course_share = null;
    target.web_modular_webview = null;
    target.rl_doc_not_allow_look = null;
    target.tv_retry = null;

    // Listeners are removed from the kept views rather than from the target's fields, because
    // those fields were already set to null above.
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;

    this.target = null;
  }
}
