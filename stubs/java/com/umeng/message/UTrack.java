// Stand-in for com.umeng.message.UTrack (Umeng push 6.x API), written from this app's callers: only the
// callback type of PushAgent.addAlias/removeAlias.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
