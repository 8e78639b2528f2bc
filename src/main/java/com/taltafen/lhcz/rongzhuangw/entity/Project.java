/*
 * Carries one record's seventeen text fields through plain getters and setters, with no logic,
 * validation or conversion. Every field is a String, so values such as area and contract_price are
 * kept as text. Any arithmetic on them needs the caller to parse them, which fails on null or
 * non-numeric input. Each field stays null until its setter runs.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

public class Project {

    private String id;
    /**
     * user_id, taocan_id, designer_id and add_manage_id each sit beside a matching name field.
     * Each pair is set separately, and nothing keeps an id and its name in step.
     */
    private String user_id;
    private String user_name;
    private String tel_num;
    private String taocan_id;
    private String taocan_name;
    private String area;
    private String contract_price;
    private String notes;
    private String designer_id;
    private String designer_name;
    /**
     * ganger has no paired id field, unlike designer and add_manage, so it is stored only as this
     * one string.
     */
    private String ganger;
    private String add_manage_id;
    private String add_manage_name;
    /**
     * time and start_time are separate text fields with no ordering check between them.
     */
    private String time;
    private String start_time;
    private String cover_pic;

    /**
     * The accessors are declared in a different order from the fields; the order has no effect on
     * behaviour.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTaocan_id() {
        return taocan_id;
    }

    public void setTaocan_id(String taocan_id) {
        this.taocan_id = taocan_id;
    }

    public String getTaocan_name() {
        return taocan_name;
    }

    public void setTaocan_name(String taocan_name) {
        this.taocan_name = taocan_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContract_price() {
        return contract_price;
    }

    public void setContract_price(String contract_price) {
        this.contract_price = contract_price;
    }

    public String getTel_num() {
        return tel_num;
    }

    public void setTel_num(String tel_num) {
        this.tel_num = tel_num;
    }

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

    public String getGanger() {
        return ganger;
    }

    public void setGanger(String ganger) {
        this.ganger = ganger;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAdd_manage_id() {
        return add_manage_id;
    }

    public void setAdd_manage_id(String add_manage_id) {
        this.add_manage_id = add_manage_id;
    }

    public String getAdd_manage_name() {
        return add_manage_name;
    }

    public void setAdd_manage_name(String add_manage_name) {
        this.add_manage_name = add_manage_name;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
