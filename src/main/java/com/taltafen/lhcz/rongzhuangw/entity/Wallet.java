/*
 * Holds one object in account_info and a list of records in tixian, each a nested static type,
 * read and written only through plain getters and setters. Nothing is computed here: amounts are
 * text, several fields are typed Object, and TixianBean.time is an int. The list is held by
 * reference, so edits made through getTixian change this object. Both fields stay null until set.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import java.util.List;

public class Wallet {

    /**
     * A single object, not a list. It is null until setAccount_info runs, so code reading its
     * fields should check it first.
     */
    private AccountInfoBean account_info;
    /**
     * Null and empty mean different states here, and nothing creates an empty list by default.
     */
    private List<TixianBean> tixian;

    public AccountInfoBean getAccount_info() {
        return account_info;
    }

    public void setAccount_info(AccountInfoBean account_info) {
        this.account_info = account_info;
    }

    public List<TixianBean> getTixian() {
        return tixian;
    }

    public void setTixian(List<TixianBean> tixian) {
        this.tixian = tixian;
    }

    /**
     * account_balance and account_frozen are both text and are never combined or checked against
     * each other here. Any sum or comparison needs the caller to parse them.
     */
    public static class AccountInfoBean {

        private String account_id;
        private String enter_id;
        private String enter_tel;
        /**
         * real_name, id_card, sex and end_date are typed Object, so a value of any shape is kept.
         * A reader must check the runtime type before casting.
         */
        private Object real_name;
        private Object id_card;
        private Object sex;
        private String account_balance;
        private String account_frozen;
        /**
         * status is free text here; no method reads or interprets it.
         */
        private String status;
        private String create_date;
        private Object end_date;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getEnter_id() {
            return enter_id;
        }

        public void setEnter_id(String enter_id) {
            this.enter_id = enter_id;
        }

        public String getEnter_tel() {
            return enter_tel;
        }

        public void setEnter_tel(String enter_tel) {
            this.enter_tel = enter_tel;
        }

        public Object getReal_name() {
            return real_name;
        }

        public void setReal_name(Object real_name) {
            this.real_name = real_name;
        }

        public Object getId_card() {
            return id_card;
        }

        public void setId_card(Object id_card) {
            this.id_card = id_card;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public String getAccount_balance() {
            return account_balance;
        }

        public void setAccount_balance(String account_balance) {
            this.account_balance = account_balance;
        }

        public String getAccount_frozen() {
            return account_frozen;
        }

        public void setAccount_frozen(String account_frozen) {
            this.account_frozen = account_frozen;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public Object getEnd_date() {
            return end_date;
        }

        public void setEnd_date(Object end_date) {
            this.end_date = end_date;
        }
    }

    /**
     * One entry of the tixian list. It carries account_id and enter_id as text, but nothing here
     * checks those values against account_info.
     */
    public static class TixianBean {

        private String id;
        private String account_id;
        private String enter_id;
        private String trade_id;
        private String out_trade_no;
        /**
         * Amount held as text. Summing entries means parsing each one, and null or non-numeric
         * text fails at that point.
         */
        private String payment_total_fee;
        private String fee_type;
        private String fee_type_name;
        private String fee_info;
        /**
         * status and tixian_status are two independent fields, and this class does not reconcile
         * them.
         */
        private String status;
        private String tixian_status;
        private String tixian_infos;
        /**
         * Object-typed, so any value shape is kept and needs a type check before casting.
         */
        private Object notes;
        /**
         * The only primitive field in these files. It defaults to 0 rather than null, so a missing
         * value cannot be told apart from an explicit 0, and only values within int range fit.
         */
        private int time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getEnter_id() {
            return enter_id;
        }

        public void setEnter_id(String enter_id) {
            this.enter_id = enter_id;
        }

        public String getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(String trade_id) {
            this.trade_id = trade_id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getPayment_total_fee() {
            return payment_total_fee;
        }

        public void setPayment_total_fee(String payment_total_fee) {
            this.payment_total_fee = payment_total_fee;
        }

        public String getFee_type() {
            return fee_type;
        }

        public void setFee_type(String fee_type) {
            this.fee_type = fee_type;
        }

        public String getFee_type_name() {
            return fee_type_name;
        }

        public void setFee_type_name(String fee_type_name) {
            this.fee_type_name = fee_type_name;
        }

        public String getFee_info() {
            return fee_info;
        }

        public void setFee_info(String fee_info) {
            this.fee_info = fee_info;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTixian_status() {
            return tixian_status;
        }

        public void setTixian_status(String tixian_status) {
            this.tixian_status = tixian_status;
        }

        public String getTixian_infos() {
            return tixian_infos;
        }

        public void setTixian_infos(String tixian_infos) {
            this.tixian_infos = tixian_infos;
        }

        public Object getNotes() {
            return notes;
        }

        public void setNotes(Object notes) {
            this.notes = notes;
        }

        /**
         * Returns 0 when setTime has never been called.
         */
        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
