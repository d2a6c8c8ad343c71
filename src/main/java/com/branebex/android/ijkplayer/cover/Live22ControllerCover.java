package com.branebex.android.ijkplayer.cover;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.ijkplayer.listener.LiveCameraPositionToggleListener;
import com.branebex.android.ijkplayer.listener.LiveHideEditTextListener;

/**
 * 直播控制器, the same as Live2ControllerCover without the interaction (hudong) button.
 */
public class Live22ControllerCover extends ControllerCover {

    /**
     * These fields are assigned by Live22ControllerCover_ViewBinding.
     */
    public ImageView mSwitch;
    public ImageView mAnswer;
    public FrameLayout mHomeWork;
    public FrameLayout mLink;
    public LinearLayout mSign;//签到
    public TextView mNums;//当前直播房间人数
    public LinearLayout mHand;//举手
    public ImageView mIvHand;//举手图标
    public ImageView mControl_RightWard;//右向按钮
    LinearLayout mRightWardContainer;//右向容器
    public ImageView mControl_BottomWard;//底向按钮
    LinearLayout mBottomtWardContainer;//底向容器
    ImageView ic_Screen;//全屏转换

    private LiveHideEditTextListener hideEditTextListener;
    private LiveCameraPositionToggleListener positionToggleListener;//切换摄像头位置监听器

    public Live22ControllerCover(Context context) {
        super(context);
    }

    public void setHideEditTextListener(LiveHideEditTextListener hideEditTextListener) {
        this.hideEditTextListener = hideEditTextListener;
    }

    public void setLiveCameraPositionToggleListener(LiveCameraPositionToggleListener positionToggleListener) {
        this.positionToggleListener = positionToggleListener;
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_live2_controller_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        mBottom2Container = findViewById(R.id.ll_live_bottom_tool_container);
    }

    /**
     * INVISIBLE rather than GONE, so the bar does not shift when they come back.
     */
    @Override
    public void hiddenPlayerBar(boolean flag) {
        int visibility = flag ? View.INVISIBLE : View.VISIBLE;
        mStateIcon.setVisibility(visibility);
        mCurrTime.setVisibility(visibility);
        mSeekBar.setVisibility(visibility);
        mTotalTime.setVisibility(visibility);
    }

    @Override
    protected void setControllerState(boolean showOrHide) {
        if (hideEditTextListener != null) {
            hideEditTextListener.onHideEditText();
        }
    }

    @Override
    public boolean isControllerShow() {
        return mBottom2Container.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        mRightWardContainer.setVisibility(View.GONE);
        mBottomtWardContainer.setVisibility(View.GONE);
    }

    /**
     * 设置直播状态下，显示直播页面
     */
    public void setLiveStatus() {
        mRightWardContainer.setVisibility(View.VISIBLE);
        mControl_RightWard.setVisibility(View.VISIBLE);
        ic_Screen.setVisibility(View.GONE);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cover_player_controller_image_view_control_right:
                if (positionToggleListener != null) {
                    positionToggleListener.onToggleCamera();
                }
                break;
            case R.id.cover_player_controller_image_view_control_bottom:
                if (positionToggleListener != null) {
                    positionToggleListener.onToggleWebrtc();
                }
                break;
            default:
                // back, play state, collect and switch screen as in ControllerCover
                super.onViewClick(v);
                break;
        }
    }
}
