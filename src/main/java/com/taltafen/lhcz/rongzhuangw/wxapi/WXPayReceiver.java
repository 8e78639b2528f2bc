/*
 * Turns the payment broadcast into a call on a listener set by whoever registers the receiver.
 */
package com.taltafen.lhcz.rongzhuangw.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收 WXPayEntryActivity 发出的微信支付结果广播（action com.taltafen.lhcz.rongzhuangw.wxpay），
 * 把 errCode（0 成功，-1 失败，-2 取消）交给 WXPayOnRespListener。
 */
public class WXPayReceiver extends BroadcastReceiver {

    private WXPayOnRespListener wxPayOnRespListener;

    public void setWxPayOnRespListener(WXPayOnRespListener wxPayOnRespListener) {
        this.wxPayOnRespListener = wxPayOnRespListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra reads as -1, the failure code.
        int errCode = intent.getIntExtra("errCode", -1);
        // With no listener set, the result is dropped.
        if (wxPayOnRespListener != null) {
            wxPayOnRespListener.onResp(errCode);
        }
    }

    public interface WXPayOnRespListener {
        void onResp(int errCode);
    }
}
