/*
 * Binds EditPersionPhotoActivity's layout in the ButterKnife style. The constructor assigns the
 * portrait ImageView to the activity's field. It also makes the ll_photo_update_portrait container
 * call the no-argument onViewClicked() on a debounced click. unbind() may run once: it clears the
 * field and the listener, and a second call throws IllegalStateException.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;

public class EditPersionPhotoActivity_ViewBinding<T extends EditPersionPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener; the container has no field on the activity.
   */
  private View llPhotoUpdatePortraitView;

  public EditPersionPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_photo_update_portrait = Utils.findRequiredViewAsType(source, R.id.iv_photo_update_portrait, "field 'iv_photo_update_portrait'", ImageView.class);
    // The description mentions only a method because this view is looked up for its click listener
    // and is never stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_photo_update_portrait, "method 'onViewClicked'");
    llPhotoUpdatePortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo_update_portrait = null;

    llPhotoUpdatePortraitView.setOnClickListener(null);
    llPhotoUpdatePortraitView = null;
  }
}
