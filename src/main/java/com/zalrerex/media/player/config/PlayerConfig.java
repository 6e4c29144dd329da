/*
 * Static settings that the stats reports read; this class only stores them, so each stays false or
 * null until other code assigns it.
 */
package com.zalrerex.media.player.config;

/**
 * The player's settings used by the stats reports.
 */
public final class PlayerConfig {
    /**
     * True while a live stream (not a recording) plays.
     */
    public static boolean isLive;
    public static String appId;
    public static String appSecret;
    public static String deviceId;
}
