/*
 * Holds two strings; the setters assign the capitalized fields without this. because each
 * parameter name differs from its field only in case.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class Message {
	private String Message_All;
	private String Message_Engineering;

	public String getMessage_All() {
		return Message_All;
	}

	public void setMessage_All(String message_All) {
		Message_All = message_All;
	}

	public String getMessage_Engineering() {
		return Message_Engineering;
	}

	public void setMessage_Engineering(String message_Engineering) {
		Message_Engineering = message_Engineering;
	}

}
