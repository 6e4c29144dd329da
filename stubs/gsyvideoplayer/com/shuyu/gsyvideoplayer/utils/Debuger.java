// Stands in for GSYVideoPlayer 1.x (com.shuyu:gsyVideoPlayer-java, not served by Maven Central).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * The player's log.
 */
public class Debuger {
    /**
     * Logs every time, unlike GSYVideoPlayer, which logs only after Debuger.enable() has been
     * called.
     */
    public static void printfLog(String log) {
        Log.i("GSYVideoPlayer", log);
    }
}
