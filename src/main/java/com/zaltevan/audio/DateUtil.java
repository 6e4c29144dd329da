/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss once it reaches an hour. For example,
 * 3725000 ms gives 01:02:05, and 309000 ms gives 05:09.
 */
package com.zaltevan.audio;

public class DateUtil {

    /**
     * 根据传入时间 毫秒值转成（分：秒）的格式
     *
     * @param duration 传入的毫秒值
     * @return 返回例如 05:09
     */
    public static String formatDuration(long duration) {

        long HOUR = 60 * 60 * 1000;
        long MINUTE = 60 * 1000;
        long SECOND = 1000;

        long hour = duration / HOUR;

        long remain = duration % HOUR;

        long minute = remain / MINUTE;

        long second = (remain % MINUTE) / SECOND;

        // The hour field appears only when it is nonzero.
        if (hour != 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }
}
