package com.branebex.android.ijkplayer.cover;

import android.content.Context;

/**
 * 直播控制器, the same as Live2ControllerCover without the interaction (hudong) button: its
 * binding sets the inherited fields and leaves mHudong unbound.
 */
public class Live22ControllerCover extends Live2ControllerCover {

    public Live22ControllerCover(Context context) {
        super(context);
    }
}
