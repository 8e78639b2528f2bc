/*
 * Describes one row of the list walletDetailed returns in BaseArrayResponse.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 钱包明细。time 为时间戳（秒）。
 */
public class WalletDetail {

    private String fee_type_name;
    /**
     * payment_total_fee is text, so parse it before summing rows: joining "10" and "20" gives
     * "1020", not 30.
     */
    private String payment_total_fee;
    private String time;
    /**
     * payTypeName is camelCase, unlike its neighbours, so the JSON key must use that exact
     * spelling.
     */
    private String payTypeName;

    public String getFee_type_name() {
        return fee_type_name;
    }

    public void setFee_type_name(String fee_type_name) {
        this.fee_type_name = fee_type_name;
    }

    public String getPayment_total_fee() {
        return payment_total_fee;
    }

    public void setPayment_total_fee(String payment_total_fee) {
        this.payment_total_fee = payment_total_fee;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }
}
