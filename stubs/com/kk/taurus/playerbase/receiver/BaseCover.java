// Stand-in for PlayerBase (com.kk.taurus.playerbase), written for this app: only what its covers call.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * A view laid over the player. It gets the player's events and sends its requests (pause, resume,
 * retry, timer) and its own events to the BaseVideoView it was added to.
 */
public abstract class BaseCover {

    private final Context mContext;
    private final View mCoverView;
    private BaseVideoView mHost;
    private String mKey;

    public BaseCover(Context context) {
        mContext = context;
        mCoverView = onCreateCoverView(context);
        mCoverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    public abstract View onCreateCoverView(Context context);

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    /** events sent by the other covers of the same player */
    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    /**
     * Called by BaseVideoView.addCover: the cover now belongs to host under key.
     */
    public final void bindHost(BaseVideoView host, String key) {
        mHost = host;
        mKey = key;
    }

    /** called once the cover has been added to its player */
    public void onReceiverBind() {
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    /** covers are stacked by level: a higher level lies above a lower one */
    public int getCoverLevel() {
        return 0;
    }

    protected final int levelMedium(int priority) {
        return 100 + priority;
    }

    public final View getView() {
        return mCoverView;
    }

    public final Context getContext() {
        return mContext;
    }

    /** the key the cover was added under */
    public final Object getTag() {
        return mKey;
    }

    protected final <T extends View> T findViewById(int id) {
        return mCoverView.findViewById(id);
    }

    public final void setCoverVisibility(int visibility) {
        mCoverView.setVisibility(visibility);
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mHost != null) {
            mHost.dispatchReceiverEvent(this, eventCode, bundle);
        }
    }

    protected final void requestPause(Bundle bundle) {
        if (mHost != null) {
            mHost.pause();
        }
    }

    protected final void requestResume(Bundle bundle) {
        if (mHost != null) {
            mHost.resume();
        }
    }

    /** bundle may carry the position to start from under "int_data" */
    protected final void requestRetry(Bundle bundle) {
        if (mHost != null) {
            mHost.retry(bundle != null ? bundle.getInt("int_data") : 0);
        }
    }

    protected final void requestNotifyTimer() {
        if (mHost != null) {
            mHost.setTimerEnabled(true);
        }
    }

    protected final void requestStopTimer() {
        if (mHost != null) {
            mHost.setTimerEnabled(false);
        }
    }
}
