/*
 * Pairs one string, feild, with a checked flag that stays false until setChecked(true) is called.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class Field {
	private String feild;

	private boolean checked;

	public String getFeild() {
		return feild;
	}

	public void setFeild(String feild) {
		this.feild = feild;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
