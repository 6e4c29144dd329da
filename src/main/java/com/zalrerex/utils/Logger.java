/*
 * Writes msg at debug level under tag; a null msg is logged as the text "null".
 */
package com.zalrerex.utils;

import android.util.Log;

/**
 * Tagged debug log of the SDK's HTTP layer.
 */
public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
