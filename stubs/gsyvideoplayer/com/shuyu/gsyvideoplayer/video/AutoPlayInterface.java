// Stands in for the auto-play hook of the app's GSYVideoPlayer 1.x copy (not served by Maven Central).
package com.shuyu.gsyvideoplayer.video;

/**
 * Told when a video plays to its end; set with GSYVideoPlayer.setAutoPlayInterface.
 */
public interface AutoPlayInterface {
    void autoPlay();
}
