/* Stand-in for Baidu Push's PushManager (not served). */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Push registration. This build has no push service, so starting it only says so in the log.
 */
public class PushManager {

    /**
     * Only logs; Baidu's startWork starts and binds its push service.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        Log.i("PushManager", "no push service in this build, not started");
    }
}
