// Stand-in for PlayerBase (com.kk.taurus.playerbase), written for this app: only what its covers call.
package com.kk.taurus.playerbase.event;

/**
 * Player event codes sent to the covers.
 */
public interface OnPlayerEventListener {

    /** the player starts rendering the video */
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
}
