/*
 * Collects registration details, checks them locally, then asks the server whether the login name
 * can be used before moving on. The sex buttons set the sex field, and the agreement links open
 * the H5 page with a type. The register button runs register, whose checks end in checkLoginName.
 * The HTTP callback builds the bundle for RegisterSuccessActivity from the form as it stands when
 * the response arrives.
 */
package com.branebex.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branebex.android.R;
import com.branebex.android.entity.CheckLoginEntity;
import com.branebex.android.utils.AppTools;
import com.branebex.android.utils.ToastUtils;
import com.branebex.android.utils.Validator;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.utils.HttpLog;

/**
 * 注册: checks the form as RegisterActivity does, then the login name on the server, and goes on
 * to RegisterSuccessActivity.
 */
public class Register2Activity extends AppCompatActivity {

    TitleBar tb_title_bar;
    EditText et_register_loginname;
    EditText et_register_input_pwd;
    EditText et_register_pwd;
    EditText et_register_realname;
    EditText et_register_school;
    EditText et_register_grade;
    EditText et_register_class;
    EditText et_register_phone;
    EditText et_register_input;
    LinearLayout ll_register_loginname;
    LinearLayout ll_register_input_pwd;
    LinearLayout ll_register_pwd;
    LinearLayout ll_register_realname;
    LinearLayout ll_register_school;
    LinearLayout ll_register_grade;
    LinearLayout ll_register_class;
    LinearLayout ll_register_phone;
    LinearLayout ll_register_input;
    TextView tv_register_validate;
    TextView tv_et_register_second;
    TextView tv_phone_register;
    CheckBox ck_login;
    TextView tv_user_agreement;
    TextView tv_privacy_policy;
    TextView tv_register_man;
    TextView tv_register_nv;

    private String sex = "1";//性别, "1" 男 "0" 女

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        ButterKnife.bind(this);
        tb_title_bar.setTitle("注册");
        tb_title_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Preselects 男 to match the field's default, so the choice shown and the value sent agree
        // before any tap.
        tv_register_man.setSelected(true);
    }

    public void onViewClicked(View view) {
        // A new bundle is made per tap; only the two agreement cases fill it, with type 1 for the
        // user agreement and 2 for the privacy policy.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_register_man:
                sex = "1";
                // Both sex buttons are set together, so exactly one is selected after either tap.
                tv_register_man.setSelected(true);
                tv_register_nv.setSelected(false);
                break;
            case R.id.tv_register_nv:
                sex = "0";
                tv_register_man.setSelected(false);
                tv_register_nv.setSelected(true);
                break;
            case R.id.tv_user_agreement:
                mBundle.putInt("type", 1);
                AppTools.startForwardActivity(this, H5UserAggrentCourseActivity.class, mBundle, false);
                break;
            case R.id.tv_privacy_policy:
                mBundle.putInt("type", 2);
                AppTools.startForwardActivity(this, H5UserAggrentCourseActivity.class, mBundle, false);
                break;
            case R.id.tv_register_validate:
                // 短信验证码: the app has no service that sends one
                break;
            case R.id.tv_phone_register:
                register();
                break;
        }
    }

    private void register() {
        // The agreement box is checked before any field, so with it unticked no other message
        // appears.
        if (!ck_login.isChecked()) {
            ToastUtils.makeText(this, "请先同意服务条款和隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }
        // Values are trimmed before checking, so "abc123 " and "abc123" count as matching
        // passwords.
        String password = et_register_input_pwd.getText().toString().trim();
        String message = null;
        // Checks run in order, and the first failure sets message. For example, a valid name and
        // passwords with empty real name and school show only 请输入真实姓名.
        if (!Validator.validateLoginName(et_register_loginname.getText().toString().trim())) {
            message = "请输入正确的登录账号";
        } else if (!Validator.validatePhonePass(password)) {
            message = "请输入正确的密码";
        } else if (!password.equals(et_register_pwd.getText().toString().trim())) {
            message = "两次输入的密码不一致";
        } else if (TextUtils.isEmpty(et_register_realname.getText().toString().trim())) {
            message = "请输入真实姓名";
        } else if (TextUtils.isEmpty(et_register_school.getText().toString().trim())) {
            message = "请输入学校名称";
        }
        // Any message stops here, so the server is asked only when every local check has passed.
        if (message != null) {
            ToastUtils.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        checkLoginName();
    }

    //检查用户名是否存在
    private void checkLoginName() {
        // The request is asynchronous: register returns at once, and the next screen opens from
        // the callback.
        GetRequest request = EasyHttp.get("/api/user/checkLoginName");
        request.json("loginName", et_register_loginname.getText().toString().trim());
        request.params("projectid", "45");
        request.execute(new SimpleCallBack<CheckLoginEntity>() {
            @Override
            public void onError(ApiException e) {
                // Errors are only logged; the user sees no toast and stays on the form.
                HttpLog.e("###############　ApiException message: " + e.getMessage());
            }

            @Override
            public void onSuccess(CheckLoginEntity bean) {
                // Only data equal to 1 moves on; a null bean or any other value shows the
                // already-registered toast.
                if (bean != null && bean.getData() == 1) {
                    Bundle bundle = new Bundle();
                    // The fields are read again at response time, so an edit made while the
                    // request was out goes into the bundle as typed then.
                    bundle.putString("loginName", et_register_loginname.getText().toString().trim());
                    bundle.putString("password", et_register_input_pwd.getText().toString().trim());
                    bundle.putString("realName", et_register_realname.getText().toString().trim());
                    bundle.putString("sex", sex);
                    bundle.putString("sourceSchoolName", et_register_school.getText().toString().trim());
                    bundle.putString("refereeLoginName", "");
                    AppTools.startForwardActivity(Register2Activity.this, RegisterSuccessActivity.class, bundle, false);
                } else {
                    ToastUtils.makeText(Register2Activity.this, "抱歉，该账号已注册...", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
