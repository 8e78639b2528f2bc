/*
 * Plain holder for an ad's picture path and jump target. Both are strings that the accessors store
 * and return unchanged, with no checks.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 活动弹窗广告。pic_url 是站内路径（调用方拼上域名），jump_url 为空表示不可点击。
 */
public class AdActivity {

    private String pic_url;
    private String jump_url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
