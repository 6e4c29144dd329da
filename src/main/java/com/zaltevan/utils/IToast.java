/*
 * Shows short toasts. The one-argument form passes a null context, so the toast always uses the
 * application instance, which lets callers without a context still show one.
 */
package com.zaltevan.utils;

import android.content.Context;
import android.widget.Toast;

import com.zaltevan.base.DemoApplication;

/**
 * Short toasts. A null context falls back to the application.
 */
public class IToast {
    public static void show(Context context, String msg) {
        Toast.makeText(context == null ? DemoApplication.getInstance() : context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        show(null, msg);
    }
}
