/*
 * Wires MainShopActivity's view fields and click handling to a layout tree, and tears them down
 * again. The constructor looks up each required view in source by id, casts it to the field's
 * class and stores it on the target. Five of the views (back, cancel, search, clear and Img_close)
 * also get a debouncing listener that forwards to target.onViewClicked, and those views are kept
 * in the view fields. unbind should run once after construction: it nulls every target field,
 * removes the five listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.branebex.android.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.branebex.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainShopActivity_ViewBinding<T extends MainShopActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Views that carry a click listener are remembered here so unbind can clear the listener; views
   * without a listener need no such reference because only their target fields are nulled.
   */
  private View view2131296509;

  private View view2131296639;

  private View view2131298037;

  private View view2131296667;

  private View view2131296322;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException, naming the field
   * from the description string, if the id is absent, and castView throws if the view is not of
   * the given class, so the layout must contain all these ids.
   */
  public MainShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, cast and listener attachment.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296509 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, then passes the clicked view to the shared handler so onViewClicked can tell the
    // five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.titleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'titleLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131298037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLayout1 = Utils.findRequiredViewAsType(source, R.id.title_layout1, "field 'titleLayout1'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.fl_lodding = Utils.findRequiredViewAsType(source, R.id.fl_lodding, "field 'fl_lodding'", FrameLayout.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", FrameLayout.class);
    target.web_modular_webview = Utils.findRequiredViewAsType(source, R.id.web_modular_webview, "field 'web_modular_webview'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_choose_main_classify = Utils.findRequiredViewAsType(source, R.id.ll_choose_main_classify, "field 'll_choose_main_classify'", LinearLayout.class);
    target.tv_choose_main_classify = Utils.findRequiredViewAsType(source, R.id.tv_choose_main_classify, "field 'tv_choose_main_classify'", TextView.class);
    target.iv_choose_main_classify = Utils.findRequiredViewAsType(source, R.id.iv_choose_main_classify, "field 'iv_choose_main_classify'", ImageView.class);
    target.ll_choose_classify = Utils.findRequiredViewAsType(source, R.id.ll_choose_classify, "field 'll_choose_classify'", LinearLayout.class);
    target.tv_choose_classify = Utils.findRequiredViewAsType(source, R.id.tv_choose_classify, "field 'tv_choose_classify'", TextView.class);
    target.iv_choose_classify = Utils.findRequiredViewAsType(source, R.id.iv_choose_classify, "field 'iv_choose_classify'", ImageView.class);
    target.noContentIv = Utils.findRequiredViewAsType(source, R.id.iv_no_content, "field 'noContentIv'", ImageView.class);
    target._iv_choose_shopping = Utils.findRequiredViewAsType(source, R.id._iv_choose_shopping, "field '_iv_choose_shopping'", ImageView.class);
    target.tv_shopping_count = Utils.findRequiredViewAsType(source, R.id.tv_shopping_count, "field 'tv_shopping_count'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSrf = Utils.findRequiredViewAsType(source, R.id.Srf, "field 'mSrf'", SmartRefreshLayout.class);
    target.mImageMore = Utils.findRequiredViewAsType(source, R.id.Img_more, "field 'mImageMore'", ImageView.class);
    target.mIvFgSearch = Utils.findRequiredViewAsType(source, R.id.iv_fg_search, "field 'mIvFgSearch'", ImageView.class);
    // Img_close is the fifth and last clickable view; it is stored in the same way, so unbind must
    // clear its listener as well.
    view = Utils.findRequiredView(source, R.id.Img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.Img_close, "field 'mImgClose'", ImageView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlFgSearch = Utils.findRequiredViewAsType(source, R.id.ll_fg_search, "field 'mLlFgSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and the field clearing use the same reference.
    T target = this.target;
    // A second unbind fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after the binding is
    // released.
    target.back = null;
    target.cancel = null;
    target.titleLayout2 = null;
    target.search = null;
    target.titleLayout1 = null;
    target.titleLayout = null;
    target.clear = null;
    target.historyRecycler = null;
    target.historyLayout = null;
    target.fl_lodding = null;
    target.webLayout = null;
    target.web_modular_webview = null;
    target.recyclerView = null;
    target.ll_choose_main_classify = null;
    target.tv_choose_main_classify = null;
    target.iv_choose_main_classify = null;
    target.ll_choose_classify = null;
    target.tv_choose_classify = null;
    target.iv_choose_classify = null;
    target.noContentIv = null;
    target._iv_choose_shopping = null;
    target.tv_shopping_count = null;
    target.mTitleBar = null;
    target.mSrf = null;
    target.mImageMore = null;
    target.mIvFgSearch = null;
    target.mImgClose = null;
    target.mEtSearch = null;
    target.mLlFgSearch = null;

    // Each stored view drops its listener, which captures target, and is then forgotten; all five
    // are non-null here because only this method clears them.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131298037.setOnClickListener(null);
    view2131298037 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
