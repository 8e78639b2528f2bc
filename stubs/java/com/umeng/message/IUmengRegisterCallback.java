// Stand-in for com.umeng.message.IUmengRegisterCallback (Umeng push 6.x API), written from this app's callers.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
