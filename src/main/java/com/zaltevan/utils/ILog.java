/*
 * Writes info-level messages to the Android log under one fixed tag; a null message is logged as
 * the text "null".
 */
package com.zaltevan.utils;

import android.util.Log;

/**
 * The app's debug log under one tag.
 */
public class ILog {
    public static void i(String msg) {
        Log.i("eduapp", String.valueOf(msg));
    }
}
