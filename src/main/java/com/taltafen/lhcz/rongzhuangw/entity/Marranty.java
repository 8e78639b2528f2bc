/*
 * Maps one record that getMarrantyList returns as list items and getMarrantyDetail returns as a
 * single object; every field is a string copied as-is from the response key of the same name, with
 * no parsing or checks done here.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 保修卡。三个 *_guarantee_time 为 yyyy-MM-dd 日期，start_time/end_time 为时间戳（秒）。
 */
public class Marranty {

    private String id;
    /**
     * These three values are plain strings, so turning them into dates needs a parser with the
     * matching pattern; comparing zero-padded year-month-day strings as text still orders them
     * like the dates they stand for, provided both are well formed.
     */
    private String overall_guarantee_time;
    private String hydropower_guarantee_time;
    private String ppr_guarantee_time;
    /**
     * user_tel and ganger_tel are strings, so leading zeros and separators are kept exactly as
     * sent.
     */
    private String user_name;
    private String user_tel;
    private String room_info;
    private String contract_no;
    private String builder_name;
    /**
     * customer_service_num is a string like the other numeric-looking fields, so no numeric
     * conversion or rounding applies to it.
     */
    private String customer_service_num;
    private String ganger;
    private String ganger_tel;
    /**
     * start_time and end_time count seconds but are held as text; java.util.Date expects
     * milliseconds, so "86400" must become 86400L * 1000 = 86400000L before use.
     */
    private String start_time;
    private String end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOverall_guarantee_time() {
        return overall_guarantee_time;
    }

    public void setOverall_guarantee_time(String overall_guarantee_time) {
        this.overall_guarantee_time = overall_guarantee_time;
    }

    public String getHydropower_guarantee_time() {
        return hydropower_guarantee_time;
    }

    public void setHydropower_guarantee_time(String hydropower_guarantee_time) {
        this.hydropower_guarantee_time = hydropower_guarantee_time;
    }

    public String getPpr_guarantee_time() {
        return ppr_guarantee_time;
    }

    public void setPpr_guarantee_time(String ppr_guarantee_time) {
        this.ppr_guarantee_time = ppr_guarantee_time;
    }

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

    public String getRoom_info() {
        return room_info;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    public String getContract_no() {
        return contract_no;
    }

    public void setContract_no(String contract_no) {
        this.contract_no = contract_no;
    }

    public String getBuilder_name() {
        return builder_name;
    }

    public void setBuilder_name(String builder_name) {
        this.builder_name = builder_name;
    }

    public String getCustomer_service_num() {
        return customer_service_num;
    }

    public void setCustomer_service_num(String customer_service_num) {
        this.customer_service_num = customer_service_num;
    }

    public String getGanger() {
        return ganger;
    }

    public void setGanger(String ganger) {
        this.ganger = ganger;
    }

    public String getGanger_tel() {
        return ganger_tel;
    }

    public void setGanger_tel(String ganger_tel) {
        this.ganger_tel = ganger_tel;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
