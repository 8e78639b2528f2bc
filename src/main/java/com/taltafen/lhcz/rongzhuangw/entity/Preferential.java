/*
 * Holds one response split into three lists, kept in the valid, used and expire fields, each with
 * its own nested record type. The three nested classes declare the same sixteen fields with the
 * same types, but they are separate types. A ValidBean therefore cannot go into the used list
 * without copying each field into a new UsedBean. Every method is a plain getter or setter, and
 * nothing validates, converts or fills in defaults. Each field reads null until set, and the lists
 * are held by reference, so changes made through a returned list show in this object.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import java.util.List;

public class Preferential {

    /**
     * Null until setValid runs. A null list and an empty list are different states, so code that
     * iterates it must check for null first.
     */
    private List<ValidBean> valid;
    /**
     * Same shape as valid but typed to UsedBean, so a record leaving valid has to be rebuilt as
     * this type.
     */
    private List<UsedBean> used;
    /**
     * Typed to ExpireBean. Nothing here moves records between the three lists or checks that an id
     * appears in only one of them.
     */
    private List<ExpireBean> expire;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<ValidBean> getValid() {
        return valid;
    }

    /**
     * Stores the reference given, including null, and replaces any earlier list without merging.
     */
    public void setValid(List<ValidBean> valid) {
        this.valid = valid;
    }

    public List<UsedBean> getUsed() {
        return used;
    }

    public void setUsed(List<UsedBean> used) {
        this.used = used;
    }

    public List<ExpireBean> getExpire() {
        return expire;
    }

    public void setExpire(List<ExpireBean> expire) {
        this.expire = expire;
    }

    /**
     * One entry of the valid list. Its fields fall into a u_c_/user group and a c_ group, each
     * with its own end time and status, and nothing here keeps the two groups in agreement.
     */
    public static class ValidBean {

        private String id;
        private String coupon_token;
        private String user_id;
        private String user_name;
        /**
         * Held as text with no parsing here. Comparing it with c_endtime or with the current time
         * is left to callers, so a malformed value only fails where it is read.
         */
        private String u_c_endtime;
        /**
         * u_c_status and u_c_status_name have separate setters, so a code and its display name can
         * disagree if only one of them is updated.
         */
        private String u_c_status;
        private String u_c_status_name;
        private String time;
        /**
         * c_type and c_type_name follow the same pattern: two independent fields with no link
         * enforced between them.
         */
        private String c_type;
        private String c_type_name;
        private String c_name;
        /**
         * c_fee and c_doorsill are text, not numbers. Any arithmetic or comparison needs the
         * caller to parse them, and that parse fails on null or non-numeric text.
         */
        private String c_fee;
        private String c_doorsill;
        /**
         * The only field typed Object, so a value of any shape can be stored here. A reader must
         * check the runtime type before casting, because a cast to String fails if something else
         * is held.
         */
        private Object c_notes;
        private String c_status;
        private String c_endtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoupon_token() {
            return coupon_token;
        }

        public void setCoupon_token(String coupon_token) {
            this.coupon_token = coupon_token;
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

        public String getU_c_endtime() {
            return u_c_endtime;
        }

        public void setU_c_endtime(String u_c_endtime) {
            this.u_c_endtime = u_c_endtime;
        }

        public String getU_c_status() {
            return u_c_status;
        }

        public void setU_c_status(String u_c_status) {
            this.u_c_status = u_c_status;
        }

        public String getU_c_status_name() {
            return u_c_status_name;
        }

        public void setU_c_status_name(String u_c_status_name) {
            this.u_c_status_name = u_c_status_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getC_type() {
            return c_type;
        }

        public void setC_type(String c_type) {
            this.c_type = c_type;
        }

        public String getC_type_name() {
            return c_type_name;
        }

        public void setC_type_name(String c_type_name) {
            this.c_type_name = c_type_name;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getC_fee() {
            return c_fee;
        }

        public void setC_fee(String c_fee) {
            this.c_fee = c_fee;
        }

        public String getC_doorsill() {
            return c_doorsill;
        }

        public void setC_doorsill(String c_doorsill) {
            this.c_doorsill = c_doorsill;
        }

        /**
         * Returns whatever object was stored, with no type check or conversion.
         */
        public Object getC_notes() {
            return c_notes;
        }

        public void setC_notes(Object c_notes) {
            this.c_notes = c_notes;
        }

        public String getC_status() {
            return c_status;
        }

        public void setC_status(String c_status) {
            this.c_status = c_status;
        }

        public String getC_endtime() {
            return c_endtime;
        }

        public void setC_endtime(String c_endtime) {
            this.c_endtime = c_endtime;
        }
    }

    /**
     * Matches ValidBean field for field, including the Object-typed c_notes. A change to one
     * class's fields is not reflected in the other two, so an edit meant for all three must be
     * made three times.
     */
    public static class UsedBean {

        private String id;
        private String coupon_token;
        private String user_id;
        private String user_name;
        private String u_c_endtime;
        private String u_c_status;
        private String u_c_status_name;
        private String time;
        private String c_type;
        private String c_type_name;
        private String c_name;
        private String c_fee;
        private String c_doorsill;
        /**
         * Object-typed as in ValidBean, so the same runtime type check applies before use.
         */
        private Object c_notes;
        private String c_status;
        private String c_endtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoupon_token() {
            return coupon_token;
        }

        public void setCoupon_token(String coupon_token) {
            this.coupon_token = coupon_token;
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

        public String getU_c_endtime() {
            return u_c_endtime;
        }

        public void setU_c_endtime(String u_c_endtime) {
            this.u_c_endtime = u_c_endtime;
        }

        public String getU_c_status() {
            return u_c_status;
        }

        public void setU_c_status(String u_c_status) {
            this.u_c_status = u_c_status;
        }

        public String getU_c_status_name() {
            return u_c_status_name;
        }

        public void setU_c_status_name(String u_c_status_name) {
            this.u_c_status_name = u_c_status_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getC_type() {
            return c_type;
        }

        public void setC_type(String c_type) {
            this.c_type = c_type;
        }

        public String getC_type_name() {
            return c_type_name;
        }

        public void setC_type_name(String c_type_name) {
            this.c_type_name = c_type_name;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getC_fee() {
            return c_fee;
        }

        public void setC_fee(String c_fee) {
            this.c_fee = c_fee;
        }

        public String getC_doorsill() {
            return c_doorsill;
        }

        public void setC_doorsill(String c_doorsill) {
            this.c_doorsill = c_doorsill;
        }

        public Object getC_notes() {
            return c_notes;
        }

        public void setC_notes(Object c_notes) {
            this.c_notes = c_notes;
        }

        public String getC_status() {
            return c_status;
        }

        public void setC_status(String c_status) {
            this.c_status = c_status;
        }

        public String getC_endtime() {
            return c_endtime;
        }

        public void setC_endtime(String c_endtime) {
            this.c_endtime = c_endtime;
        }
    }

    /**
     * Third copy of the same sixteen fields, used only as the element type of the expire list.
     */
    public static class ExpireBean {

        private String id;
        private String coupon_token;
        private String user_id;
        private String user_name;
        private String u_c_endtime;
        private String u_c_status;
        private String u_c_status_name;
        /**
         * time is separate from both end-time fields. All three are plain text, and no ordering
         * between them is enforced.
         */
        private String time;
        private String c_type;
        private String c_type_name;
        private String c_name;
        private String c_fee;
        private String c_doorsill;
        /**
         * Object-typed like the other c_notes fields, so it needs the same check before casting.
         */
        private Object c_notes;
        private String c_status;
        private String c_endtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoupon_token() {
            return coupon_token;
        }

        public void setCoupon_token(String coupon_token) {
            this.coupon_token = coupon_token;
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

        public String getU_c_endtime() {
            return u_c_endtime;
        }

        public void setU_c_endtime(String u_c_endtime) {
            this.u_c_endtime = u_c_endtime;
        }

        public String getU_c_status() {
            return u_c_status;
        }

        public void setU_c_status(String u_c_status) {
            this.u_c_status = u_c_status;
        }

        public String getU_c_status_name() {
            return u_c_status_name;
        }

        public void setU_c_status_name(String u_c_status_name) {
            this.u_c_status_name = u_c_status_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getC_type() {
            return c_type;
        }

        public void setC_type(String c_type) {
            this.c_type = c_type;
        }

        public String getC_type_name() {
            return c_type_name;
        }

        public void setC_type_name(String c_type_name) {
            this.c_type_name = c_type_name;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getC_fee() {
            return c_fee;
        }

        public void setC_fee(String c_fee) {
            this.c_fee = c_fee;
        }

        public String getC_doorsill() {
            return c_doorsill;
        }

        public void setC_doorsill(String c_doorsill) {
            this.c_doorsill = c_doorsill;
        }

        public Object getC_notes() {
            return c_notes;
        }

        public void setC_notes(Object c_notes) {
            this.c_notes = c_notes;
        }

        public String getC_status() {
            return c_status;
        }

        public void setC_status(String c_status) {
            this.c_status = c_status;
        }

        public String getC_endtime() {
            return c_endtime;
        }

        /**
         * Like every setter here, it stores the value as given, so passing null clears the field.
         */
        public void setC_endtime(String c_endtime) {
            this.c_endtime = c_endtime;
        }
    }
}
