// Stand-in for PlayerBase (com.kk.taurus.playerbase), written for this app: only what its covers call.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

/**
 * A few Bundles handed out in turn, cleared on each obtain. An event Bundle is read while the
 * event is dispatched and must not be kept.
 */
public final class BundlePool {

    private static final Bundle[] POOL = {new Bundle(), new Bundle(), new Bundle()};
    private static int next;

    private BundlePool() {
    }

    public static synchronized Bundle obtain() {
        Bundle bundle = POOL[next];
        next = (next + 1) % POOL.length;
        bundle.clear();
        return bundle;
    }
}
