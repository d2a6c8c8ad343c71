// Stand-in for the JPush push service (cn.jpush.android.api), written for this app: only what it calls.
// Plain stand-in: there is no push service here, the calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** 设置桌面角标数 */
    public static void setBadgeNumber(Context context, int num) {
    }

    /** 删除推送别名 */
    public static void deleteAlias(Context context, int sequence) {
    }
}
