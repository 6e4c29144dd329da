package com.zaltevan.base;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: holds the open screens, a shared background executor and the signed-in
 * user's nickname and live room.
 */
public class DemoApplication extends Application {
    public static ExecutorService executorService = Executors.newFixedThreadPool(3);
    public static String NikeName = "";
    public static int roomID;
    public static int roomPassword;
    private static DemoApplication instance;
    private final ActivityStack activityStack = new ActivityStack();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static DemoApplication getInstance() {
        return instance;
    }

    public ActivityStack getActivityStack() {
        return activityStack;
    }
}
