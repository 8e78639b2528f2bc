/*
 * Carries four string values, ord_fee, taocan_name, taocan_price and discount_info, through plain
 * accessors; none is computed from another, so setting taocan_price or discount_info leaves
 * ord_fee unchanged.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class ConfirmOrder {
	private String ord_fee;
	private String taocan_name;
	private String taocan_price;
	private String discount_info;

	public String getOrd_fee() {
		return ord_fee;
	}

	public void setOrd_fee(String ord_fee) {
		this.ord_fee = ord_fee;
	}

	public String getTaocan_name() {
		return taocan_name;
	}

	public void setTaocan_name(String taocan_name) {
		this.taocan_name = taocan_name;
	}

	public String getTaocan_price() {
		return taocan_price;
	}

	public void setTaocan_price(String taocan_price) {
		this.taocan_price = taocan_price;
	}

	public String getDiscount_info() {
		return discount_info;
	}

	public void setDiscount_info(String discount_info) {
		this.discount_info = discount_info;
	}
}
