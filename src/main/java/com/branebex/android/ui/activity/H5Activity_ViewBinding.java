package com.branebex.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.branebex.android.R;

/**
 * Binds the title bar, the loading frame and the WebView of an H5Activity from a source view into
 * the activity's fields, and clears them again in unbind.
 */
public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  public H5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.tb_title_bar = Utils.findRequiredViewAsType(source, R.id.tb_title_bar, "field 'tb_title_bar'", TitleBar.class);
    target.fl_lodding = Utils.findRequiredViewAsType(source, R.id.fl_lodding, "field 'fl_lodding'", FrameLayout.class);
    target.web_modular_webview = Utils.findRequiredViewAsType(source, R.id.web_modular_webview, "field 'web_modular_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tb_title_bar = null;
    target.fl_lodding = null;
    target.web_modular_webview = null;

    this.target = null;
  }
}
