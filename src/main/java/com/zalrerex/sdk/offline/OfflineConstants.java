package com.zalrerex.sdk.offline;

/**
 * Values shared by the offline server's handlers.
 */
public final class OfflineConstants {
    /**
     * Mime type of cached API answers (playback, questions, heartbeat, commands).
     */
    public static final String MIME_TYPE_API = "application/json";
}
