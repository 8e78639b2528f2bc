/*
 * Describes one entry of the list designerWorks returns in BaseArrayResponse, with six string
 * fields set from matching response keys.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 设计师作品（工地）列表项：pic 为封面图片路径。
 */
public class ZuoPing {

    /**
     * id is text and is kept exactly as the server sent it.
     */
    private String id;
    private String works_name;
    private String room_info;
    private String fitment_style;
    /**
     * mj is a string like the rest, so parse it before any numeric use: as text, "9" sorts after
     * "120".
     */
    private String mj;
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
