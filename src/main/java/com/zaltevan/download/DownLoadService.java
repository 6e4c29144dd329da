/*
 * Android service that holds the single DownLoadManager, built by the synchronized getter on first
 * use and at the latest when the service is created; it allows no binding.
 */
package com.zaltevan.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The folder downloader's service: holds its one DownLoadManager, made on first use.
 */
public class DownLoadService extends Service {
    private static DownLoadManager downLoadManager;

    /**
     * Synchronized so two threads calling at once on first use build only one manager, which reads
     * the disk in its constructor.
     */
    public static synchronized DownLoadManager getDownLoadManager() {
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager();
        }
        return downLoadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getDownLoadManager();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind to the service.
        return null;
    }
}
