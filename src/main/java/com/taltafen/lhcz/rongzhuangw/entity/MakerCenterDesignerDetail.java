/*
 * Holds the payload that designerDetail returns inside BaseResponse: one info object for the
 * designer and a list of work entries, each a plain bean with getters and setters. The beans are
 * filled by matching field names to JSON keys, so the snake_case field names are part of the wire
 * format, and any key the server leaves out stays null.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import java.util.List;

/**
 * 创客中心设计师详情：基本信息 designerInfo 与作品列表 designerswork。
 */
public class MakerCenterDesignerDetail {

    /**
     * Null when the response has no designerInfo object, so check it before reading its fields.
     */
    private DesignerInfoBean designerInfo;
    /**
     * Null rather than empty when the key is absent; an empty JSON array gives an empty list.
     */
    private List<DesignersworkBean> designerswork;

    public DesignerInfoBean getDesignerInfo() {
        return designerInfo;
    }

    public void setDesignerInfo(DesignerInfoBean designerInfo) {
        this.designerInfo = designerInfo;
    }

    public List<DesignersworkBean> getDesignerswork() {
        return designerswork;
    }

    public void setDesignerswork(List<DesignersworkBean> designerswork) {
        this.designerswork = designerswork;
    }

    /**
     * 设计师基本信息
     */
    public static class DesignerInfoBean {
        /**
         * These five fields share names with the matching fields of MakerCenterDesignerList, but
         * the two types are separate and no values are copied between them.
         */
        private String sjs_pic;
        private String enter_name;
        private String sckj_name;
        /**
         * Fees arrive as strings, so parse them before comparing: as text, "1000" sorts before
         * "900".
         */
        private String min_fee;
        private String max_fee;

        public String getSjs_pic() {
            return sjs_pic;
        }

        public void setSjs_pic(String sjs_pic) {
            this.sjs_pic = sjs_pic;
        }

        public String getEnter_name() {
            return enter_name;
        }

        public void setEnter_name(String enter_name) {
            this.enter_name = enter_name;
        }

        public String getSckj_name() {
            return sckj_name;
        }

        public void setSckj_name(String sckj_name) {
            this.sckj_name = sckj_name;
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
    }

    /**
     * 设计师作品：pic 为封面图片路径
     */
    public static class DesignersworkBean {
        /**
         * Carries the same six fields as ZuoPing but is an independent class, so a change to one
         * shape does not carry over to the other.
         */
        private String id;
        private String works_name;
        private String room_info;
        private String fitment_style;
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
}
