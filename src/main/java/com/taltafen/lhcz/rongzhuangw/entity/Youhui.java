/*
 * Carries four text fields through plain getters and setters with no logic. deposit_price is a
 * String, so callers must parse it before doing arithmetic. from_taocan_id is only stored text;
 * nothing here looks it up or checks it.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class Youhui {

    private String discount_id;
    private String discount_info;
    private String from_taocan_id;
    private String deposit_price;

    public String getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }

    public String getDiscount_info() {
        return discount_info;
    }

    public void setDiscount_info(String discount_info) {
        this.discount_info = discount_info;
    }

    public String getFrom_taocan_id() {
        return from_taocan_id;
    }

    public void setFrom_taocan_id(String from_taocan_id) {
        this.from_taocan_id = from_taocan_id;
    }

    public String getDeposit_price() {
        return deposit_price;
    }

    public void setDeposit_price(String deposit_price) {
        this.deposit_price = deposit_price;
    }
}
