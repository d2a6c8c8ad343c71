/*
 * Process-wide singleton holding a list of open Activity objects. Callers add a page when it is
 * created and remove it when it is destroyed.
 */
package com.branebex.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的页面：页面创建时加入，销毁时移除。
 */
public class CrashHandler {

    private static CrashHandler instance;

    private final List<Activity> activityList = new ArrayList<>();

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each Activity in the list at most once, so a single
        // removeActivity call is enough to drop it.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }
}
