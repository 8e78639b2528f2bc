/*
 * Holds one follow-up stage as name, status, class_id and a list of
 * FollowUp.FollowInfoBean.ChildBean records. Its fields mirror FollowInfoBean, except that the
 * record list is named childList. setChildList keeps the given list reference rather than copying
 * it.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import java.util.List;

/**
 * 工程进度中的一个阶段，由 FollowUp.FollowInfoBean 在客户端组装，不直接对应 JSON。
 */
public class FollowClass {

    private String name;
    private String status;
    private String class_id;
    private List<FollowUp.FollowInfoBean.ChildBean> childList;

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

    public List<FollowUp.FollowInfoBean.ChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<FollowUp.FollowInfoBean.ChildBean> childList) {
        this.childList = childList;
    }
}
