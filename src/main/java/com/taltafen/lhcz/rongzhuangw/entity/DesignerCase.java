/*
 * Plain data holder for one designer work. It covers designer identity and contact, city, work
 * name, room and style details, mj, design time, a brief and a list of picture paths. Every value
 * is a string except pic, and nothing is parsed or checked here.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import java.util.List;

/**
 * 设计师作品（案例）详情。pic 为作品图片路径列表。
 */
public class DesignerCase {

    private String designer_id;
    private String designer_name;
    /**
     * designer_tel has a getter but no setter, so outside this class it can only be filled by
     * field-level population such as reflection.
     */
    private String designer_tel;
    private String city_name;
    private String works_name;
    private String room_info;
    private String fitment_style;
    /**
     * mj and design_time are stored as strings, and no conversion happens here.
     */
    private String mj;
    private String design_time;
    private String brief;
    /**
     * The list reference is stored and returned as given. Changes made through getPic affect this
     * object, and the value is null until set.
     */
    private List<String> pic;

    public String getDesigner_id() {
        return designer_id;
    }

    public void setDesigner_id(String designer_id) {
        this.designer_id = designer_id;
    }

    public String getDesigner_name() {
        return designer_name;
    }

    public void setDesigner_name(String designer_name) {
        this.designer_name = designer_name;
    }

    public String getDesigner_tel() {
        return designer_tel;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getWorks_name() {
        return works_name;
    }

    public void setWorks_name(String works_name) {
        this.works_name = works_name;
    }

    public String getRoom_info() {
        return room_info;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    public String getFitment_style() {
        return fitment_style;
    }

    public void setFitment_style(String fitment_style) {
        this.fitment_style = fitment_style;
    }

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getDesign_time() {
        return design_time;
    }

    public void setDesign_time(String design_time) {
        this.design_time = design_time;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }
}
