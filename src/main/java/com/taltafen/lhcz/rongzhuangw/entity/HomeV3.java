/*
 * Holds the data for one home screen: six lists (content, designer, demo, art_zixun, appNav and
 * icons) and one single object, usual. Each nested bean is a plain string holder whose getters
 * return exactly what was set. Any splitting, URL joining or markup handling therefore happens in
 * the code that reads them. Lists are stored by reference and are null until set, so callers
 * should check for null as well as for an empty list.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import java.util.List;

/**
 * 首页数据：轮播、设计师、案例、装修资讯、导航、合作伙伴和常用信息（电话）。
 */
public class HomeV3 {

    /**
     * Each list keeps the order it was given in; nothing here sorts entries or removes duplicates.
     */
    private List<ContentBean> content;
    private List<DesignerBean> designer;
    private List<DemoBean> demo;
    /**
     * art_zixun keeps snake_case while appNav is camelCase. Each getter and setter follows its
     * field's spelling, so renaming a field changes its accessor names too.
     */
    private List<ArtZixunBean> art_zixun;
    private List<AppNavBean> appNav;
    private List<IconsBean> icons;
    /**
     * A single object rather than a list, so a missing value shows up as null, not as an empty
     * collection.
     */
    private UsualBean usual;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public List<DesignerBean> getDesigner() {
        return designer;
    }

    public void setDesigner(List<DesignerBean> designer) {
        this.designer = designer;
    }

    public List<DemoBean> getDemo() {
        return demo;
    }

    public void setDemo(List<DemoBean> demo) {
        this.demo = demo;
    }

    public List<ArtZixunBean> getArt_zixun() {
        return art_zixun;
    }

    public void setArt_zixun(List<ArtZixunBean> art_zixun) {
        this.art_zixun = art_zixun;
    }

    public List<AppNavBean> getAppNav() {
        return appNav;
    }

    public void setAppNav(List<AppNavBean> appNav) {
        this.appNav = appNav;
    }

    public List<IconsBean> getIcons() {
        return icons;
    }

    public void setIcons(List<IconsBean> icons) {
        this.icons = icons;
    }

    public UsualBean getUsual() {
        return usual;
    }

    public void setUsual(UsualBean usual) {
        this.usual = usual;
    }

    /**
     * 轮播图：telthum 为逗号分隔的图片路径，tel_link 为逗号分隔的点击链接
     */
    public static class ContentBean {
        /**
         * telthum and tel_link are separate strings, and nothing in this class ties them together.
         * A reader that pairs their entries has to cope with counts that differ.
         */
        private String telthum;
        private String tel_link;

        public String getTelthum() {
            return telthum;
        }

        public void setTelthum(String telthum) {
            this.telthum = telthum;
        }

        public String getTel_link() {
            return tel_link;
        }

        public void setTel_link(String tel_link) {
            this.tel_link = tel_link;
        }
    }

    /**
     * 设计师：dtxtel 为头像路径，content 为 HTML 简介
     */
    public static class DesignerBean {
        private String id;
        private String dname;
        private String dtxtel;
        private String dtitle;
        /**
         * content is returned raw, so any markup in it reaches the caller unchanged.
         */
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        /**
         * Stored and returned as given; this class adds no host or prefix.
         */
        public String getDtxtel() {
            return dtxtel;
        }

        public void setDtxtel(String dtxtel) {
            this.dtxtel = dtxtel;
        }

        public String getDtitle() {
            return dtitle;
        }

        public void setDtitle(String dtitle) {
            this.dtitle = dtitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * 案例（样板间）：thumbnail 为逗号分隔的图片路径
     */
    public static class DemoBean {
        /**
         * Ten string fields. shi, ting, chu and wei are kept separately and never combined here.
         */
        private String id;
        private String address;
        private String user;
        private String mjtitle;
        private String citytitle;
        /**
         * A single string. If it holds several entries, splitting them is up to the reader.
         */
        private String thumbnail;
        private String shi;
        private String ting;
        private String chu;
        private String wei;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        /**
         * mjtitle and citytitle are display strings stored without conversion.
         */
        public String getMjtitle() {
            return mjtitle;
        }

        public void setMjtitle(String mjtitle) {
            this.mjtitle = mjtitle;
        }

        public String getCitytitle() {
            return citytitle;
        }

        public void setCitytitle(String citytitle) {
            this.citytitle = citytitle;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getTing() {
            return ting;
        }

        public void setTing(String ting) {
            this.ting = ting;
        }

        public String getChu() {
            return chu;
        }

        public void setChu(String chu) {
            this.chu = chu;
        }

        public String getWei() {
            return wei;
        }

        public void setWei(String wei) {
            this.wei = wei;
        }
    }

    /**
     * 装修资讯
     */
    public static class ArtZixunBean {
        /**
         * The same aid and title pair of fields also appears in HeadLines.
         */
        private String aid;
        private String title;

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
    }

    /**
     * 导航按钮：after_open 为 go_url 或 go_activity，custom 为附加参数（形如 {"k":"v"}）
     */
    public static class AppNavBean {
        /**
         * url and activity are independent fields. Nothing here makes sure that only the one
         * matching after_open is filled.
         */
        private String name;
        private String pic_url;
        private String after_open;
        private String url;
        private String activity;
        /**
         * custom is a raw string, so turning it into key and value pairs is left to the caller,
         * which should handle null and malformed text.
         */
        private String custom;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stored as given; no host is added here.
         */
        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getAfter_open() {
            return after_open;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }
    }

    /**
     * 合作伙伴图标
     */
    public static class IconsBean {
        /**
         * Only a picture path is kept for each icon; there is no name or link.
         */
        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }

    /**
     * 常用信息：咨询电话
     */
    public static class UsualBean {
        /**
         * Returned as stored, with no formatting or validation.
         */
        private String tel;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
