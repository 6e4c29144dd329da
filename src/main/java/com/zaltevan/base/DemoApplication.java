/*
 * Keeps process-wide state: the instance set in onCreate, which getInstance hands to the base
 * classes and the database manager, the screen stack, and static fields that any screen can read
 * or write.
 */
package com.zaltevan.base;

import android.app.Application;

import com.koo96.sdk.DownloadManager;
import com.zaltevan.utils.FileUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: holds the open screens, a shared background executor and the signed-in
 * user's nickname and live room.
 */
public class DemoApplication extends Application {
    /**
     * At most three tasks run at once, and further ones wait in the pool's queue.
     */
    public static ExecutorService executorService = Executors.newFixedThreadPool(3);
    public static String NikeName = "";
    public static int roomID;
    public static int roomPassword;
    private static DemoApplication instance;
    private final ActivityStack activityStack = new ActivityStack();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because BaseActivity and GreenDaoManager reach the application through
        // getInstance.
        instance = this;
        // opens the download folder, so the download lists show the tasks of earlier runs
        DownloadManager.init(FileUtil.getDiskCacheDir(this, "shanglvzhinanzhen96K"), new DownloadManager.OnDownloaderInitCompleteListener() {
            // Neither callback does anything, so start-up goes on whatever the result of init.
            public void onComplete() {
            }

            public void onError(Exception e) {
            }
        });
    }

    public static DemoApplication getInstance() {
        return instance;
    }

    public ActivityStack getActivityStack() {
        return activityStack;
    }
}
