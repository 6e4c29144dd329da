/*
 * Reads the User-Agent straight from the JVM system properties, so the same text comes back
 * whatever context is passed.
 */
package com.zalrerex.sdk.data;

import android.content.Context;

/**
 * The system's HTTP User-Agent.
 */
public final class UserAgentUtil {

    /**
     * The "http.agent" system value, or null where the system sets none; context may be null.
     */
    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent");
    }
}
