// Stand-in for PlayerBase (com.kk.taurus.playerbase), written for this app: only what its covers call.
// The video renderer itself is not rebuilt: starting the player counts as the start of rendering.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The player the covers lie on: holds the covers, keeps the play state, carries out the covers'
 * requests, hands their events to the other covers and to the listener, and sends the player's
 * events to every cover.
 */
public class BaseVideoView extends FrameLayout {

    private final List<BaseCover> mCovers = new ArrayList<>();
    private OnReceiverEventListener mReceiverEventListener;
    private boolean mPlaying;
    private boolean mTimerEnabled;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the cover's view over the player, above every cover of a lower or the same level.
     */
    public void addCover(String key, BaseCover cover) {
        int index = 0;
        while (index < mCovers.size() && mCovers.get(index).getCoverLevel() <= cover.getCoverLevel()) {
            index++;
        }
        mCovers.add(index, cover);
        cover.bindHost(this, key);
        addView(cover.getView(), index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cover.onReceiverBind();
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mReceiverEventListener = listener;
    }

    public void start() {
        mPlaying = true;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = true;
    }

    /** there is no renderer to seek, so the position is not used: the player starts again */
    public void retry(int position) {
        start();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** whether a cover asked for the progress timer */
    public boolean isTimerEnabled() {
        return mTimerEnabled;
    }

    public void setTimerEnabled(boolean enabled) {
        mTimerEnabled = enabled;
    }

    public void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (BaseCover cover : new ArrayList<>(mCovers)) {
            cover.onPlayerEvent(eventCode, bundle);
        }
    }

    /** an error of the player: playback stops and every cover is told */
    public void dispatchErrorEvent(int eventCode, Bundle bundle) {
        mPlaying = false;
        for (BaseCover cover : new ArrayList<>(mCovers)) {
            cover.onErrorEvent(eventCode, bundle);
        }
    }

    /** an event sent by a cover: to the other covers, then to the listener */
    public void dispatchReceiverEvent(BaseCover from, int eventCode, Bundle bundle) {
        for (BaseCover cover : new ArrayList<>(mCovers)) {
            if (cover != from) {
                cover.onReceiverEvent(eventCode, bundle);
            }
        }
        if (mReceiverEventListener != null) {
            mReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }
}
