// Stand-in for com.videogo.openapi.EZOpenSDK from the EZVIZ (萤石) Open SDK (a device vendor's SDK that no
// registry serves), written from this app's callers: it keeps the access token and hands out EZPlayer
// stand-ins; no camera stream can be reached from here.
package com.videogo.openapi;

import android.app.Application;

public class EZOpenSDK {

    private static EZOpenSDK instance;

    private String accessToken;

    private EZOpenSDK() {
    }

    public static void showSDKLog(boolean show) {
    }

    public static void enableP2P(boolean enable) {
    }

    public static boolean initLib(Application app, String key) {
        return true;
    }

    public static EZOpenSDK getInstance() {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }
}
