/*
 * Shows one event's title and remark, lets the user sign in to it, and reports the outcome.
 * onCreate reads the event id from the launching intent, binds the views, builds a reusable notice
 * dialog and then requests the detail. The detail callback fills the texts, sets the button's look
 * and enabled state from whether the user has already signed in, and stores the entity that the
 * button's handler reads. A tap either shows the notice dialog for an event that has not started
 * or has ended, or posts the sign-in, whose success swaps the form for a tick animation.
 */
package com.branebex.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.statusbarutil.StatusBarUtil;
import com.branebex.android.R;
import com.branebex.android.customview.TickView;
import com.branebex.android.entity.SignInEntity;
import com.branebex.android.entity.SigninActivityDetailEntity;
import com.branebex.android.ui.dialog.Dialog_Sign_NoJoin;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.HttpLog;

public class SignInActivity extends AppCompatActivity {
    /**
     * Falls back to 0 when the intent carries no "activityId"; the same value goes out as a string
     * query parameter in the detail request and as a JSON number in the sign-in post.
     */
    int getactivityId;
    ImageView iv_close;
    RelativeLayout rl_codefail;
    TickView tickview;
    LinearLayout ll_signin,ll_sign_succeed;

    TextView tv_title, tv_content, tv_signin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        // The order matters: initview must fill the view fields before the detail callback writes
        // to them, and dialoginit must set up the dialog fields before any tap can reach the
        // button handler.
        getintentdata();
        initview();
        dialoginit();
        getactivitydetail();
    }

    private void getintentdata() {
        getactivityId = getIntent().getIntExtra("activityId", 0);
    }

    private void initview() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        rl_codefail = (RelativeLayout) findViewById(R.id.rl_codefail);
        ll_sign_succeed = (LinearLayout) findViewById(R.id.ll_sign_succeed);
        tickview = (TickView) findViewById(R.id.tickview);
        ll_signin = (LinearLayout) findViewById(R.id.ll_signin);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_signin = (TextView) findViewById(R.id.tv_signin);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // msigninActivityDetailEntity is set only in the success callback: before it (or after a
        // failed detail) a tap does nothing. Any state other than "1" or "3" goes straight to
        // postSignin.
        tv_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msigninActivityDetailEntity == null) {
                    return;
                }
                // state "1": not started yet, "3": already over
                if (msigninActivityDetailEntity.getData().getState().equals("1")) {
                    dialog_tv_title.setText("活动未开始");
                    dialog_sign_noJoin.show();
                }else if(msigninActivityDetailEntity.getData().getState().equals("3")){
                    dialog_tv_title.setText("活动已结束");
                    dialog_sign_noJoin.show();
                } else {
                    postSignin();
                }
            }
        });
    }

    /**
     * One dialog instance serves every notice; its title text is overwritten before each show, so
     * the last message set is the one seen.
     */
    private Dialog_Sign_NoJoin dialog_sign_noJoin;
    private Dialog_Sign_NoJoin.Builder dialog_sign_noJoinbuilder;
    private TextView dialog_tv_title, dialog_ensure;

    private void dialoginit() {
        dialog_sign_noJoinbuilder = new Dialog_Sign_NoJoin.Builder(this);
        dialog_sign_noJoin = dialog_sign_noJoinbuilder.create();
        // The title and confirm views come from the builder after create, so later text changes
        // land in the dialog that was already built.
        dialog_tv_title = dialog_sign_noJoinbuilder.getTv_title();
        dialog_ensure = dialog_sign_noJoinbuilder.getDialog_ensure();

        dialog_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_sign_noJoin.dismiss();
            }
        });

    }

    /**
     * Stays null until the detail request succeeds, and keeps the first successful result for the
     * life of the screen.
     */
    private SigninActivityDetailEntity msigninActivityDetailEntity;

    private void getactivitydetail() {
        GetRequest getRequest_getactivitydetail = EasyHttp.get("/api/common/findActivityDetail")
                .params("commonActivityId", "" + getactivityId);
        getRequest_getactivitydetail.execute(new SimpleCallBack<SigninActivityDetailEntity>() {
            @Override
            public void onError(ApiException e) {
                // Only the error code is logged: the texts and the button keep whatever state the
                // layout gave them.
                HttpLog.e("###############　ApiException message: " + e.getCode());
            }

            @Override
            public void onSuccess(SigninActivityDetailEntity signinActivityDetailEntity) {
                msigninActivityDetailEntity = signinActivityDetailEntity;
                tv_title.setText(signinActivityDetailEntity.getData().getTitle());
                tv_content.setText(signinActivityDetailEntity.getData().getRemark());
                // A user who has already signed in gets a disabled button, so the tap handler and
                // postSignin are not reached for them.
                if (signinActivityDetailEntity.getData().isSignIn()) {
                    tv_signin.setBackgroundResource(R.drawable.bg_siginin_gray);
                    tv_signin.setTextColor(getResources().getColor(R.color.signin_gray));
                    tv_signin.setText("已 签 到");
                    tv_signin.setEnabled(false);
                } else {
                    tv_signin.setBackgroundResource(R.drawable.bg_signin_green);
                    tv_signin.setTextColor(getResources().getColor(R.color.signin_green));
                    tv_signin.setText("签 到");
                    tv_signin.setEnabled(true);
                }
            }
        });
    }

    private void postSignin() {
        PostRequest postRequest_post = EasyHttp.post("/api/common/signInActivity")
                .json("activityId", getactivityId);
        postRequest_post.execute(new ProgressDialogCallBack<SignInEntity>(null, false, false) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A request failure reuses the same dialog as the not-started and ended cases, now
                // showing the error message as its title. A closed screen shows no dialog.
                if (isFinishing()) {
                    return;
                }
                dialog_tv_title.setText(e.getMessage());
                dialog_sign_noJoin.show();
            }

            @Override
            public void onSuccess(SignInEntity signInEntity) {
                // The request itself succeeded here; isSuccess false means the server refused, its
                // message is shown as a toast, and the form stays visible for another try.
                if (signInEntity.isSuccess()) {
                    ll_signin.setVisibility(View.GONE);
                    ll_sign_succeed.setVisibility(View.VISIBLE);
                    // The tick starts only after the success layout is made visible, so the
                    // animation plays where the user can see it.
                    tickview.startAnimation();
                } else {
                    Toast.makeText(SignInActivity.this, signInEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
