// Stand-in for the ShareSDK one-key share (cn.sharesdk.onekeyshare), written for this app: only what it calls.
// Plain stand-in: there is no share service here, the calls do nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void show(Context context) {
    }
}
