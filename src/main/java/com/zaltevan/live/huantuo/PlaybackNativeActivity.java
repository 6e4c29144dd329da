package com.zaltevan.live.huantuo;

/**
 * The replay: the same room screen, opened with a playback token (vendor login type 5). The
 * senders' other extras (id, type, logo, title) are not read.
 */
public class PlaybackNativeActivity extends LiveNativeActivity {
}
