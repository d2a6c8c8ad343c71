// Stand-in for PlayerBase (com.kk.taurus.playerbase), written for this app: only what its covers call.
package com.kk.taurus.playerbase.log;

import android.util.Log;

public final class PLog {

    private PLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
