/*
 * Carries one order record as thirty fields, each with a getter and a setter; values pass through
 * unchanged, with no parsing, validation or cross-field logic. Most fields are strings, but xq,
 * fwxm, trade_status_name, original_trade_fee, delivery_time and end_time are typed Object, so
 * they accept whatever type the filler supplies, and callers must check the runtime type before
 * casting. The field set matches MyTrade, except that trade_time is a String here and an Object
 * there.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class EnterOrder {
	private String id;
	private String user_id;
	private String user_tel;
	/**
	 * The field starts with a capital letter, while its accessors are getTuser_name and
	 * setTuser_name; a mapper that works from getter names derives the property tuser_name, while
	 * one that reads fields sees Tuser_name.
	 */
	private String Tuser_name;
	private String citychoice;
	/**
	 * Because xq and fwxm are Object, a string, a number or a nested structure can all be stored;
	 * casting without an instanceof check can throw ClassCastException.
	 */
	private Object xq;
	private Object fwxm;
	private String house_type;
	private String house_mj;
	private String notes;
	private String bespeak_time;
	private String enter_id;
	private String enter_name;
	private String enter_tel;
	private String trade_type;
	private String trade_type_name;
	private String trade_id;
	private String trade_time;
	private String trade_status;
	/**
	 * trade_status_name is stored separately from the string trade_status, so setting the status
	 * does not refresh its name.
	 */
	private Object trade_status_name;
	/**
	 * trade_fee and the other amounts below are strings, so adding them needs parsing: new
	 * BigDecimal("12.50").add(new BigDecimal("7.50")) gives 20.00, whereas string + joins them
	 * into "12.507.50".
	 */
	private String trade_fee;
	/**
	 * original_trade_fee may hold a different type from the string trade_fee; compare the two only
	 * after converting both to one numeric type.
	 */
	private Object original_trade_fee;
	private String advance;
	private String trade_fee_type;
	private String ck_advance_type;
	private String ck_final_type;
	/**
	 * paid_fee and unpaid_fee are set independently; setting one changes neither the other nor
	 * trade_fee, so any relation among them is for the caller to keep.
	 */
	private String paid_fee;
	private String unpaid_fee;
	private Object delivery_time;
	private Object end_time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_tel() {
		return user_tel;
	}

	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}

	public String getTuser_name() {
		return Tuser_name;
	}

	public void setTuser_name(String tuser_name) {
		// Assigns without this. because the parameter tuser_name and the field Tuser_name differ
		// in case, which Java treats as two different names.
		Tuser_name = tuser_name;
	}

	public String getCitychoice() {
		return citychoice;
	}

	public void setCitychoice(String citychoice) {
		this.citychoice = citychoice;
	}

	public Object getXq() {
		return xq;
	}

	public void setXq(Object xq) {
		this.xq = xq;
	}

	public Object getFwxm() {
		return fwxm;
	}

	public void setFwxm(Object fwxm) {
		this.fwxm = fwxm;
	}

	public String getHouse_type() {
		return house_type;
	}

	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}

	public String getHouse_mj() {
		return house_mj;
	}

	public void setHouse_mj(String house_mj) {
		this.house_mj = house_mj;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getBespeak_time() {
		return bespeak_time;
	}

	public void setBespeak_time(String bespeak_time) {
		this.bespeak_time = bespeak_time;
	}

	public String getEnter_id() {
		return enter_id;
	}

	public void setEnter_id(String enter_id) {
		this.enter_id = enter_id;
	}

	public String getEnter_tel() {
		return enter_tel;
	}

	public void setEnter_tel(String enter_tel) {
		this.enter_tel = enter_tel;
	}

	public String getTrade_type() {
		return trade_type;
	}

	public void setTrade_type(String trade_type) {
		this.trade_type = trade_type;
	}

	public String getTrade_type_name() {
		return trade_type_name;
	}

	public void setTrade_type_name(String trade_type_name) {
		this.trade_type_name = trade_type_name;
	}

	public String getTrade_id() {
		return trade_id;
	}

	public void setTrade_id(String trade_id) {
		this.trade_id = trade_id;
	}

	public String getTrade_time() {
		return trade_time;
	}

	public void setTrade_time(String trade_time) {
		this.trade_time = trade_time;
	}

	public String getTrade_status() {
		return trade_status;
	}

	public void setTrade_status(String trade_status) {
		this.trade_status = trade_status;
	}

	public Object getTrade_status_name() {
		return trade_status_name;
	}

	public void setTrade_status_name(Object trade_status_name) {
		this.trade_status_name = trade_status_name;
	}

	public String getTrade_fee() {
		return trade_fee;
	}

	public void setTrade_fee(String trade_fee) {
		this.trade_fee = trade_fee;
	}

	public Object getOriginal_trade_fee() {
		return original_trade_fee;
	}

	public void setOriginal_trade_fee(Object original_trade_fee) {
		this.original_trade_fee = original_trade_fee;
	}

	public String getAdvance() {
		return advance;
	}

	public void setAdvance(String advance) {
		this.advance = advance;
	}

	public String getTrade_fee_type() {
		return trade_fee_type;
	}

	public void setTrade_fee_type(String trade_fee_type) {
		this.trade_fee_type = trade_fee_type;
	}

	public String getCk_advance_type() {
		return ck_advance_type;
	}

	public void setCk_advance_type(String ck_advance_type) {
		this.ck_advance_type = ck_advance_type;
	}

	public String getCk_final_type() {
		return ck_final_type;
	}

	public void setCk_final_type(String ck_final_type) {
		this.ck_final_type = ck_final_type;
	}

	public String getPaid_fee() {
		return paid_fee;
	}

	public void setPaid_fee(String paid_fee) {
		this.paid_fee = paid_fee;
	}

	public String getUnpaid_fee() {
		return unpaid_fee;
	}

	public void setUnpaid_fee(String unpaid_fee) {
		this.unpaid_fee = unpaid_fee;
	}

	public Object getDelivery_time() {
		return delivery_time;
	}

	public void setDelivery_time(Object delivery_time) {
		this.delivery_time = delivery_time;
	}

	public Object getEnd_time() {
		return end_time;
	}

	public void setEnd_time(Object end_time) {
		this.end_time = end_time;
	}

	public String getEnter_name() {
		return enter_name;
	}

	public void setEnter_name(String enter_name) {
		this.enter_name = enter_name;
	}

}
