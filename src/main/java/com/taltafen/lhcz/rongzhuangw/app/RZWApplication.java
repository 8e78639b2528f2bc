/*
 * Serves as the process-wide Application and publishes itself through the static getInstance(). On
 * start it configures Bugly crash and upgrade checks, the EZOpenSDK camera SDK, a main-thread
 * Handler, a crash handler, Umeng analytics and Umeng push. Push notification clicks are posted
 * onto that Handler and turned into explicit Activity launches: either a class named in the
 * message, or the web screen with the message URL. Screens that call addActivity are tracked in a
 * list so that exit or finishActivity() can finish them all before ending the process.
 */
package com.taltafen.lhcz.rongzhuangw.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.controller.activity.MainActivity;
import com.taltafen.lhcz.rongzhuangw.utils.CrashHandler;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.videogo.openapi.EZOpenSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RZWApplication extends MultiDexApplication {

    private List<Activity> activities = new ArrayList<>();
    private static RZWApplication instance;
    private Handler handler;

    public static RZWApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before instance is set, so getInstance() still returns null here. Nothing reached
        // from Bugly setup may read it or Constans.PATH_DATA.
        initBugly();
        instance = this;
        EZOpenSDK.showSDKLog(false);
        /** 海康设定是否启用P2P*/
        EZOpenSDK.enableP2P(false);
        //创建全局handler
        handler=new Handler(getMainLooper());
        // Must follow the assignment of instance above, since that reference is what the crash
        // handler receives.
        CrashHandler.getInstance().init(instance);
        //集成友盟统计
        MobclickAgent.setScenarioType(instance, MobclickAgent.EScenarioType.E_UM_NORMAL);
        ///集成推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        /////自定义处理Message,服务端发送的推送消息 /////
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                //在主线程中打开推送指定的页面
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Builds an explicit intent from the class name the push message carries
                        // and copies each extra as a string. A null extra map just launches with
                        // no extras.
                        Intent intent = new Intent();
                        intent.setClassName(context,uMessage.activity);
                        Map<String, String> extra = uMessage.extra;
                        if (extra != null) {
                            for (Map.Entry<String, String> entry : extra.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                intent.putExtra(key, value);
                            }
                        }
                        // Required because startActivity is called on the application context, not
                        // an Activity, and Android rejects that without a new task flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // Opens the web screen by its fully qualified name and hands it the
                        // message URL under the key url.
                        intent.setClassName(context,"com.taltafen.lhcz.rongzhuangw.controller.activity.WebActivity");
                        intent.putExtra("url", uMessage.url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        };
        //使用自定义的NotificationHandler处理消息通知的点击
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        mPushAgent.setDebugMode(false);
        /////注册deviceToken/////
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
            }
            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    /**
     * Bugly的初始化
     */
    private void initBugly() {

        /** true表示app启动自动初始化升级模块; false不会自动初始化*/
        Beta.autoInit = true;
        /**true表示初始化时自动检查升级false表示不会自动检查升级 需要手动调用*/
        Beta.autoCheckUpgrade = true;
        /**设置消息通知图标*/
        Beta.largeIconId = R.mipmap.icon_launch;
        Beta.smallIconId = R.mipmap.icon_launch;
        Beta.defaultBannerId = R.mipmap.icon_launch;
        /**设置APK包下载存放路径*/
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        /**关闭防重启弹窗弹窗(升级安装时候的)*/
        Beta.showInterruptedStrategy = false;
        /**自行指定弹框要显示的Activity*/
        Beta.canShowUpgradeActs.add(MainActivity.class);
        /**自定义更新弹窗布局 该方法必须在初始化bugly之前，即Bugly.init方法之前设置*/
        Beta.upgradeDialogLayoutId = R.layout.update_dialog;
        // The last argument turns Bugly debug mode off. Every Beta field above must already be set
        // when this runs.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 集成内存泄漏检测工具
     */
    private RefWatcher setupLeakCanary() {
        // LeakCanary analyses heap dumps in its own process; there, installing is skipped and a
        // disabled watcher is returned.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return RefWatcher.DISABLED;
        }
        return LeakCanary.install(this);
    }
    public static RefWatcher getRefWatcher(Context context) {
        RZWApplication application = (RZWApplication) context.getApplicationContext();
        return application.refWatcher;
    }
    private RefWatcher refWatcher;

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        // Duplicates are kept: the same activity added twice stays listed twice, and a later
        // remove drops only the first entry.
        activities.add(activity);
    }

    /**
     * 移除Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Drops the reference before finishing so the list does not keep a finished activity;
            // null is ignored.
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 退出系统
     */
    public void exit() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Finished activities stay in the list because the process ends right after. System.exit
        // runs JVM shutdown hooks, unlike the killProcess used in finishActivity().
        System.exit(0);
    }

    /**
     * 退出App
     */
    public void finishActivity() {
        // Follows the same sequence as exit, but ends by killing the process by its own pid,
        // which, unlike System.exit, skips JVM shutdown hooks.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        //结束进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
