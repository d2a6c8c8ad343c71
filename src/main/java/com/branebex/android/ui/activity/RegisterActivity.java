/*
 * Runs a registration form with five validated inputs: login name, password, confirm password,
 * real name and school. On every edit, each input's TextWatcher checks it again, shows or hides
 * the matching hint view and records the result in a boolean flag. register acts only when all
 * five flags are true. It then asks the server whether the login name can be used and, on a data
 * value of 1, passes the form values in a Bundle to RegisterSuccessActivity. A gender switch keeps
 * the sex string that is sent along, and an optional referee field is passed on without any check.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.branebex.android.CrashHandler;
import com.branebex.android.R;
import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.entity.CheckLoginEntity;
import com.branebex.android.utils.ActivityManager;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.ToastUtils;
import com.branebex.android.utils.Validator;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

public class RegisterActivity extends BaseEyeActivity {

    /**
     * Hint views beside the inputs: a watcher makes its hint VISIBLE while the input is invalid
     * and INVISIBLE once it is valid, so the layout keeps the hint's space either way.
     */
    TextView tv_register_loginname;
    TextView tv_register_passward;
    TextView tv_register_confirm_passward;
    TextView tv_register_realname;
    TextView tv_register_schoolname;

    /**
     * Filled by RegisterActivity_ViewBinding, so these fields are null until ButterKnife.bind runs
     * in onCreate.
     */
    Switch st_register_gender;
    EditText et_register_loginname;
    EditText et_register_passward;
    EditText et_register_confirm_passward;
    EditText et_register_realname;
    EditText et_register_referee;
    EditText et_register_schoolname;

    /**
     * One flag per validated input, written only by that input's watcher, except that the password
     * watcher also writes the confirm flag. Flags start false, so an input the user never edits
     * blocks register.
     */
    private boolean register_loginname;
    private boolean register_passward;
    private boolean register_confirm_passward;
    private boolean register_realname;
    private boolean register_schoolname;

    private String loginName;//登录名
    private String password;//密码
    private String realName;//真实姓名
    private String mobilePhone;//手机号
    /**
     * Sent as-is to the next screen; "1" is the value the switch listener gives for unchecked, and
     * the field keeps it until the switch is first toggled.
     */
    private String sex = "1";//性别
    private String sourceSchoolName;//学校

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Paired with removeActivity in onDestroy.
        CrashHandler.getInstance().addActivity(this);
        // Must run before the watchers below are attached, since it fills the view fields they are
        // attached to.
        ButterKnife.bind(this);
        ActivityManager.addDestoryActivity(this, RegisterActivity.class.getSimpleName());


        //登录账号
        et_register_loginname.addTextChangedListener(new LoginTextWatcher());
        //登录密码
        et_register_passward.addTextChangedListener(new PasswordTextWatcher());
        //确认密码
        et_register_confirm_passward.addTextChangedListener(new ConfirmTextWatcher());
        //真实姓名
        et_register_realname.addTextChangedListener(new RealNameTextWatcher());
        //学校名称
        et_register_schoolname.addTextChangedListener(new SchoolNameTextWatcher());
        // 搜索学校页选中的学校，经上面的监听如同输入
        if (getIntent().getStringExtra("sourceSchoolName") != null) {
            // Non-empty text here sets register_schoolname to true without the user typing in that
            // field.
            et_register_schoolname.setText(getIntent().getStringExtra("sourceSchoolName"));
        }

        //设改变提示语的大小
        SpannableString spannableString = new SpannableString("如果您有推荐人，请输入推荐人账号");
        // Size 12 in dip units, because the second argument is true, spanning the whole hint text.
        // Setting it as a spanned hint shrinks only the hint, not the text typed into the referee
        // field.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_register_referee.setHint(new SpannedString(spannableString));

        //性别
        st_register_gender.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    /**
     * Ignores the tap unless all five flags are true, and shows nothing to say which input is
     * invalid. The flags hold the result of each input's last edit, so no check is repeated here.
     */
    public void register(View view) {
        if (register_loginname && register_passward && register_confirm_passward && register_realname && register_schoolname) {
            checkLoginName();
        }
    }

    //检查用户名是否存在
    private void checkLoginName() {
        // Sends the trimmed login name and a fixed projectid to the check endpoint; the callback
        // runs once the response or an error arrives.
        EasyHttp.get("/api/user/checkLoginName")
                .json("loginName", et_register_loginname.getText().toString().trim())
                .params("projectid", "45")
                .execute(new SimpleCallBack<CheckLoginEntity>() {
                    // Errors are logged and shown. The user may tap register again.
                    @Override
                    public void onError(ApiException e) {
                        HttpLog.e("###############　ApiException message: " + e.getMessage());
                        ToastUtils.makeText(RegisterActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(CheckLoginEntity bean) {
                        HttpLog.i("###############　onSuccess " + bean);
                        // Only data == 1 goes on; a null bean or any other value is shown as an
                        // already registered account. The values are read from the inputs again
                        // here, when the response arrives, so edits made during the request are
                        // what get sent, and the flags are not checked again.
                        if (bean != null && bean.getData() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("loginName", et_register_loginname.getText().toString().trim());
                            bundle.putString("password", et_register_passward.getText().toString().trim());
                            bundle.putString("realName", et_register_realname.getText().toString().trim());
                            bundle.putString("sex", sex);
                            bundle.putString("sourceSchoolName", et_register_schoolname.getText().toString().trim());
                            // The referee value is passed even when empty, since it has no watcher
                            // or flag.
                            bundle.putString("refereeLoginName", et_register_referee.getText().toString().trim());
                            AppTools.startForwardActivity(RegisterActivity.this, RegisterSuccessActivity.class, bundle, false);
                        } else {
                            ToastUtils.makeText(RegisterActivity.this, "抱歉，该账号已注册...", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from CrashHandler before super.onDestroy, undoing the addActivity call in
        // onCreate.
        CrashHandler.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Checked maps to "0" and unchecked to "1", the same value sex starts with.
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LLog.w("isChecked   " + isChecked);
            sex = isChecked ? "0" : "1";
        }
    }

    //学校名
    private class SchoolNameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text counts as valid. The watcher reads the EditText rather than s,
            // which holds the same text for this watcher.
            if (!TextUtils.isEmpty(et_register_schoolname.getText().toString())) {
                tv_register_schoolname.setVisibility(View.INVISIBLE);
                register_schoolname = true;
            } else {
                tv_register_schoolname.setVisibility(View.VISIBLE);
                register_schoolname = false;
            }
        }
    }

    //真实姓名
    private class RealNameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the school name: non-empty means valid, and clearing the field turns
            // the flag off again.
            if (!TextUtils.isEmpty(et_register_realname.getText().toString())) {
                tv_register_realname.setVisibility(View.INVISIBLE);
                register_realname = true;
            } else {
                tv_register_realname.setVisibility(View.VISIBLE);
                register_realname = false;
            }
        }
    }

    //校验密码是否一致
    private class ConfirmTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Valid only when the password is non-empty and both strings are exactly equal. For
            // example, password "abc123" with confirm "abc12" shows the hint, and typing the final
            // "3" hides it and sets the flag.
            String s1 = et_register_passward.getText().toString();
            String s2 = et_register_confirm_passward.getText().toString();
            if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s1) || !s1.equals(s2)) {
                tv_register_confirm_passward.setVisibility(View.VISIBLE);
                register_confirm_passward = false;
            } else {
                tv_register_confirm_passward.setVisibility(View.INVISIBLE);
                register_confirm_passward = true;
            }
        }
    }

    //密码
    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //密码录入
            if (Validator.validatePhonePass(et_register_passward.getText().toString())) {
                tv_register_passward.setVisibility(View.INVISIBLE);
                register_passward = true;
                String s1 = et_register_passward.getText().toString();
                String s2 = et_register_confirm_passward.getText().toString();
                if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s1) || !s1.equals(s2)) {
                    tv_register_confirm_passward.setVisibility(View.VISIBLE);
                    register_confirm_passward = false;
                } else {
                    tv_register_confirm_passward.setVisibility(View.INVISIBLE);
                    register_confirm_passward = true;
                }
            } else {
                // An invalid password leaves the confirm flag and its hint as they were; register
                // is still blocked because register_passward is false.
                tv_register_passward.setVisibility(View.VISIBLE);
                register_passward = false;
            }
        }
    }

    //账号
    private class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //登录账号录入
            if (Validator.validateLoginName(et_register_loginname.getText().toString())) {
                tv_register_loginname.setVisibility(View.INVISIBLE);
                register_loginname = true;
            } else {
                tv_register_loginname.setVisibility(View.VISIBLE);
                register_loginname = false;
            }
        }
    }
}
