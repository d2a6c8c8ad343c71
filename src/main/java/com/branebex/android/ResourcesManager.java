/*
 * Singleton that returns the current request base address from AppConstant.getBaseUrl, reading the
 * stored school settings on each call.
 */
package com.branebex.android;

import android.content.Context;

import com.branebex.android.constant.AppConstant;

/**
 * 站点信息（分享时的标题等）。
 */
public class ResourcesManager {

    private static ResourcesManager instance;

    private final Context context;

    private ResourcesManager(Context context) {
        this.context = context;
    }

    public static synchronized ResourcesManager getInstace(Context context) {
        if (instance == null) {
            // Only the first caller's context is used. It is reduced to the application context so
            // the static field doesn't hold an Activity.
            instance = new ResourcesManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 当前学校站点的地址，未选学校时为平台地址。
     */
    public String getSite() {
        return AppConstant.getBaseUrl(context);
    }
}
