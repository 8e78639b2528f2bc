/*
 * Holds one headline entry as five strings: aid, title, type_name, commod and thumbnail. The
 * accessors store and return values unchanged, so a relative thumbnail path stays relative until a
 * reader resolves it.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 装修头条。thumbnail 可能以 "." 开头的相对路径，aid 为文章 id。
 */
public class HeadLines {

    private String aid;
    private String title;
    private String type_name;
    private String commod;
    private String thumbnail;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCommod() {
        return commod;
    }

    public void setCommod(String commod) {
        this.commod = commod;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
