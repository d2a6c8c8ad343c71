/*
 * Fills ModifyPasswordActivity's thirteen view fields from a layout and clears them again. The
 * constructor finds each id in source and casts it to the field's class, failing with
 * IllegalStateException on a missing or mistyped view. No listeners are attached, so the activity
 * wires its own clicks. unbind nulls every field and then the target, and throws if the target is
 * already cleared.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.branebex.android.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  protected T target;

  public ModifyPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each assignment is independent, so the order of lookups does not matter; the description
    // string only feeds the failure message.
    target.tb_title_bar = Utils.findRequiredViewAsType(source, R.id.tb_title_bar, "field 'tb_title_bar'", TitleBar.class);
    target.et_register_passward = Utils.findRequiredViewAsType(source, R.id.et_register_passward, "field 'et_register_passward'", EditText.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.et_register_confirm_passward = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_passward, "field 'et_register_confirm_passward'", EditText.class);
    target.tv_register_passward = Utils.findRequiredViewAsType(source, R.id.tv_register_passward, "field 'tv_register_passward'", TextView.class);
    target.tv_register_confirm_passward = Utils.findRequiredViewAsType(source, R.id.tv_register_confirm_passward, "field 'tv_register_confirm_passward'", TextView.class);
    target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
    target.tv_register_phone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'tv_register_phone'", TextView.class);
    target.tv_register_code = Utils.findRequiredViewAsType(source, R.id.tv_register_code, "field 'tv_register_code'", TextView.class);
    target.et_register_validate = Utils.findRequiredViewAsType(source, R.id.et_register_validate, "field 'et_register_validate'", EditText.class);
    target.bt_et_register_second = Utils.findRequiredViewAsType(source, R.id.bt_et_register_second, "field 'bt_et_register_second'", TextView.class);
    target.bt_et_register_validate = Utils.findRequiredViewAsType(source, R.id.bt_et_register_validate, "field 'bt_et_register_validate'", TextView.class);
    target.iv_modify_finish = Utils.findRequiredViewAsType(source, R.id.iv_modify_finish, "field 'iv_modify_finish'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Local copy used for both the null check and the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tb_title_bar = null;
    target.et_register_passward = null;
    target.tv_forget = null;
    target.et_register_confirm_passward = null;
    target.tv_register_passward = null;
    target.tv_register_confirm_passward = null;
    target.et_register_phone = null;
    target.tv_register_phone = null;
    target.tv_register_code = null;
    target.et_register_validate = null;
    target.bt_et_register_second = null;
    target.bt_et_register_validate = null;
    target.iv_modify_finish = null;

    // Set last so that a second unbind hits the exception above.
    this.target = null;
  }
}
