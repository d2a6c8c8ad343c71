/*
 * Error overlay for the player: hidden on bind, shown with the error code in its message on any
 * error, and hidden again when video rendering starts. Retry hides it and asks the player to
 * retry, passing int_data 0 in a pooled bundle. Back is sent on as receiver event -100.
 */
package com.branebex.android.ijkplayer.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branebex.android.R;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 播放出错: shows the error and lets the user retry or go back. Hidden until an error comes and
 * again once the video renders.
 */
public class ErrorCover extends BaseCover {

    public TextView mInfo;
    public TextView mRetry;
    public ImageView iv_back_white;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_error_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        ButterKnife.bind(this, getView());
        // Start hidden so the overlay only appears after an error event.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START) {
            setCoverVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // The event code is concatenated into the text; for example, code 5 gives 视频加载失败(5)，请重试.
        mInfo.setText("视频加载失败(" + eventCode + ")，请重试");
        setCoverVisibility(View.VISIBLE);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_retry:
                // Hide first so the overlay is gone while the retry loads; a further failure shows
                // it again through onErrorEvent.
                setCoverVisibility(View.GONE);
                Bundle bundle = BundlePool.obtain();
                bundle.putInt("int_data", 0);
                requestRetry(bundle);
                break;
            case R.id.iv_back_white:
                notifyReceiverEvent(-100, null);
                break;
        }
    }
}
