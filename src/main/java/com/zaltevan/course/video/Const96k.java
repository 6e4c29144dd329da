/*
 * Shared constants for course media: string keys naming URL variants and play modes, integer codes
 * for video and audio at low and high quality, file-name suffixes, and a download directory under
 * external storage.
 */
package com.zaltevan.course.video;

import android.os.Environment;

public interface Const96k {
    String DOWNLOAD96K_LOW_URL = "96k_low_url";
    String DOWNLOAD96K_HIGH_URL = "96k_high_url";
    String DOWNLOAD96K_AUDIO_URL = "96k_audio_url";
    String MP3_AUDIO_URL = "mp3_audio_url";
    String MP3_HIGH_AUDIO_URL = "mp3_high_audio_url";
    String VIDEO_LOW_URL = "video_low_url";
    String VIDEO_HIGH_URL = "video_high_url";
    String VIDEO_LOW_12X_URL = "video_low_12x_url ";
    String VIDEO_LOW_15X_URL = "video_low_15x_url";

    String LOCAL_PLAY = "local_play";
    String ONLINE_PLAY = "online_play";


    /**
     * In these codes each low variant is even and its high variant is the next odd number.
     */
    int VIDEO_ONE_LOW = 0;
    int VIDEO_ONE_HIGH = 1;
    int VIDEO_TWO_LOW = 2;
    int VIDEO_TWO_HIGH = 3;
    int AUDIO_ONE_LOW = 4;
    int AUDIO_ONE_HIGH = 5;
    int AUDIO_TWO_LOW = 6;
    int AUDIO_TWO_HIGH = 7;

    String VIDEO_SUFFIX = ".1.10";
    String AUDIO_SUFFIX = ".3.10";

    /**
     * Computed once when the interface is initialized; the trailing slash lets file names be
     * appended directly.
     */
    String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().toString()
            + "/zhinanzhenfakao96K/";
}
