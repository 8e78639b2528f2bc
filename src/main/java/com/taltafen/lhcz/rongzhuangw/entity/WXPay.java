/*
 * Carries the parameters that continueWXPay and tradeWxAppPay both return for starting a payment.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 微信支付下单参数，对应 PayReq 的各字段（order_time 即 timeStamp）。
 */
public class WXPay {

    /**
     * All six values are strings and none is validated here; a missing key leaves its field null.
     */
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String order_time;
    /**
     * sign travels with the other fields, and a signature covers the values it was computed over,
     * so pass each field on exactly as received, order_time included.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
