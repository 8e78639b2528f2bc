/*
 * Holds one order record as twenty-four strings, each with a getter and a setter that only store
 * and return references, so every field starts as null and keeps whatever text was last set. No
 * value is derived from another: ordstatus and ordstatus_name, ordtype and ordtype_name,
 * discount_id and discount_info, and ord_fee and payment_total_fee are all set separately and can
 * disagree. No equals or hashCode is declared, so two Orders with identical fields are still
 * unequal under equals.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class Order {
	private String id;
	private String user_tel;
	private String user_name;
	private String ordid;
	private String ordtime;
	private String ordstatus;
	private String ordstatus_name;
	/**
	 * ord_fee is text, so amounts must be parsed before arithmetic; "99.9" and "99.90" differ
	 * under String.equals, yet compare as equal once read as BigDecimal and checked with
	 * compareTo.
	 */
	private String ord_fee;
	private String ord_fee_type;
	private String ordtype;
	private String ordtype_name;
	private String discount_id;
	private String discount_info;
	private String payment_type;
	private String payment_total_fee;
	/**
	 * The payment_* fields are plain strings with no link to ordstatus; recording a payment here
	 * does not change the order status.
	 */
	private String payment_trade_no;
	private String payment_trade_status;
	private String payment_notify_id;
	/**
	 * payment_notify_time and ordtime are strings, so no date format is enforced; parse them
	 * before comparing times, because string comparison only orders values correctly when they
	 * share one zero-padded format.
	 */
	private String payment_notify_time;
	private String payment_buyer_email;
	private String ordcode;
	/**
	 * isused is a string rather than a boolean, so a check must compare text, and a null isused
	 * must be handled before calling equals on it.
	 */
	private String isused;
	/**
	 * usetime and checkuser are set independently of isused, and nothing here clears them when
	 * isused changes.
	 */
	private String usetime;
	private String checkuser;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_tel() {
		return user_tel;
	}

	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getOrdid() {
		return ordid;
	}

	public void setOrdid(String ordid) {
		this.ordid = ordid;
	}

	public String getOrdtime() {
		return ordtime;
	}

	public void setOrdtime(String ordtime) {
		this.ordtime = ordtime;
	}

	public String getOrdstatus() {
		return ordstatus;
	}

	public void setOrdstatus(String ordstatus) {
		this.ordstatus = ordstatus;
	}

	public String getOrdstatus_name() {
		return ordstatus_name;
	}

	public void setOrdstatus_name(String ordstatus_name) {
		this.ordstatus_name = ordstatus_name;
	}

	public String getOrd_fee() {
		return ord_fee;
	}

	public void setOrd_fee(String ord_fee) {
		this.ord_fee = ord_fee;
	}

	public String getOrd_fee_type() {
		return ord_fee_type;
	}

	public void setOrd_fee_type(String ord_fee_type) {
		this.ord_fee_type = ord_fee_type;
	}

	public String getOrdtype() {
		return ordtype;
	}

	public void setOrdtype(String ordtype) {
		this.ordtype = ordtype;
	}

	public String getOrdtype_name() {
		return ordtype_name;
	}

	public void setOrdtype_name(String ordtype_name) {
		this.ordtype_name = ordtype_name;
	}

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

	public String getPayment_type() {
		return payment_type;
	}

	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}

	public String getPayment_total_fee() {
		return payment_total_fee;
	}

	public void setPayment_total_fee(String payment_total_fee) {
		this.payment_total_fee = payment_total_fee;
	}

	public String getPayment_trade_no() {
		return payment_trade_no;
	}

	public void setPayment_trade_no(String payment_trade_no) {
		this.payment_trade_no = payment_trade_no;
	}

	public String getPayment_trade_status() {
		return payment_trade_status;
	}

	public void setPayment_trade_status(String payment_trade_status) {
		this.payment_trade_status = payment_trade_status;
	}

	public String getPayment_notify_id() {
		return payment_notify_id;
	}

	public void setPayment_notify_id(String payment_notify_id) {
		this.payment_notify_id = payment_notify_id;
	}

	public String getPayment_notify_time() {
		return payment_notify_time;
	}

	public void setPayment_notify_time(String payment_notify_time) {
		this.payment_notify_time = payment_notify_time;
	}

	public String getPayment_buyer_email() {
		return payment_buyer_email;
	}

	public void setPayment_buyer_email(String payment_buyer_email) {
		this.payment_buyer_email = payment_buyer_email;
	}

	public String getOrdcode() {
		return ordcode;
	}

	public void setOrdcode(String ordcode) {
		this.ordcode = ordcode;
	}

	public String getIsused() {
		return isused;
	}

	public void setIsused(String isused) {
		this.isused = isused;
	}

	public String getUsetime() {
		return usetime;
	}

	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}

	public String getCheckuser() {
		return checkuser;
	}

	public void setCheckuser(String checkuser) {
		this.checkuser = checkuser;
	}

}
