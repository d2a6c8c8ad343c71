/*
 * Collects activities in a static public list that other code reads directly. Items stay in the
 * order they were added, and duplicates are allowed.
 */
package com.branebex.android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 交流相关的页面列表。
 */
public class IMCacheActivityListUtil {

    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }
}
