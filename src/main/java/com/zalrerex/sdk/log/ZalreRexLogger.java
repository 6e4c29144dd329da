/*
 * Offers info and error logging, the error form optionally taking a Throwable whose stack trace
 * Log writes after the message.
 */
package com.zalrerex.sdk.log;

import android.util.Log;

/**
 * The SDK's log: every message goes to logcat under one tag. A null message is logged as "null".
 */
public class ZalreRexLogger {
    private static final String TAG = "ZalreRex";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
