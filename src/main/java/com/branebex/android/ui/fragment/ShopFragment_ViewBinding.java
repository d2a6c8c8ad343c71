/*
 * Binds a ShopFragment's views to its fields and routes clicks on five of them to its
 * onViewClicked method, and unbind undoes this. The constructor finds each view in source by R.id
 * and casts it to the field's type. For each clickable view it keeps the view in a private field
 * and attaches a listener. unbind should run once after construction: it nulls every field it set,
 * detaches the five listeners and clears target, so a second call throws IllegalStateException.
 */
package com.branebex.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The back view, kept only so unbind can remove its click listener.
   */
  private View view2131232238;

  /**
   * The cancel view, kept so unbind can remove its listener.
   */
  private View view2131232268;

  /**
   * The search view, kept so unbind can remove its listener.
   */
  private View view2131232129;

  /**
   * The clear view, kept so unbind can remove its listener.
   */
  private View view2131232296;

  /**
   * The Img_close view, kept so unbind can remove its listener.
   */
  private View view2131232236;

  /**
   * Butter Knife's findRequiredView and castView throw if an id is absent from source or has the
   * wrong class, so every id here must exist in the inflated layout.
   */
  public ShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both in
    // its error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131232238 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views call this same method, so onViewClicked must tell them apart by
        // the id of clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131232268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a listener use findRequiredViewAsType, which finds and casts in one step, and
    // no private field keeps them.
    target.titleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'titleLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131232129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleLayout1 = Utils.findRequiredViewAsType(source, R.id.title_layout1, "field 'titleLayout1'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    view2131232296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    // The field name and the id are both fl_lodding; renaming either side means changing this
    // string and the id together.
    target.fl_lodding = Utils.findRequiredViewAsType(source, R.id.fl_lodding, "field 'fl_lodding'", FrameLayout.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", FrameLayout.class);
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
    // Here the field name mImgClose differs from the id Img_close, so the description quotes the
    // field name.
    view = Utils.findRequiredView(source, R.id.Img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.Img_close, "field 'mImgClose'", ImageView.class);
    view2131232236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mEtSearch is bound with no listener, so any text handling for it has to be set up by the
    // fragment.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlFgSearch = Utils.findRequiredViewAsType(source, R.id.ll_fg_search, "field 'mLlFgSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the rest of the method use target without reading the field again.
    T target = this.target;
    // this.target is null only after an earlier unbind, so a second call fails here before
    // touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // The listeners capture target, so detaching them stops the views from keeping the fragment
    // reachable after unbind.
    view2131232238.setOnClickListener(null);
    view2131232238 = null;
    view2131232268.setOnClickListener(null);
    view2131232268 = null;
    view2131232129.setOnClickListener(null);
    view2131232129 = null;
    view2131232296.setOnClickListener(null);
    view2131232296 = null;
    view2131232236.setOnClickListener(null);
    view2131232236 = null;

    // Cleared last so a repeated call hits the check above.
    this.target = null;
  }
}
