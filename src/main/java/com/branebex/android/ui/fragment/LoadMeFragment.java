/*
 * Shows the user's name and avatar and opens the photo, password, notice and settings pages. Each
 * onResume first paints the name and full avatar address cached in SharePreUtil, then fetches the
 * user info; a successful response repaints both and fills the fields. onClick later hands those
 * fields to the pages it starts. If the request fails, the cached values stay on screen and the
 * fields keep what they held.
 */
package com.branebex.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branebex.android.R;
import com.branebex.android.UlimtApplication;
import com.branebex.android.constant.AppConstant;
import com.branebex.android.entity.UserInfoEntity;
import com.branebex.android.ui.activity.EditPersionPhotoActivity;
import com.branebex.android.ui.activity.ModifyPasswordActivity;
import com.branebex.android.ui.activity.NewSettingActivity;
import com.branebex.android.ui.activity.NoticeActivity;
import com.branebex.android.utils.GlideUtils;
import com.branebex.android.utils.SharePreUtil;
import com.pixplicity.sharp.Sharp;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 我的：用户的姓名和头像，以及修改头像、修改密码、通知、设置入口。
 */
public class LoadMeFragment extends SupportFragment implements View.OnClickListener {

    private ImageView iv_me_photo;
    private TextView tv_me_name;
    // 打开下级页面时传入的用户信息：头像路径（相对 BASE_URL）、手机号、微信
    private String headPortrait = "";
    private String mobilePhone = "";
    private String wechat = "";

    /**
     * Stores arg in the fragment arguments under the key "/bundle/key".
     */
    public static LoadMeFragment newInstance(String arg) {
        Bundle args = new Bundle();
        args.putString("/bundle/key", arg);
        LoadMeFragment fragment = new LoadMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are kept only to be clicked; onClick tells them apart by view id.
        View view = inflater.inflate(R.layout.fragment_load_me, container, false);
        iv_me_photo = (ImageView) view.findViewById(R.id.iv_me_photo);
        tv_me_name = (TextView) view.findViewById(R.id.tv_me_name);
        view.findViewById(R.id.tv_me_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_me_password).setOnClickListener(this);
        view.findViewById(R.id.tv_me_notice).setOnClickListener(this);
        view.findViewById(R.id.tv_me_setting).setOnClickListener(this);
        return view;
    }

    /**
     * 先显示学习页保存的姓名和头像，再取用户信息（从修改头像等页面返回时也会刷新）
     */
    @Override
    public void onResume() {
        super.onResume();
        // This resets headPortrait to the saved relative path, so the photo page gets a value even
        // before the request returns or when it fails.
        headPortrait = (String) SharePreUtil.getData(getActivity(), AppConstant.myAvatar, "");
        // The name and avatar come from what the learning page saved, and an empty address leaves
        // the image as it was.
        setUserInfo((String) SharePreUtil.getData(getActivity(), AppConstant.myName, ""),
                (String) SharePreUtil.getData(getActivity(), AppConstant.myHd, ""));
        // The response repaints both with fresh data, so the cached values show only until it
        // arrives.
        getUserInfo();
    }

    private void getUserInfo() {
        // The saved token goes in the token header, and an empty string is sent when none is
        // stored.
        EasyHttp.get("/api/user/getUserInfo")
                .headers("token", (String) SharePreUtil.getData(getActivity(), AppConstant.TOKEN, ""))
                .execute(new SimpleCallBack<UserInfoEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure, mobilePhone and wechat keep their last values, which are
                        // empty on the first resume.
                        HttpLog.e("###############　ApiException message: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserInfoEntity bean) {
                        // ModifyPasswordActivity 对传入的手机号和微信调用 equals，不能传 null
                        headPortrait = bean.getData().getHeadPortrait() == null ? "" : bean.getData().getHeadPortrait();
                        mobilePhone = bean.getData().getMobilePhone() == null ? "" : bean.getData().getMobilePhone();
                        wechat = bean.getData().getWechat() == null ? "" : bean.getData().getWechat();
                        // 与学习页相同：优先真实姓名，没有时用昵称
                        String userName = !TextUtils.isEmpty(bean.getData().getRealName())
                                ? bean.getData().getRealName() : bean.getData().getNickname();
                        // Builds the full address that setUserInfo expects by putting BASE_URL in
                        // front of the relative path.
                        setUserInfo(userName, AppConstant.BASE_URL + headPortrait);
                    }
                });
    }

    /**
     * @param hd 头像完整地址
     */
    private void setUserInfo(String userName, String hd) {
        // The name is set before the empty check, so a missing avatar still updates the name.
        tv_me_name.setText(userName);
        if (TextUtils.isEmpty(hd)) {
            return;
        }
        // The image type is picked by a substring anywhere in the address, not by its ending.
        // "svg" is tested first, so an address containing both "svg" and "gif" is drawn as SVG.
        if (hd.contains("svg")) {
            // svg 头像用学习页按完整地址缓存的文本绘制
            String svg = (String) UlimtApplication.getInstance().getDate(false, hd);
            if (svg != null) {
                Sharp.loadString(svg).into(iv_me_photo);
            }
        } else if (hd.contains("gif")) {
            // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk, so the
            // animation loads from disk next time.
            GlideUtils.load(getContext(), hd).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_me_photo);
        } else {
            GlideUtils.load(getContext(), hd).into(iv_me_photo);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_me_photo) {
            // This passes the relative path, not the full address shown in iv_me_photo.
            startActivity(new Intent(getActivity(), EditPersionPhotoActivity.class)
                    .putExtra("headPortrait", headPortrait));
        } else if (id == R.id.tv_me_password) {
            // Both values are never null, since they start as "" and the response maps null to "".
            startActivity(new Intent(getActivity(), ModifyPasswordActivity.class)
                    .putExtra("mobilephone", mobilePhone).putExtra("wechat", wechat));
        } else if (id == R.id.tv_me_notice) {
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        } else if (id == R.id.tv_me_setting) {
            startActivity(new Intent(getActivity(), NewSettingActivity.class));
        }
    }
}
