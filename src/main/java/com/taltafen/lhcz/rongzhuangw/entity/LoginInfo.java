/*
 * Carries the result of a login as user_id, user_tel, user_name, token and an int counter,
 * pwdErrorTip. Because pwdErrorTip is a primitive int, it reads 0 rather than null when never set.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 登录结果。token 为服务器发给本次登录的会话令牌；pwdErrorTip 为密码错误次数，达到 3 次开启验证码。
 */
public class LoginInfo {

    private String user_id;
    private String user_tel;
    private String user_name;
    /**
     * token has no setter, so it can only be filled by field-level population such as reflection.
     */
    private String token;
    private int pwdErrorTip;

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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getToken() {
        return token;
    }

    public int getPwdErrorTip() {
        return pwdErrorTip;
    }

    public void setPwdErrorTip(int pwdErrorTip) {
        this.pwdErrorTip = pwdErrorTip;
    }
}
