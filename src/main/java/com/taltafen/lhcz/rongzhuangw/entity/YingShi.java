/*
 * Holds the three strings getYingshiKey returns, accessToken, deviceSerial and cameraNo, each null
 * if the response leaves its key out.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 萤石云播放参数。
 */
public class YingShi {

    private String accessToken;
    private String deviceSerial;
    /**
     * cameraNo is a string, so parse it wherever an int is needed.
     */
    private String cameraNo;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }
}
