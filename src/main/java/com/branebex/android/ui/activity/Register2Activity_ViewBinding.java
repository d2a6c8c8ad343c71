/*
 * Looks up the views of an inflated layout by id, stores them in the matching fields of a
 * Register2Activity, and routes clicks on six text views to the activity's single onViewClicked
 * handler. The constructor does all of this binding at once. It also keeps its own reference to
 * each clicked view, so unbind can later detach those listeners and null every field it filled. A
 * binding is meant to be unbound once, and the target reference records whether that has happened.
 */
package com.branebex.android.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.branebex.android.R;

/**
 * The type parameter lets the same binding serve Register2Activity and its subclasses; target is
 * held only until unbind clears it.
 */
public class Register2Activity_ViewBinding<T extends Register2Activity> implements Unbinder {
  protected T target;

  /**
   * This field and the five view fields below each keep one clickable view, so unbind can remove
   * its click listener even after the activity's own fields have been nulled; each is set once, in
   * the constructor.
   */
  private View view2131298535;

  private View view2131298473;

  private View view2131298630;

  private View view2131298496;

  private View view2131298529;

  private View view2131298530;

  /**
   * Each findRequiredViewAsType call throws if source has no view with that id, or if the view is
   * of another type, and names the field in the message. A layout missing any of these views
   * therefore fails here rather than later with a null field.
   */
  public Register2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tb_title_bar = Utils.findRequiredViewAsType(source, R.id.tb_title_bar, "field 'tb_title_bar'", TitleBar.class);
    target.et_register_loginname = Utils.findRequiredViewAsType(source, R.id.et_register_loginname, "field 'et_register_loginname'", EditText.class);
    target.et_register_input_pwd = Utils.findRequiredViewAsType(source, R.id.et_register_input_pwd, "field 'et_register_input_pwd'", EditText.class);
    target.et_register_pwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'et_register_pwd'", EditText.class);
    target.et_register_realname = Utils.findRequiredViewAsType(source, R.id.et_register_realname, "field 'et_register_realname'", EditText.class);
    target.et_register_school = Utils.findRequiredViewAsType(source, R.id.et_register_school, "field 'et_register_school'", EditText.class);
    target.et_register_grade = Utils.findRequiredViewAsType(source, R.id.et_register_grade, "field 'et_register_grade'", EditText.class);
    target.et_register_class = Utils.findRequiredViewAsType(source, R.id.et_register_class, "field 'et_register_class'", EditText.class);
    target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
    target.et_register_input = Utils.findRequiredViewAsType(source, R.id.et_register_input, "field 'et_register_input'", EditText.class);
    target.ll_register_loginname = Utils.findRequiredViewAsType(source, R.id.ll_register_loginname, "field 'll_register_loginname'", LinearLayout.class);
    target.ll_register_input_pwd = Utils.findRequiredViewAsType(source, R.id.ll_register_input_pwd, "field 'll_register_input_pwd'", LinearLayout.class);
    target.ll_register_pwd = Utils.findRequiredViewAsType(source, R.id.ll_register_pwd, "field 'll_register_pwd'", LinearLayout.class);
    target.ll_register_realname = Utils.findRequiredViewAsType(source, R.id.ll_register_realname, "field 'll_register_realname'", LinearLayout.class);
    target.ll_register_school = Utils.findRequiredViewAsType(source, R.id.ll_register_school, "field 'll_register_school'", LinearLayout.class);
    target.ll_register_grade = Utils.findRequiredViewAsType(source, R.id.ll_register_grade, "field 'll_register_grade'", LinearLayout.class);
    target.ll_register_class = Utils.findRequiredViewAsType(source, R.id.ll_register_class, "field 'll_register_class'", LinearLayout.class);
    target.ll_register_phone = Utils.findRequiredViewAsType(source, R.id.ll_register_phone, "field 'll_register_phone'", LinearLayout.class);
    target.ll_register_input = Utils.findRequiredViewAsType(source, R.id.ll_register_input, "field 'll_register_input'", LinearLayout.class);
    // For clickable views the lookup and the cast are separate steps, so the untyped view can be
    // kept in its listener field and the error text can name both the field and the onViewClicked
    // method.
    view = Utils.findRequiredView(source, R.id.tv_register_validate, "field 'tv_register_validate' and method 'onViewClicked'");
    target.tv_register_validate = Utils.castView(view, R.id.tv_register_validate, "field 'tv_register_validate'", TextView.class);
    view2131298535 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a previous click, so a quick double tap calls onViewClicked once. That guard is shared
    // by every DebouncingOnClickListener, so two of these views tapped in the same instant also
    // give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not this.target, so the listener would still
        // reach the activity after unbind nulls the field; unbind removes the listeners to stop
        // that.
        target.onViewClicked(p0);
      }
    });
    target.tv_et_register_second = Utils.findRequiredViewAsType(source, R.id.tv_et_register_second, "field 'tv_et_register_second'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_register, "field 'tv_phone_register' and method 'onViewClicked'");
    target.tv_phone_register = Utils.castView(view, R.id.tv_phone_register, "field 'tv_phone_register'", TextView.class);
    view2131298473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ck_login gets no listener here, so its checked state is only read by the activity.
    target.ck_login = Utils.findRequiredViewAsType(source, R.id.ck_login, "field 'ck_login'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement' and method 'onViewClicked'");
    target.tv_user_agreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    view2131298630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    view2131298496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_man, "field 'tv_register_man' and method 'onViewClicked'");
    target.tv_register_man = Utils.castView(view, R.id.tv_register_man, "field 'tv_register_man'", TextView.class);
    view2131298529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_nv, "field 'tv_register_nv' and method 'onViewClicked'");
    target.tv_register_nv = Utils.castView(view, R.id.tv_register_nv, "field 'tv_register_nv'", TextView.class);
    view2131298530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local once; on a second call it is null, and the method throws
    // IllegalStateException instead of touching the views again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the views be collected along with their layout even if the
    // activity object lives on; the activity must not use these fields after this point.
    target.tb_title_bar = null;
    target.et_register_loginname = null;
    target.et_register_input_pwd = null;
    target.et_register_pwd = null;
    target.et_register_realname = null;
    target.et_register_school = null;
    target.et_register_grade = null;
    target.et_register_class = null;
    target.et_register_phone = null;
    target.et_register_input = null;
    target.ll_register_loginname = null;
    target.ll_register_input_pwd = null;
    target.ll_register_pwd = null;
    target.ll_register_realname = null;
    target.ll_register_school = null;
    target.ll_register_grade = null;
    target.ll_register_class = null;
    target.ll_register_phone = null;
    target.ll_register_input = null;
    target.tv_register_validate = null;
    target.tv_et_register_second = null;
    target.tv_phone_register = null;
    target.ck_login = null;
    target.tv_user_agreement = null;
    target.tv_privacy_policy = null;
    target.tv_register_man = null;
    target.tv_register_nv = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener, which nulling the fields alone would not do.
    view2131298535.setOnClickListener(null);
    view2131298535 = null;
    view2131298473.setOnClickListener(null);
    view2131298473 = null;
    view2131298630.setOnClickListener(null);
    view2131298630 = null;
    view2131298496.setOnClickListener(null);
    view2131298496 = null;
    view2131298529.setOnClickListener(null);
    view2131298529 = null;
    view2131298530.setOnClickListener(null);
    view2131298530 = null;

    // Cleared last; only after this line does a further unbind call throw.
    this.target = null;
  }
}
