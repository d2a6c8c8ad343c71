/*
 * Receives WeChat SDK callbacks in a short-lived activity. Each incoming intent, whether from
 * onCreate or onNewIntent, is handed to handleIntent with this activity as the handler, which
 * routes results to onReq or onResp. Both of those callbacks end by calling finish().
 */
package com.branebex.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.branebex.android.UlimtApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：授权成功时把 code 交给 UlimtApplication，LoginActivity 在 onResume 里读取后登录。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 不是微信发来的 intent 时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent() returns the newest callback rather than the
        // one that started the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response stores its code; cancelled or failed responses and other
        // response types just close the page.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            UlimtApplication.getInstance().setWxcode(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
