/*
 * Stores in NoticeActivity's fields its title bar, load-more list, empty image, loading overlay
 * and refresh container, each found by id under the root view and checked for its type. Unbind
 * nulls those fields and then the target, so a second call throws.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.liaoinstan.springview.widget.SpringView;
import com.branebex.android.R;
import com.branebex.android.widget.LoadMoreListView;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Any missing id or wrong view class makes ButterKnife's lookup throw IllegalStateException
   * while binding, before the activity uses the field.
   */
  public NoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tb_title_bar = Utils.findRequiredViewAsType(source, R.id.tb_title_bar, "field 'tb_title_bar'", TitleBar.class);
    target.lv_mlist_notices = Utils.findRequiredViewAsType(source, R.id.lv_mlist_notices, "field 'lv_mlist_notices'", LoadMoreListView.class);
    target.iv_no_content = Utils.findRequiredViewAsType(source, R.id.iv_no_content, "field 'iv_no_content'", ImageView.class);
    target.fl_lodding = Utils.findRequiredViewAsType(source, R.id.fl_lodding, "field 'fl_lodding'", FrameLayout.class);
    target.sv_fresh_notice_list = Utils.findRequiredViewAsType(source, R.id.sv_fresh_notice_list, "field 'sv_fresh_notice_list'", SpringView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local variable first, so the null check and the field clearing act on
    // the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tb_title_bar = null;
    target.lv_mlist_notices = null;
    target.iv_no_content = null;
    target.fl_lodding = null;
    target.sv_fresh_notice_list = null;

    this.target = null;
  }
}
