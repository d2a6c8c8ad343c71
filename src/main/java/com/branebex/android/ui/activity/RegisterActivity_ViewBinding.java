/*
 * Fills the view fields of a RegisterActivity from an inflated layout: six EditText inputs, the
 * gender Switch and five hint TextViews, each looked up by id and cast to its field's type. It
 * attaches no listeners; RegisterActivity adds its TextWatchers and switch listener itself after
 * binding. unbind nulls the same twelve fields and can run only once.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.android.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * A missing id, or a view of another type, throws at once and names the field, so
   * RegisterActivity can count on every field being non-null after ButterKnife.bind.
   */
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_register_loginname = Utils.findRequiredViewAsType(source, R.id.et_register_loginname, "field 'et_register_loginname'", EditText.class);
    target.et_register_passward = Utils.findRequiredViewAsType(source, R.id.et_register_passward, "field 'et_register_passward'", EditText.class);
    target.et_register_confirm_passward = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_passward, "field 'et_register_confirm_passward'", EditText.class);
    target.et_register_realname = Utils.findRequiredViewAsType(source, R.id.et_register_realname, "field 'et_register_realname'", EditText.class);
    target.et_register_referee = Utils.findRequiredViewAsType(source, R.id.et_register_referee, "field 'et_register_referee'", EditText.class);
    target.et_register_schoolname = Utils.findRequiredViewAsType(source, R.id.et_register_schoolname, "field 'et_register_schoolname'", EditText.class);
    target.st_register_gender = Utils.findRequiredViewAsType(source, R.id.st_register_gender, "field 'st_register_gender'", Switch.class);
    target.tv_register_loginname = Utils.findRequiredViewAsType(source, R.id.tv_register_loginname, "field 'tv_register_loginname'", TextView.class);
    target.tv_register_passward = Utils.findRequiredViewAsType(source, R.id.tv_register_passward, "field 'tv_register_passward'", TextView.class);
    target.tv_register_confirm_passward = Utils.findRequiredViewAsType(source, R.id.tv_register_confirm_passward, "field 'tv_register_confirm_passward'", TextView.class);
    target.tv_register_realname = Utils.findRequiredViewAsType(source, R.id.tv_register_realname, "field 'tv_register_realname'", TextView.class);
    target.tv_register_schoolname = Utils.findRequiredViewAsType(source, R.id.tv_register_schoolname, "field 'tv_register_schoolname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException, because the first call cleared target at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_register_loginname = null;
    target.et_register_passward = null;
    target.et_register_confirm_passward = null;
    target.et_register_realname = null;
    target.et_register_referee = null;
    target.et_register_schoolname = null;
    target.st_register_gender = null;
    target.tv_register_loginname = null;
    target.tv_register_passward = null;
    target.tv_register_confirm_passward = null;
    target.tv_register_realname = null;
    target.tv_register_schoolname = null;

    this.target = null;
  }
}
