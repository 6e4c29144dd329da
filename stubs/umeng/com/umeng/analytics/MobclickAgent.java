/* Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:analytics, not served). */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

/**
 * Analytics calls. Nothing is sent from this build; with UMConfigure's logging on each call is
 * written to the log.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        log("scenario " + type);
    }

    /**
     * Only logs the interval; the real SDK keeps it to decide when a new session begins.
     */
    public static void setSessionContinueMillis(long millis) {
        log("session continues within " + millis + " ms");
    }

    public static void onProfileSignIn(String userId) {
        log("sign in " + userId);
    }

    public static void onKillProcess(Context context) {
        log("process ends");
    }

    private static void log(String message) {
        if (UMConfigure.isDebugLog()) {
            Log.i("MobclickAgent", message);
        }
    }
}
