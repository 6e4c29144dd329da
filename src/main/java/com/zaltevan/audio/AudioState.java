/*
 * Holds the shared String keys and action strings used between the audio screen and its playback
 * service. They serve as intent extra names and as String events that the screen compares with
 * equals. DEFAULT_POSITION is a plain int constant.
 */
package com.zaltevan.audio;

/**
 * 状态
 */

public class AudioState {

    /**
     * Used as the extra name under which startBackService passes the resolved offline address to
     * LessonService.
     */
    public static String AUDIOURL = "audioUrl";
    public static String CHILDPOSITION = "childPosition";
    public static String GROUPPOSITION = "groupPosition";
    public static int DEFAULT_POSITION = 0;
    //音频播放状态
    public static String PLAYSTATE = "com.268xue.listen.play";
    public static String PAUSESTATE = "com.268xue.listen.pause";

    //播放倍速
    public static String SPEEDONE = "com.268xue.listen.speedone";
    public static String SPEEDTWO = "com.268xue.listen.speedtwo";
    public static String SPEEDTHREE = "com.268xue.listen.speedthree";
    public static String SPEEDFOUR = "com.268xue.listen.speedfour";
    public static String SPEEDDEFAULT = "com.268xue.listen.speeddefault";

    //切换章节名称
    public static String UPDATE_LESSON_NAMENEXT = "com.268xue.listen.updatelessonnamenext";
    public static String UPDATE_LESSON_NAMELAST = "com.268xue.listen.updatelessonnamelast";

    //离线切换章节名称
    public static String UPDATE_OFFLINE_LESSON_NAMENEXT = "com.268xue.listen.updateofflinelessonnamenext";
    public static String UPDATE_OFFLINE_LESSON_NAMELAST = "com.268xue.listen.updateofflinelessonnamelast";

    //还原时间seekbar
    public static String UPDATE_LESSONTIME_SEEKBAR = "com.268xue.listen.updatelessontimeseekbar";


}
