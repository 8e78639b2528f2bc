// Stand-in for com.videogo.openapi.EZPlayer from the EZVIZ (萤石) Open SDK (a device vendor's SDK that no
// registry serves), written for the app's camera screen: it records whether live play was asked for;
// no camera stream can be reached from here.
package com.videogo.openapi;

import android.view.SurfaceHolder;

public class EZPlayer {

    private final String deviceSerial;
    private final int cameraNo;
    private boolean playing;
    private boolean released;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
    }

    public boolean startRealPlay() {
        playing = !released;
        return playing;
    }

    public boolean stopRealPlay() {
        playing = false;
        return true;
    }

    public void release() {
        playing = false;
        released = true;
    }
}
