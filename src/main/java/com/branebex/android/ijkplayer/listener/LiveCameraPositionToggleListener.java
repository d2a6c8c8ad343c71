/*
 * Implementers receive two separate no-argument toggle callbacks.
 */
package com.branebex.android.ijkplayer.listener;

/**
 * 切换摄像头位置监听器
 */
public interface LiveCameraPositionToggleListener {

    void onToggleCamera();

    void onToggleWebrtc();
}
