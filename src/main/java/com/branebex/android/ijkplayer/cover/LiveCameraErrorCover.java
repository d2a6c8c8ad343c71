/*
 * Turns player errors into a timed retry loop with status callbacks. Each error reports true to
 * the listener and schedules a retry five seconds later on the main thread, and a render-start
 * event reports false. A retry is a requestRetry call carrying an int_data entry of 0 in a pooled
 * bundle. destroy has to be called when the cover is discarded, or a pending retry can still fire.
 */
package com.branebex.android.ijkplayer.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.branebex.android.R;
import com.branebex.android.ijkplayer.listener.LiveCameraErrorListener;
import com.branebex.android.utils.LLog;

public class LiveCameraErrorCover extends BaseCover {

    private LiveCameraErrorListener liveCameraErrorListener;

    public LiveCameraErrorCover(Context context,LiveCameraErrorListener liveCameraErrorListener) {
        super(context);
        this.liveCameraErrorListener = liveCameraErrorListener;
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();

    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Only the render-start event is handled, telling the listener the error state has
        // cleared.
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START) {
            LLog.w("when player start render video stream");
            if (liveCameraErrorListener != null) {
                liveCameraErrorListener.onCameraError(false);
            }
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        if (liveCameraErrorListener != null) {
            liveCameraErrorListener.onCameraError(true);
        }
        // Each error queues its own message without removing earlier ones, so two errors within
        // five seconds lead to two retries.
        handler.sendEmptyMessageDelayed(403, 5 * 1000);// 5秒后重试
    }

    private void handleRetry() {
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", 0);
        requestRetry(bundle);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_loading_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(1);
    }

    public void setLiveCameraErrorListener(LiveCameraErrorListener liveCameraErrorListener) {
        this.liveCameraErrorListener = liveCameraErrorListener;
    }

    /**
     * Bound to the main looper, so handleRetry runs on the UI thread whichever thread delivered
     * the error.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 403) {
                handleRetry();
            }
        }
    };

    public void destroy() {
        // Passing null removes every pending message and callback on this handler, cancelling any
        // scheduled retry.
        handler.removeCallbacksAndMessages(null);
    }
}
