/*
 * A single no-argument callback, fired by ControllerCover when its collect icon is tapped.
 */
package com.branebex.android.ijkplayer.listener;

/**
 * 收藏点击监听器
 */
public interface OnCollectToggleListener {

    void onTogglecollect();
}
