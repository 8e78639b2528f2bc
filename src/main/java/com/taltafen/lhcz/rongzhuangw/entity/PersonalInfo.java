/*
 * Carries the user_name and user_tel strings returned by personalInfo; each field name must match
 * its response key for the field to be filled.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 个人信息。
 */
public class PersonalInfo {

    private String user_name;
    private String user_tel;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
