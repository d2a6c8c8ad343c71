/*
 * A single no-argument callback; the implementer decides how to hide its input.
 */
package com.branebex.android.ijkplayer.listener;

/**
 * 隐藏输入框
 */
public interface LiveHideEditTextListener {

    void onHideEditText();
}
