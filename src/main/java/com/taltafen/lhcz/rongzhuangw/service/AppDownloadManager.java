/*
 * Downloads the new APK with the system DownloadManager and reports progress: downloadApk stores
 * the enqueue id, resume registers an observer on the downloads provider, and each change runs
 * updateView, which queries that id's row and passes the byte counts to OnUpdateListener. Calls to
 * resume and onPause must be paired.
 */
package com.taltafen.lhcz.rongzhuangw.service;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

/**
 * 新版本 APK 下载：交给系统 DownloadManager 下载，界面可见时监听下载记录的变化，通过 OnUpdateListener 回报进度。
 */
public class AppDownloadManager {

    /** 新版本安装包地址 */
    private static final String APK_URL = "https://www.homedecor.example/app/rzw.apk";
    private static final String APK_NAME = "rzw.apk";

    private Activity activity;
    private DownloadManager mDownloadManager;
    private DownloadChangeObserver mDownloadChangeObserver;
    private OnUpdateListener mUpdateListener;
    /**
     * -1 means nothing has been enqueued yet, and updateView returns early until downloadApk sets
     * a real id.
     */
    private long mReqId = -1;

    public AppDownloadManager(Activity activity) {
        this.activity = activity;
        mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The Handler on the main looper makes onChange, and so the listener callback, run on the
        // main thread.
        mDownloadChangeObserver = new DownloadChangeObserver(new Handler(Looper.getMainLooper()));
    }

    public void setUpdateListener(OnUpdateListener mUpdateListener) {
        this.mUpdateListener = mUpdateListener;
    }

    /**
     * 开始下载安装包，保存到应用外部存储的 Download 目录
     */
    public void downloadApk() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(APK_URL));
        request.setTitle("版本更新");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        // Calling downloadApk again enqueues a second download and replaces this id, so only the
        // latest download is reported.
        mReqId = mDownloadManager.enqueue(request);
    }

    /**
     * 注册下载进度监听（onResume 调用）
     */
    public void resume() {
        activity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mDownloadChangeObserver);
    }

    /**
     * 取消下载进度监听（onPause 调用）
     */
    public void onPause() {
        activity.getContentResolver().unregisterContentObserver(mDownloadChangeObserver);
    }

    /**
     * 查询已下载大小和总大小并回调
     */
    private void updateView() {
        if (mReqId == -1 || mUpdateListener == null) {
            return;
        }
        int downSize = 0;
        int totalSize = 0;
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mReqId));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                downSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // COLUMN_TOTAL_SIZE_BYTES is -1 until the size is known, so totalSize can be
                // negative early on.
                totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
            cursor.close();
        }
        // The listener is also called with 0, 0 when no row is found. For example, 512000 of
        // 2048000 bytes is 25%, but any percentage must guard against a zero or negative total.
        mUpdateListener.update(downSize, totalSize);
    }

    private class DownloadChangeObserver extends ContentObserver {

        DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateView();
        }
    }

    public interface OnUpdateListener {
        void update(int downSize, int totalSize);
    }
}
