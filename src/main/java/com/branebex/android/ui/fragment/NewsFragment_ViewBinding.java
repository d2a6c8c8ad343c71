/*
 * Connects NewsFragment's view fields and click handlers to the inflated layout; ButterKnife.bind
 * in the fragment creates it. The constructor looks up each required view by id, casts it and
 * stores it in the target. For the clickable views it also keeps the view and sets a debounced
 * listener that forwards the click to the fragment. Filter goes to the no-argument onViewClicked,
 * and the other clickable views go to onViewClicked(View), which switches on the view id. unbind
 * reverses all of this and may run only once.
 */
package com.branebex.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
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

import com.hjq.bar.TitleBar;
import com.liaoinstan.springview.widget.SpringView;
import com.branebex.android.R;
import com.branebex.android.customview.MyCheckBox;
import com.branebex.android.widget.LoadMoreListView;

/**
 * Writes the fragment's view fields directly, so those fields must stay accessible from this
 * package.
 */
public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View backClick;

  private View filterClick;

  private View searchClick;

  private View clearClick;

  private View imgCloseClick;

  private View cancelClick;

  private View springViewClick;

  /**
   * Each lookup throws if the layout lacks the id or the view has another type, so the layout and
   * these fields must change together.
   */
  public NewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view =
        Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been fully handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'titleLayout2'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onViewClicked'");
    target.filter = Utils.castView(view, R.id.filter, "field 'filter'", MyCheckBox.class);
    filterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Filter calls the no-argument overload, which acts on the checkbox's checked state rather
        // than on a view id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout1 = Utils.findRequiredViewAsType(source, R.id.title_layout1, "field 'titleLayout1'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    // Clear reaches onViewClicked(View), which empties the search history; back's id matches no case there.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    clearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.mTbTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_title_bar, "field 'mTbTitleBar'", TitleBar.class);
    target.mIvFgSearch = Utils.findRequiredViewAsType(source, R.id.iv_fg_search, "field 'mIvFgSearch'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The close icon empties the search box through the Img_close case.
    view = Utils.findRequiredView(source, R.id.Img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.Img_close, "field 'mImgClose'", ImageView.class);
    imgCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlFgSearch = Utils.findRequiredViewAsType(source, R.id.ll_fg_search, "field 'mLlFgSearch'", LinearLayout.class);
    // Cancel reaches the cancel case, which leaves search mode and reloads the list.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_lodding = Utils.findRequiredViewAsType(source, R.id.fl_lodding, "field 'fl_lodding'", FrameLayout.class);
    target.all_weblayout = Utils.findRequiredViewAsType(source, R.id.all_web_layout, "field 'all_weblayout'", LinearLayout.class);
    target.Tv_webTitle = Utils.findRequiredViewAsType(source, R.id.Tv_webTitle, "field 'Tv_webTitle'", TextView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.spring_view, "field 'springView' and method 'onViewClicked'");
    target.springView = Utils.castView(view, R.id.spring_view, "field 'springView'", SpringView.class);
    springViewClick = view;
    // Taps on the list container reach the spring_view case, which closes an open filter popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", LoadMoreListView.class);
    target.noContentIv = Utils.findRequiredViewAsType(source, R.id.iv_no_content, "field 'noContentIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is cleared, so the fragment no longer holds references to
    // the views.
    target.back = null;
    target.titleLayout2 = null;
    target.title = null;
    target.filter = null;
    target.search = null;
    target.titleLayout1 = null;
    target.titleLayout = null;
    target.clear = null;
    target.historyRecycler = null;
    target.historyLayout = null;
    target.mTbTitleBar = null;
    target.mIvFgSearch = null;
    target.mEtSearch = null;
    target.mImgClose = null;
    target.mLlFgSearch = null;
    target.mCancel = null;
    target.fl_lodding = null;
    target.all_weblayout = null;
    target.Tv_webTitle = null;
    target.webLayout = null;
    target.springView = null;
    target.listView = null;
    target.noContentIv = null;

    // Listeners are removed before the stored views are dropped, so those views no longer call
    // back into the fragment.
    backClick.setOnClickListener(null);
    backClick = null;
    filterClick.setOnClickListener(null);
    filterClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
    clearClick.setOnClickListener(null);
    clearClick = null;
    imgCloseClick.setOnClickListener(null);
    imgCloseClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    springViewClick.setOnClickListener(null);
    springViewClick = null;

    // target is cleared last, and its null value is what the check at the start of unbind uses to
    // detect a repeat call.
    this.target = null;
  }
}
