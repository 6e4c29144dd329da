// Stands in for GSYVideoPlayer 1.x (com.shuyu:gsyVideoPlayer-java, not served by Maven Central).
package com.shuyu.gsyvideoplayer.utils;

/**
 * How every player shows its picture: SCREEN_MATCH_FULL stretches it over the player, any other
 * type keeps its aspect ratio inside the player.
 */
public class GSYVideoType {
    public static final int SCREEN_MATCH_FULL = 4;

    private static int sShowType;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }
}
