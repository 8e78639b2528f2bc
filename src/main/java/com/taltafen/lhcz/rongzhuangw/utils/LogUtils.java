/*
 * Tells whether the app was built debuggable by reading the FLAG_DEBUGGABLE bit of its
 * ApplicationInfo.
 */
package com.taltafen.lhcz.rongzhuangw.utils;

import android.content.pm.ApplicationInfo;

import com.taltafen.lhcz.rongzhuangw.app.RZWApplication;

/**
 * 日志相关
 */
public class LogUtils {

    /**
     * 是否为可调试（debug）包；应用尚未创建时返回 false
     */
    public static boolean isDebuggable() {
        RZWApplication application = RZWApplication.getInstance();
        // Code that runs before the application object exists gets false instead of a
        // NullPointerException.
        if (application == null) {
            return false;
        }
        ApplicationInfo info = application.getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
