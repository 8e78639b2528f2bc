/*
 * Describes one designer entry of the list that designerList returns in BaseArrayResponse; each
 * value is set from the JSON key of the same name, and all are strings except pic.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import java.util.List;

/**
 * 创客中心设计师列表项。pic 为作品图片路径列表。
 */
public class MakerCenterDesignerList {

    private String enter_id;
    private String enter_name;
    private String enter_from;
    private String enter_tel;
    /**
     * min_fee and max_fee are both plain strings, and nothing here keeps min_fee from being
     * greater than max_fee.
     */
    private String min_fee;
    private String max_fee;
    /**
     * works_count is text, so parse it before doing arithmetic: in Java, "12" + 1 concatenates to
     * "121".
     */
    private String works_count;
    private String sckj_name;
    private String sjs_pic;
    /**
     * Null if the key is missing and an empty list when the server sends [], so check the size
     * before indexing.
     */
    private List<String> pic;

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

    public String getEnter_from() {
        return enter_from;
    }

    public void setEnter_from(String enter_from) {
        this.enter_from = enter_from;
    }

    public String getEnter_tel() {
        return enter_tel;
    }

    public void setEnter_tel(String enter_tel) {
        this.enter_tel = enter_tel;
    }

    public String getMin_fee() {
        return min_fee;
    }

    public void setMin_fee(String min_fee) {
        this.min_fee = min_fee;
    }

    public String getMax_fee() {
        return max_fee;
    }

    public void setMax_fee(String max_fee) {
        this.max_fee = max_fee;
    }

    public String getWorks_count() {
        return works_count;
    }

    public void setWorks_count(String works_count) {
        this.works_count = works_count;
    }

    public String getSckj_name() {
        return sckj_name;
    }

    public void setSckj_name(String sckj_name) {
        this.sckj_name = sckj_name;
    }

    public String getSjs_pic() {
        return sjs_pic;
    }

    public void setSjs_pic(String sjs_pic) {
        this.sjs_pic = sjs_pic;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }
}
