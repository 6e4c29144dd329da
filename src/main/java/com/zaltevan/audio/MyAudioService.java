/*
 * Playback controls that the audio service's binder exposes to bound clients.
 */
package com.zaltevan.audio;

public interface MyAudioService {
    void callPlayMusic();
    void callPauseMusic();
    void callResumeMusic();
    void callSeekToPosition(int position);
    void callNext();
    void callLast();
}
