/*
 * Holds a city's id and title as strings. Both are null until set, and the accessors do no checks.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 城市列表中的一项：id 随选择结果以 "cityId" 返回，title 为城市名。
 */
public class City {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
