// Stand-in for com.umeng.message.PushAgent (Umeng push 6.x API; the served push 6.0.1 lacks
// setDebugMode and removeAlias), written from this app's callers. It keeps the handlers and aliases
// it is given; deliver() and click() are the push service's hand-over of a message (a test plays
// the service): deliver passes a notification message to the message handler, click routes a
// tapped notification to the click handler by UMessage.after_open.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

import com.umeng.message.entity.UMessage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Set;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    /** 已设置的别名，"类型|别名" */
    private final Set<String> aliases = new LinkedHashSet<>();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setDebugMode(boolean debugMode) {
    }

    /**
     * 注册设备，deviceToken 由包名与 ANDROID_ID 得出，同一设备上的同一应用总是同一个。
     */
    public void register(IUmengRegisterCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceToken;
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((context.getPackageName() + "|" + androidId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            deviceToken = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            callback.onFailure("-1", e.getMessage());
            return;
        }
        callback.onSuccess(deviceToken);
    }

    public synchronized void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.add(type + "|" + alias);
        callBack.onMessage(true, "alias " + alias + " added");
    }

    public synchronized void removeAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.remove(type + "|" + alias);
        callBack.onMessage(true, "alias " + alias + " removed");
    }

    /** 推送服务端是否记着该别名（测试用） */
    public synchronized boolean hasAlias(String alias, String type) {
        return aliases.contains(type + "|" + alias);
    }

    /** 推送服务送达一条通知消息 */
    public void deliver(Context context, UMessage msg) {
        messageHandler.dealWithNotificationMessage(context, msg);
    }

    /** 用户点了通知 */
    public void click(Context context, UMessage msg) {
        if ("go_activity".equals(msg.after_open)) {
            notificationClickHandler.openActivity(context, msg);
        } else if ("go_url".equals(msg.after_open)) {
            notificationClickHandler.openUrl(context, msg);
        }
    }
}
