/*
 * Installs itself as the process-wide handler for uncaught exceptions. On a crash it writes the
 * stack trace to a timestamped file under the app's files/crash directory, then passes the
 * exception to the handler that was installed before init. init must run with a Context before any
 * crash, because saving reads the files directory from that Context.
 */
package com.taltafen.lhcz.rongzhuangw.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常捕获：崩溃时把堆栈写入应用 files 目录下的 crash 日志文件，再交给系统默认的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly, so getInstance returns this one object on every call.
     */
    private static CrashHandler instance = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context;
        // 再次 init 时默认处理器已是自己，保留原来的，免得交给自己循环
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Saving comes first because Android's default handler ends the process.
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 写入 files/crash/crash-时间.log
     */
    private void saveCrashInfo(Throwable ex) {
        try {
            File dir = new File(mContext.getFilesDir(), "crash");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name has one-second precision, and FileWriter replaces an existing file, so a
            // second crash in the same second overwrites the first log.
            String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
            PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            // Any failure while saving is swallowed, so the crash still reaches the previous
            // handler.
            e.printStackTrace();
        }
    }
}
