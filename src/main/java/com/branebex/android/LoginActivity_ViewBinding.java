/*
 * Looks up the login screen's views in source and assigns them to LoginActivity's fields without
 * attaching any click listeners; unbind nulls those fields again and can succeed only once.
 */
package com.branebex.android;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.android.customview.RoundImageView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
    // holds another view type, so a layout missing any of these views fails at bind time.
    target.et_Username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_Username'", EditText.class);
    target.et_Password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_Password'", EditText.class);
    target.iv_password_look = Utils.findRequiredViewAsType(source, R.id.iv_password_look, "field 'iv_password_look'", ImageView.class);
    target.fl_webContainer = Utils.findRequiredViewAsType(source, R.id.fl_webContainer, "field 'fl_webContainer'", FrameLayout.class);
    target.ck_login = Utils.findRequiredViewAsType(source, R.id.ck_login, "field 'ck_login'", CheckBox.class);
    target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", RoundImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mTVLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'mTVLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_Username = null;
    target.et_Password = null;
    target.iv_password_look = null;
    target.fl_webContainer = null;
    target.ck_login = null;
    target.tv_user_agreement = null;
    target.tv_privacy_policy = null;
    target.ll_qq = null;
    target.ll_wx = null;
    target.mIv = null;
    target.mTv = null;
    target.mTVLogin = null;

    // Clearing target marks the binding as spent for the check above.
    this.target = null;
  }
}
