// Stand-in for com.umeng.message.UmengNotificationClickHandler (Umeng push 6.x API), written from this app's
// callers: PushAgent routes a tapped notification to one of these by UMessage.after_open.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

import java.util.Map;

public class UmengNotificationClickHandler {

    /** after_open = go_activity：打开 msg.activity，extra 作为字符串附加项 */
    public void openActivity(Context context, UMessage msg) {
        Intent intent = new Intent();
        intent.setClassName(context, msg.activity);
        if (msg.extra != null) {
            for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** after_open = go_url：用浏览器打开 msg.url */
    public void openUrl(Context context, UMessage msg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** after_open = go_app：启动本应用 */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** 其它 after_open：只关掉通知 */
    public void dismissNotification(Context context, UMessage msg) {
    }
}
