/*
 * Player control overlay for the playerbase library: it inflates the controller layout, binds its
 * views and toggles both bars when the cover is tapped. Showing the bars starts the cover's timer;
 * hiding them stops it. The play-state icon's selected flag mirrors pause: render start clears it,
 * any error sets it, and a tap flips it after asking the player to pause or resume. Back and
 * screen-switch taps go out as receiver events, and the collect tap goes to an optional listener.
 */
package com.branebex.android.ijkplayer.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branebex.android.R;
import com.branebex.android.ijkplayer.listener.OnCollectToggleListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 播放控制器: top bar (back, title, collect, share) and bottom bar (play state, time, seek bar,
 * speed, switch screen). Tapping the cover shows or hides the bars.
 */
public class ControllerCover extends BaseCover {

    /**
     * These fields are assigned by the ViewBinding of the runtime class in onReceiverBind.
     */
    public View mTopContainer;
    public View mBottomContainer;
    public ImageView mBackIcon;
    public TextView mTopTitle;
    public ImageView mStateIcon;//选中表示暂停
    public TextView mCurrTime;
    public TextView mTotalTime;
    public ImageView mSwitchScreen;
    public TextView mSpeed;
    public ImageView mCollect;
    public ImageView mMapping;
    public ImageView mShare;
    public SeekBar mSeekBar;

    /** a subclass's own bottom tool bar */
    protected View mBottom2Container;

    /**
     * Optional; while it is null, a tap on the collect icon does nothing.
     */
    protected OnCollectToggleListener collectToggleListener;

    public ControllerCover(Context context) {
        super(context);
    }

    public void setCollectToggleListener(OnCollectToggleListener collectToggleListener) {
        this.collectToggleListener = collectToggleListener;
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_live2_controller_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Bind before setting the click listener, since every method that touches the view fields
        // needs them non-null.
        ButterKnife.bind(this, getView());
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom bar's visibility decides the current state, so a tap on a shown
                // controller hides both bars, and a tap on a hidden one shows them.
                setControllerState(!isControllerShow());
            }
        });
    }

    /**
     * Hides (GONE) or shows the play state, the times and the seek bar.
     */
    public void hiddenPlayerBar(boolean flag) {
        int visibility = flag ? View.GONE : View.VISIBLE;
        mStateIcon.setVisibility(visibility);
        mCurrTime.setVisibility(visibility);
        mSeekBar.setVisibility(visibility);
        mTotalTime.setVisibility(visibility);
    }

    /**
     * Both bars always change together, which keeps isControllerShow, based on the bottom bar
     * alone, true to the top bar as well.
     */
    protected void setControllerState(boolean showOrHide) {
        mTopContainer.setVisibility(showOrHide ? View.VISIBLE : View.GONE);
        mBottomContainer.setVisibility(showOrHide ? View.VISIBLE : View.GONE);
        if (showOrHide) {
            requestNotifyTimer();
        } else {
            requestStopTimer();
        }
    }

    public boolean isControllerShow() {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden.
        return mBottomContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START) {
            mStateIcon.setSelected(false);
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Every error, whatever its code, shows the paused look, so the next tap requests resume.
        mStateIcon.setSelected(true);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cover_player_controller_image_view_back_icon:
                // Back is only announced as receiver event -100; the receiver that handles it
                // decides what back does.
                notifyReceiverEvent(-100, null);
                break;
            case R.id.cover_player_controller_image_view_play_state: {
                // 选中表示暂停
                boolean selected = mStateIcon.isSelected();
                if (selected) {
                    requestResume(null);
                } else {
                    requestPause(null);
                }
                // The flip happens after the request, so the icon shows the state just requested.
                mStateIcon.setSelected(!selected);
            }
            break;
            case R.id.cover_player_controller_image_view_switch_screen:
                // Screen switching is likewise handed off, through receiver event -104.
                notifyReceiverEvent(-104, null);
                break;
            case R.id.cover_player_controller_image_view_collect_icon:
                if (collectToggleListener != null) {
                    collectToggleListener.onTogglecollect();
                }
                break;
        }
    }
}
