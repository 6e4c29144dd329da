/*
 * Records every screen that opens, so that AppExit can finish all of them and then kill the
 * process.
 */
package com.zaltevan.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are open, oldest first.
 */
public class ActivityStack {
    public final List<Activity> activityList = new ArrayList<>();

    /** Closes every open screen, then ends the process. */
    public void AppExit() {
        // Loops over a copy, so screens leaving activityList while the loop runs cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
