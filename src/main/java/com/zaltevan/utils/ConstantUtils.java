/*
 * Shows a short toast with the given text; as with any Toast, the call needs a thread with a
 * Looper, normally the main one.
 */
package com.zaltevan.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Messages shown from screens and services.
 */
public class ConstantUtils {
    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
