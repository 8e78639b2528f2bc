/*
 * Receives the WeChat SDK's reply in onCreate or onNewIntent and hands it through the SDK to
 * onResp. For payment replies it broadcasts the result code within this app and closes.
 */
package com.taltafen.lhcz.rongzhuangw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页（微信按包名.wxapi.WXPayEntryActivity 调起）：把支付结果以广播
 * com.taltafen.lhcz.rongzhuangw.wxpay（extra "errCode"）发给下单页面，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the SDK's intent and calls onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when the activity is reused for a later reply.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other reply types neither broadcast nor finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("com.taltafen.lhcz.rongzhuangw.wxpay");
            intent.putExtra("errCode", resp.errCode);
            // setPackage limits delivery to this app's own receivers.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finish();
        }
    }
}
