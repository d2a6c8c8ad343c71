/*
 * Attaches four views from the activity's layout to fields of an ImportantNoteActivity and
 * detaches them again. The constructor looks up each view by resource id and stores it on the
 * target, and unbind later sets those fields back to null so the activity no longer holds them.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.branebex.android.R;

public class ImportantNoteActivity_ViewBinding<T extends ImportantNoteActivity> implements Unbinder {
  protected T target;

  public ImportantNoteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tbTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_title_bar, "field 'tbTitleBar'", TitleBar.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tv_contents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tv_contents'", TextView.class);
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.frame_s, "field 'mViewParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already cleared target; callers must
    // unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitleBar = null;
    target.tvTo = null;
    target.tv_contents = null;
    target.mViewParent = null;

    this.target = null;
  }
}
