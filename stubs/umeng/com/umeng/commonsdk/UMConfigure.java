/* Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common, not served). */
package com.umeng.commonsdk;

/**
 * Umeng's settings. No analytics service is reached from this build: with logging on, the
 * analytics calls are written to the log instead.
 */
public class UMConfigure {
    private static boolean debugLog;

    public static void setLogEnabled(boolean enabled) {
        debugLog = enabled;
    }

    public static boolean isDebugLog() {
        return debugLog;
    }

    /** Would encrypt what is sent; nothing is sent here. */
    public static void setEncryptEnabled(boolean enabled) {
    }
}
