/*
 * Binds ChooseSchoolActivity's web container, title bar and school list fields from a source view
 * by id, and sets them back to null on unbind.
 */
package com.branebex.android.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.branebex.android.R;

public class ChooseSchoolActivity_ViewBinding<T extends ChooseSchoolActivity> implements Unbinder {
  protected T target;

  public ChooseSchoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type.
    target.fl_webContainer = Utils.findRequiredViewAsType(source, R.id.fl_web_container, "field 'fl_webContainer'", FrameLayout.class);
    target.tb_title_bar = Utils.findRequiredViewAsType(source, R.id.tb_title_bar, "field 'tb_title_bar'", TitleBar.class);
    target.rv_choose_school_list = Utils.findRequiredViewAsType(source, R.id.rv_choose_school_list, "field 'rv_choose_school_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.fl_webContainer = null;
    target.tb_title_bar = null;
    target.rv_choose_school_list = null;

    this.target = null;
  }
}
