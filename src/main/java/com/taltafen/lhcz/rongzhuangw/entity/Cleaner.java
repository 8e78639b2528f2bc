/*
 * Holds one listing's values as plain strings, each with a getter and a setter; nothing is parsed,
 * validated or defaulted, so every field starts as null and comes back exactly as it was last set.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class Cleaner {
	private String fwxm;
	private String enter_id;
	private String enter_name;
	private String enter_tel;
	private String enter_from;
	private String sjs_pic;
	private String notes;
	/**
	 * sort is text, not a number, so ordering on it directly compares strings: "10" sorts before
	 * "9" unless the caller parses it first.
	 */
	private String sort;
	private String authentication;
	/**
	 * appointment_count is also a string; callers must parse it before arithmetic, and
	 * Integer.parseInt throws on a null or non-numeric value.
	 */
	private String appointment_count;
	
	
	public String getEnter_id() {
		return enter_id;
	}
	public void setEnter_id(String enter_id) {
		this.enter_id = enter_id;
	}
	public String getEnter_name() {
		return enter_name;
	}
	public void setEnter_name(String enter_name) {
		this.enter_name = enter_name;
	}
	public String getEnter_tel() {
		return enter_tel;
	}
	public void setEnter_tel(String enter_tel) {
		this.enter_tel = enter_tel;
	}
	public String getEnter_from() {
		return enter_from;
	}
	public void setEnter_from(String enter_from) {
		this.enter_from = enter_from;
	}
	public String getFwxm() {
		return fwxm;
	}
	public void setFwxm(String fwxm) {
		this.fwxm = fwxm;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getSjs_pic() {
		return sjs_pic;
	}
	public void setSjs_pic(String sjs_pic) {
		this.sjs_pic = sjs_pic;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getAppointment_count() {
		return appointment_count;
	}
	public void setAppointment_count(String appointment_count) {
		this.appointment_count = appointment_count;
	}
	public String getAuthentication() {
		return authentication;
	}
	public void setAuthentication(String authentication) {
		this.authentication = authentication;
	}

}
