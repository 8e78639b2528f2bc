// Stand-in for com.umeng.message.UmengNotificationClickHandler (Umeng push 6.x API), written from this app's
// callers: PushAgent routes a tapped notification to one of these by UMessage.after_open; the app
// overrides both, so the base does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** after_open = go_activity */
    public void openActivity(Context context, UMessage msg) {
    }

    /** after_open = go_url */
    public void openUrl(Context context, UMessage msg) {
    }
}
