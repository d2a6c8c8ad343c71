/*
 * Starts activities through one full overload. The shorter overloads and GoToWdk fill in a null
 * bundle or a fixed class and delegate to it, and it can add extras and finish the caller.
 */
package com.branebex.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.branebex.android.ui.activity.NewDocCourse2Activity;

/**
 * 页面跳转。
 */
public class AppTools {

    public static void startForwardActivity(Context context, Class<?> cls) {
        // This passes no extras and leaves the current page open.
        startForwardActivity(context, cls, null, false);
    }

    public static void startForwardActivity(Context context, Class<?> cls, boolean isFinish) {
        startForwardActivity(context, cls, null, isFinish);
    }

    /**
     * @param bundle   放入 Intent 的 extras
     * @param isFinish 为 true 且 context 是 Activity 时关闭当前页面
     */
    public static void startForwardActivity(Context context, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires an Activity context here unless the intent has FLAG_ACTIVITY_NEW_TASK,
        // and this intent doesn't set it.
        context.startActivity(intent);
        // Finishing comes after the start, so the next page is already launched. With a
        // non-Activity context, isFinish has no effect.
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 打开文档课页面。
     */
    public static void GoToWdk(Context context, Bundle bundle, boolean isFinish) {
        // The bundle and isFinish pass through unchanged.
        startForwardActivity(context, NewDocCourse2Activity.class, bundle, isFinish);
    }
}
