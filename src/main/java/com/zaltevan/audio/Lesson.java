/*
 * Carries the current playback position and the total length of a lesson as an EventBus event.
 * CourseAudioActivity formats both with DateUtil as milliseconds and uses them for the seek bar.
 */
package com.zaltevan.audio;

/**
 * Lesson信息
 */
public class Lesson {
    /**
     * 当前时间
     */
    private int currentDuration;
    /**
     * 总时间
     */
    private int allDuration;

    public int getAllDuration() {
        return allDuration;
    }

    public void setAllDuration(int allDuration) {
        this.allDuration = allDuration;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }
}
