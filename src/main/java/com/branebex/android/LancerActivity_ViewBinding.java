/*
 * Connects LancerActivity's views to its fields and its click handler. The constructor looks up
 * frame_parent and seven buttons in source and stores each on the target. It keeps each button in
 * a private field and gives it a debouncing listener that forwards the clicked view to
 * onViewClicked. unbind reverses all of this by nulling the target's fields, removing the
 * listeners and dropping the target, and it can succeed only once.
 */
package com.branebex.android;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LancerActivity_ViewBinding<T extends LancerActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been released.
   */
  protected T target;

  /**
   * Each button is kept here so unbind can remove its listener even though the target's own fields
   * are nulled first.
   */
  private View viewUp;

  private View viewDown;

  private View viewPage;

  private View viewWord;

  private View viewPpt;

  private View viewBg;

  private View viewPdf;

  public LancerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException carrying the quoted description when the id is absent from
    // source or the view has a different type.
    target.frameParent = Utils.findRequiredViewAsType(source, R.id.frame_parent, "field 'frameParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    viewUp = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_page, "field 'btnPage' and method 'onViewClicked'");
    target.btnPage = Utils.castView(view, R.id.btn_page, "field 'btnPage'", Button.class);
    viewPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word, "field 'btnWord' and method 'onViewClicked'");
    target.btnWord = Utils.castView(view, R.id.btn_word, "field 'btnWord'", Button.class);
    viewWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ppt, "field 'btnPpt' and method 'onViewClicked'");
    target.btnPpt = Utils.castView(view, R.id.btn_ppt, "field 'btnPpt'", Button.class);
    viewPpt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg, "field 'btnBg' and method 'onViewClicked'");
    target.btnBg = Utils.castView(view, R.id.btn_bg, "field 'btnBg'", Button.class);
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pdf, "field 'btnPdf' and method 'onViewClicked'");
    target.btnPdf = Utils.castView(view, R.id.btn_pdf, "field 'btnPdf'", Button.class);
    viewPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than dereferencing the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameParent = null;
    target.btnUp = null;
    target.btnDown = null;
    target.btnPage = null;
    target.btnWord = null;
    target.btnPpt = null;
    target.btnBg = null;
    target.btnPdf = null;

    // Removing the listeners keeps the views, which may outlive this binding, from holding the
    // activity through the anonymous listener classes.
    viewUp.setOnClickListener(null);
    viewUp = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewPage.setOnClickListener(null);
    viewPage = null;
    viewWord.setOnClickListener(null);
    viewWord = null;
    viewPpt.setOnClickListener(null);
    viewPpt = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
    viewPdf.setOnClickListener(null);
    viewPdf = null;

    this.target = null;
  }
}
