/*
 * Holds one string, savepath, with a plain getter and setter and no validation.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * Base64 图片上传结果：savepath 为服务器保存路径。
 */
public class Base64Img {

    private String savepath;

    public String getSavepath() {
        return savepath;
    }

    public void setSavepath(String savepath) {
        this.savepath = savepath;
    }
}
