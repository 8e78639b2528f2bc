/*
 * Holds login data as fields with accessors; pwdErrorTip is the only int and starts at 0, while
 * the string fields start as null.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class EnterLoginInfo {
	/**
	 * Being an int, this can never be null, so callers cannot tell an absent value from an
	 * explicit 0.
	 */
	private int pwdErrorTip;

	public int getPwdErrorTip() {
		return pwdErrorTip;
	}

	public void setPwdErrorTip(int pwdErrorTip) {
		this.pwdErrorTip = pwdErrorTip;
	}

	private String enter_id;
	private String enter_name;
	private String enter_type;
	private String enter_tel;
	private String enter_from;
	private String enter_thum;
	/**
	 * enter_token has a getter, but nothing in this class assigns it, so it reads null unless a
	 * field-level mapper or reflection writes it.
	 */
	private String enter_token;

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

	public String getEnter_type() {
		return enter_type;
	}

	public void setEnter_type(String enter_type) {
		this.enter_type = enter_type;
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

	public String getEnter_thum() {
		return enter_thum;
	}

	public void setEnter_thum(String enter_thum) {
		this.enter_thum = enter_thum;
	}

	public String getEnter_token() {
		return enter_token;
	}
}
