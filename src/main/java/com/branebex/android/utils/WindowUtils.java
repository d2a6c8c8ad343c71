/*
 * Turns the activity's current configuration orientation into the matching requested-orientation
 * constant.
 */
package com.branebex.android.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * 屏幕方向。
 */
public class WindowUtils {

    /**
     * 横屏返回 ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE（0），否则 SCREEN_ORIENTATION_PORTRAIT（1）。
     */
    public static int getScreenOrientation(Activity activity) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // Any configuration value other than landscape, including undefined, falls through to
        // portrait.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
