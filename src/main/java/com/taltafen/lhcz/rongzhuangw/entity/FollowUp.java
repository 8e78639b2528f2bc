/*
 * Models a follow-up as one EngineeringInfoBean plus a list of FollowInfoBean stages, each stage
 * holding its own list of ChildBean records. Readers take engineering_info for the summary fields,
 * then walk follow_info and each stage's child list for the records. All values are strings or
 * lists of strings and are null until set. The accessors neither copy nor validate anything.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import java.util.List;

/**
 * 工程跟进详情：工程信息 engineering_info 与各阶段 follow_info。
 */
public class FollowUp {

    /**
     * A single summary object rather than a list, so when it is absent it shows up as null.
     */
    private EngineeringInfoBean engineering_info;
    /**
     * The list keeps the order it was given in; nothing here sorts the stages.
     */
    private List<FollowInfoBean> follow_info;

    public EngineeringInfoBean getEngineering_info() {
        return engineering_info;
    }

    public void setEngineering_info(EngineeringInfoBean engineering_info) {
        this.engineering_info = engineering_info;
    }

    public List<FollowInfoBean> getFollow_info() {
        return follow_info;
    }

    public void setFollow_info(List<FollowInfoBean> follow_info) {
        this.follow_info = follow_info;
    }

    /**
     * 工程信息
     */
    public static class EngineeringInfoBean {
        /**
         * area and contract_price are strings, so any arithmetic on them needs the caller to parse
         * them first, handling null as well.
         */
        private String taocan_name;
        private String area;
        private String contract_price;
        private String designer_name;
        private String ganger;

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
    }

    /**
     * 一个施工阶段及其跟进记录 child
     */
    public static class FollowInfoBean {
        /**
         * FollowClass has the same name, status and class_id fields, plus a list of the nested
         * ChildBean type.
         */
        private String name;
        private String status;
        private String class_id;
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * 一条跟进记录：time 为时间戳（秒），pic 为图片路径列表
         */
        public static class ChildBean {
            /**
             * time is held as text and is not converted here, so callers do the conversion and
             * must handle null.
             */
            private String time;
            private String name;
            private String info;
            /**
             * May be null or empty. The getter returns the stored list itself.
             */
            private List<String> pic;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public List<String> getPic() {
                return pic;
            }

            public void setPic(List<String> pic) {
                this.pic = pic;
            }
        }
    }
}
