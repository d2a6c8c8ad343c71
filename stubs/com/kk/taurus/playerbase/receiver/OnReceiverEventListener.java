// Stand-in for PlayerBase (com.kk.taurus.playerbase), written for this app: only what its covers call.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

/**
 * Gets the events a cover sends with notifyReceiverEvent.
 */
public interface OnReceiverEventListener {

    void onReceiverEvent(int eventCode, Bundle bundle);
}
