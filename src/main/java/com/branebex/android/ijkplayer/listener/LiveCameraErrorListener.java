package com.branebex.android.ijkplayer.listener;

/**
 * 摄像头画面出错/恢复
 */
public interface LiveCameraErrorListener {

    /**
     * @param isError true when the camera stream failed, false once it renders again
     */
    void onCameraError(boolean isError);
}
