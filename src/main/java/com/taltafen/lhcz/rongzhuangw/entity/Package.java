/*
 * Stores six string values for one entry, each with a getter and a setter; none is parsed, so
 * taocan_price stays text and must be converted before any arithmetic.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class Package {
	private String type;
	private String taocan_price;
	private String taocan_name;
	private String taocan_id;
	private String app_icon;
	/**
	 * click_type and app_icon are held as given; this class does not check them against any set of
	 * allowed values.
	 */
	private String click_type;
	
	
	public String getClick_type() {
		return click_type;
	}
	public void setClick_type(String click_type) {
		this.click_type = click_type;
	}
	public String getApp_icon() {
		return app_icon;
	}
	public void setApp_icon(String app_icon) {
		this.app_icon = app_icon;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTaocan_id() {
		return taocan_id;
	}
	public void setTaocan_id(String taocan_id) {
		this.taocan_id = taocan_id;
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

	
}
