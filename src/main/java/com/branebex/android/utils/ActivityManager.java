/*
 * Keeps a static map from names to activities, so one page can register itself and another can
 * later finish it by that name.
 */
package com.branebex.android.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字记录页面，以便在别处关闭。
 */
public class ActivityManager {

    /**
     * The map is static, so its entries live as long as the process unless destoryActivity removes
     * them.
     */
    private static final Map<String, Activity> destoryMap = new HashMap<>();

    /**
     * 记录要在别处关闭的页面，同名的后者覆盖前者。
     */
    public static void addDestoryActivity(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    /**
     * 关闭以该名字记录的页面。
     */
    public static void destoryActivity(String activityName) {
        // Removing before finishing means a repeat call or an unknown name does nothing.
        Activity activity = destoryMap.remove(activityName);
        if (activity != null) {
            activity.finish();
        }
    }
}
