/*
 * Lets the user change a password: the old password is read from et_register_phone, and the new
 * one and its confirmation from two other fields. Both register and the title bar's right button
 * run the same checks, then modifyPassword sends a PUT. A success callback, or an error whose
 * message contains 成功, stores a value; the error path also calls reLogin, which encrypts the new
 * password, logs in again and installs the returned token as a common request header. The forget
 * link opens ResetPasswordActivity with the phone and wechat extras and is shown only when at
 * least one of them is non-empty.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branebex.android.CrashHandler;
import com.branebex.android.R;
import com.branebex.android.base.BaseEyeActivity;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.LoginEntity;
import com.branebex.android.utils.AESECBPKCS7Padding;
import com.branebex.android.utils.ActivityManager;
import com.branebex.android.utils.LLog;
import com.branebex.android.utils.PUtil;
import com.branebex.android.utils.SharePreUtil;
import com.branebex.android.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.utils.HttpLog;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseEyeActivity {
  /**
   * Filled by ButterKnife.bind in onCreate; these stay null until that call.
   */
  TitleBar tb_title_bar;
  EditText et_register_passward;
  TextView tv_forget;
  EditText et_register_confirm_passward;
  TextView tv_register_passward;
  TextView tv_register_confirm_passward;
  EditText et_register_phone;
  TextView tv_register_phone;
  TextView tv_register_code;
  EditText et_register_validate;
  TextView bt_et_register_second;
  TextView bt_et_register_validate;
  ImageView iv_modify_finish;

  /**
   * mobilePhone and wechat are overwritten from the launching intent in onCreate and are passed
   * unchanged to ResetPasswordActivity.
   */
  private String loginName = "";
  private String mobilePhone = "";
  private String wechat = "";
  private String password = "";
  private String smsCode = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_password);
    CrashHandler.getInstance().addActivity(this);
    ActivityManager.addDestoryActivity(this, ModifyPasswordActivity.class.getSimpleName());
    // bind must come after setContentView so the ids exist, and before the uses of tb_title_bar
    // and tv_forget below.
    ButterKnife.bind(this);
    StatusBarUtil.setImmersiveStatusBar(this, true);
    Intent intent = getIntent();
    mobilePhone = intent.getStringExtra("mobilephone");
    wechat = intent.getStringExtra("wechat");
    tb_title_bar.setOnTitleBarListener(new TitleBarListener());
    // The link is hidden only when both extras are empty strings. Example: mobilephone set and
    // wechat empty gives VISIBLE.
    if (wechat.equals("") && mobilePhone.equals("")) {
      tv_forget.setVisibility(View.GONE);
    } else {
      tv_forget.setVisibility(View.VISIBLE);
    }

    tv_forget.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(ModifyPasswordActivity.this, ResetPasswordActivity.class)
             .putExtra("mobilephone", mobilePhone).putExtra("wechat", wechat));
      }
    });
  }

  private boolean register_phone, register_validate, register_passward, register_confirm_passward;

  public void validate(View view) {
    boolean canRequestCode = register_phone;
  }

  /**
   * Checks run in order and stop at the first failure with a short toast: old password non-empty,
   * new password non-empty, new password longer than five characters after trimming ("abcde" is
   * rejected, "abcdef" passes), then the confirmation non-empty and equal to the new password.
   */
  public void register(View view) {
    LLog.w("--------------------------------");
    String oldPassword = et_register_phone.getText().toString().trim();
    if (TextUtils.isEmpty(oldPassword)) {
      ToastUtils.makeText(this, "原密码不能为空", Toast.LENGTH_SHORT).show();
      return;
    }

    String newPassword = et_register_passward.getText().toString().trim();
    if (TextUtils.isEmpty(newPassword)) {
      ToastUtils.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
      return;
    }

    if (newPassword.length() <= 5) {
      ToastUtils.makeText(this, "新密码过于简单", Toast.LENGTH_SHORT).show();
      return;
    }

    String pwdConfirm = et_register_confirm_passward.getText().toString().trim();
    if (TextUtils.isEmpty(pwdConfirm)) {
      ToastUtils.makeText(this, "确定密码不能为空", Toast.LENGTH_SHORT).show();
      return;
    }

    // The comparison is on trimmed text, so "123456 " and "123456" count as equal.
    if (!pwdConfirm.equals(newPassword)) {
      ToastUtils.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
      return;
    }

    modifyPassword(oldPassword, newPassword);
  }

  /**
   * The left button closes the screen; the right button repeats register's checks and request.
   */
  private class TitleBarListener implements OnTitleBarListener {
    @Override
    public void onLeftClick(View v) {
      finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
      LLog.w("--------------------------------");
      String oldPassword = et_register_phone.getText().toString().trim();
      if (TextUtils.isEmpty(oldPassword)) {
        ToastUtils.makeText(ModifyPasswordActivity.this, "原密码不能为空", Toast.LENGTH_SHORT).show();
        return;
      }

      String newPassword = et_register_passward.getText().toString().trim();
      if (TextUtils.isEmpty(newPassword)) {
        ToastUtils.makeText(ModifyPasswordActivity.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
        return;
      }

      if (newPassword.length() <= 5) {
        ToastUtils.makeText(ModifyPasswordActivity.this, "新密码过于简单", Toast.LENGTH_SHORT).show();
        return;
      }

      String pwdConfirm = et_register_confirm_passward.getText().toString().trim();
      if (TextUtils.isEmpty(pwdConfirm)) {
        ToastUtils.makeText(ModifyPasswordActivity.this, "确定密码不能为空", Toast.LENGTH_SHORT).show();
        return;
      }

      if (!pwdConfirm.equals(newPassword)) {
        ToastUtils.makeText(ModifyPasswordActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        return;
      }

      modifyPassword(oldPassword, newPassword);
    }
  }

  /**
   * 修改密码
   *
   * @param oldPassword
   * @param newPassword
   */
  private void modifyPassword(String oldPassword, String newPassword) {
    // The two passwords go in the JSON body and projectid as a request parameter; the outcome
    // arrives on one of the two callbacks below.
    EasyHttp.put("/api/user/modifyPwd")
         .json("password", oldPassword)
         .json("newPassword", newPassword)
         .params("projectid", "38")
         .execute(new SimpleCallBack<String>() {
           @Override
           public void onError(ApiException e) {
             HttpLog.e("###############　ApiException message: " + e.getMessage());
             ToastUtils.makeText(ModifyPasswordActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
             // An error whose message contains 成功 is handled as a completed change: a value is
             // saved under AppConstant.PASSWORD, and the stored user name is used with the new
             // password to log in again.
             if (e.getMessage().contains("成功")) {
               SharePreUtil.saveData(ModifyPasswordActivity.this, AppConstant.PASSWORD, password);
               // Falls back to an empty string if no user name is stored, and reLogin is still
               // attempted with it.
               String userName = (String) SharePreUtil.getData(ModifyPasswordActivity.this, AppConstant.USERNAME, "");
               reLogin(userName, newPassword);
             }
           }

           @Override
           public void onSuccess(String response) {
             LLog.w("modifyPwd  response: " + response);
             // On a normal success the screen closes without a new login.
             SharePreUtil.saveData(ModifyPasswordActivity.this, AppConstant.PASSWORD, password);
             finish();
           }
         });
  }

  /**
   * 修改密码成功，重新登录
   *
   * @param userName
   * @param password
   */
  private synchronized void reLogin(String userName, String password) {
    try {
      // The parameter is replaced by its encrypted form; if encryption throws, the stack trace is
      // printed and no login request is sent.
      password = AESECBPKCS7Padding.Encrypt(password);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    // encrypted=true goes with the encryption above; the request is retried once on failure and
    // carries the device resolution header.
    EasyHttp.post("/api/jwt/login")
         .json("username", userName)
         .json("password", password)
         .json("encrypted", true)
         .json("saveCookie", true)
         .params("projectid", "45")
         .headers("resolution", PUtil.getPhoneSize(this))
         .retryCount(1)
         .execute(new SimpleCallBack<LoginEntity>() {
      @Override
      public void onError(ApiException e) {
        LLog.e("###############　ApiException message: " + e.getMessage());
        ToastUtils.makeText(ModifyPasswordActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();

      }

      @Override
      public void onSuccess(LoginEntity authModel) {
        LLog.w("###############　authModel received");
        // The token is saved only when non-empty; otherwise the previously stored token, or an
        // empty string, is read back below and still becomes the common header.
        if (!TextUtils.isEmpty(authModel.getData().getToken()))
          SharePreUtil.saveData(ModifyPasswordActivity.this, AppConstant.TOKEN, authModel.getData().getToken());
        //添加公共参数
        HttpHeaders headers = new HttpHeaders();
        String token = (String) SharePreUtil.getData(ModifyPasswordActivity.this, AppConstant.TOKEN, "");
        headers.put("token", token);
        // Adding the header to the EasyHttp instance makes every later request carry this token,
        // not only this screen's requests.
        EasyHttp.getInstance().addCommonHeaders(headers);  //可以全局统一设置公共参数（含请求头和请求参数）
        finish();
      }
    });
  }

  @Override
  protected void onDestroy() {
    // Unregisters from CrashHandler before the base class teardown, pairing with the addActivity
    // in onCreate.
    CrashHandler.getInstance().removeActivity(this);
    super.onDestroy();
  }
}
