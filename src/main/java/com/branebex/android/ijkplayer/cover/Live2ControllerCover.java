/*
 * Live-streaming controller overlay for the player. It inflates its own layout and reacts to taps
 * on back, play/pause, collect, two camera-toggle buttons and screen switch. Those taps become
 * player requests, receiver events or calls to listeners set from outside. Its view fields are
 * filled by Live2ControllerCover_ViewBinding, and isControllerShow relies on onReceiverBind having
 * looked up the bottom tool container. A private helper fades a container in or out over 300 ms
 * while starting or stopping the notify timer. Detaching from the window hides both side
 * containers.
 */
package com.branebex.android.ijkplayer.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.log.PLog;
import com.branebex.android.R;
import com.branebex.android.ijkplayer.listener.LiveCameraPositionToggleListener;
import com.branebex.android.ijkplayer.listener.LiveHideEditTextListener;
import com.branebex.android.utils.LLog;

/**
 * 直播控制器
 */
public class Live2ControllerCover extends ControllerCover {

    private ObjectAnimator mRightWardAnimator;
    private ObjectAnimator mBottomWardAnimator;
    public ImageView mSwitch;
    public ImageView mAnswer;
    public FrameLayout mHomeWork;
    public ImageView mHudong;
    public FrameLayout mLink;
    public LinearLayout mSign;//签到
    public TextView mNums;//当前直播房间人数
    public LinearLayout mHand;//举手
    public ImageView mIvHand;//举手图标

    public Live2ControllerCover(Context context) {
        super(context);
    }

    @Override
    public void hiddenPlayerBar(boolean flag) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so neighbouring views
        // don't shift when it is hidden.
        if (flag) {
            mStateIcon.setVisibility(View.INVISIBLE);
            mCurrTime.setVisibility(View.INVISIBLE);
            mSeekBar.setVisibility(View.INVISIBLE);
            mTotalTime.setVisibility(View.INVISIBLE);
        } else {
            mStateIcon.setVisibility(View.VISIBLE);
            mCurrTime.setVisibility(View.VISIBLE);
            mSeekBar.setVisibility(View.VISIBLE);
            mTotalTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // isControllerShow reads this view, so it depends on this bind step having run.
        mBottom2Container = findViewById(R.id.ll_live_bottom_tool_container);
    }

    @Override
    protected void setControllerState(boolean showOrHide) {
        LLog.w("setControllerState----");
        if (hideEditTextListener != null) {
            hideEditTextListener.onHideEditText();
        }
    }

    private LiveHideEditTextListener hideEditTextListener;

    public void setHideEditTextListener(LiveHideEditTextListener hideEditTextListener) {
        this.hideEditTextListener = hideEditTextListener;
    }

    @Override
    public boolean isControllerShow() {
        // Only the bottom tool container's visibility decides the answer.
        return mBottom2Container.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Both side containers are hidden each time the cover leaves the window, and setLiveStatus
        // brings the right one back.
        mRightWardContainer.setVisibility(View.GONE);
        mBottomtWardContainer.setVisibility(View.GONE);
    }

    /**
     * 设置直播状态下，显示直播页面
     */
    public void setLiveStatus() {
        // Shows the right container with its camera toggle. The screen-switch button is removed
        // with GONE, so it takes no space.
        mRightWardContainer.setVisibility(View.VISIBLE);
        mControl_RightWard.setVisibility(View.VISIBLE);
        ic_Screen.setVisibility(View.GONE);
    }

    /**
     * Fades wardContainer over 300 ms. For example, isUse true animates alpha from 0 to 1 and
     * makes the view VISIBLE when the animation starts. isUse false animates from 1 to 0 and sets
     * GONE only at the end, so the fade-out can still be seen. The passed animator is first
     * cancelled and stripped of its listeners, so an older fade's end callback cannot hide the
     * view after a newer fade-in.
     */
    private void setWardContainerState(boolean isUse, LinearLayout wardContainer, ObjectAnimator animator) {
        wardContainer.clearAnimation();
        cancelAnimation(animator);

        float start = isUse ? 0 : 1.0f;
        float end = isUse ? 1.0f : 0;
       animator = ObjectAnimator.ofFloat(wardContainer, "alpha", start, end).setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isUse) {
                    wardContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isUse) {
                    wardContainer.setVisibility(View.GONE);
                }
            }
        });
        animator.start();

        // Showing the container requests the notify timer and hiding it stops the timer, so the
        // timer follows the container's visibility.
        if (isUse) {
            PLog.d(getTag().toString(), "requestNotifyTimer...");
            requestNotifyTimer();
        } else {
            PLog.d(getTag().toString(), "requestStopTimer...");
            requestStopTimer();
        }
    }

    private void cancelAnimation(ObjectAnimator animator) {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
    }

    /**
     * Root of the inflated layout, kept so that setGestureEnable can show or remove the whole
     * controller.
     */
    public View liveControlLayout;
    public ImageView mControl_RightWard;//右向按钮
    /**
     * The package-private fields are assigned by the view binding in the same package.
     */
    LinearLayout mRightWardContainer;//右向容器
    public ImageView mControl_BottomWard;//底向按钮
    LinearLayout mBottomtWardContainer;//底向容器
    ImageView ic_Screen;//全屏转换

    @Override
    public View onCreateCoverView(Context context) {
        liveControlLayout = View.inflate(context, R.layout.layout_live2_controller_cover, null);
        return liveControlLayout;
    }

    @Override
    public void onViewClick(View v) {
        // Dispatches by view id. The ids match the views that the binding attached listeners to.
        switch (v.getId()) {
            case R.id.cover_player_controller_image_view_back_icon:
                // Forwards event code -100 with no bundle to the other receivers.
                notifyReceiverEvent(-100, null);
                break;
            case R.id.cover_player_controller_image_view_play_state: {
                // Selected marks the paused look. If selected is true, the tap resumes playback
                // and clears it; if false, the tap pauses and sets it. Each tap therefore flips
                // between the two.
                boolean selected = mStateIcon.isSelected();
                if (selected) {
                    requestResume(null);
                } else {
                    requestPause(null);
                }
                mStateIcon.setSelected(!selected);

            }
            break;
            case R.id.cover_player_controller_image_view_collect_icon:
                LLog.w("点击收藏");
                if (collectToggleListener != null) {
                    collectToggleListener.onTogglecollect();
                }
                break;
                // Both camera buttons use the same listener: the right one calls onToggleCamera
                // and the bottom one calls onToggleWebrtc. Nothing happens while no listener is
                // set.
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
            case R.id.cover_player_controller_image_view_switch_screen:
                // Forwards event code -104 with no bundle to the other receivers.
                notifyReceiverEvent(-104, null);
                break;
        }
    }

    private LiveCameraPositionToggleListener positionToggleListener;//切换摄像头位置监听器


    public void setLiveCameraPositionToggleListener(LiveCameraPositionToggleListener positionToggleListener) {
        this.positionToggleListener = positionToggleListener;
    }

    /**
     * True shows and false removes the entire inflated layout, including every button in it.
     */
    public void setGestureEnable(boolean visible) {
        if (visible) {
            liveControlLayout.setVisibility(View.VISIBLE);
        } else {
            liveControlLayout.setVisibility(View.GONE);
        }
    }
}
