// Stand-in for the JMessage chat service (cn.jpush.im.android.api), written for this app: only what it calls.
// Plain stand-in: there is no chat service here, the calls do nothing.
package cn.jpush.im.android.api;

public class JMessageClient {

    /** 退出聊天账号 */
    public static void logout() {
    }
}
