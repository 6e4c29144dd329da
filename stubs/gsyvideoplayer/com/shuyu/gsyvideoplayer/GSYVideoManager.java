// Stands in for GSYVideoPlayer 1.x (com.shuyu:gsyVideoPlayer-java, not served by Maven Central).
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * Holds the one MediaPlayer every player view shares and the view that shows it now (listener),
 * which gets the MediaPlayer's events.
 */
public class GSYVideoManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    private static GSYVideoManager sInstance;
    /**
     * A plain Android MediaPlayer, prepared with prepareAsync on the caller's thread; the
     * library's 1.x manager drives an IjkMediaPlayer from its own handler thread.
     */
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    /** The player view that shows the current video, or null. */
    GSYVideoPlayer listener;
    /** Size of the current picture, 0 until it is known. */
    int videoWidth, videoHeight;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume();
        }
    }

    /** The shared MediaPlayer: after releaseMediaPlayer a new, idle one. */
    public MediaPlayer getMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        return mMediaPlayer;
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        videoWidth = 0;
        videoHeight = 0;
    }

    /**
     * Stops what plays now (another player showing it goes back to normal) and prepares url for
     * player; a url the MediaPlayer refuses is an error at once.
     */
    void prepare(GSYVideoPlayer player, String url) {
        if (listener != null && listener != player) {
            listener.onReleased();
        }
        releaseMediaPlayer();
        listener = player;
        MediaPlayer mp = getMediaPlayer();
        mp.setOnPreparedListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnErrorListener(this);
        mp.setOnInfoListener(this);
        // No buffering-update listener is set, so the seek bar's secondary progress never shows
        // the buffered share, as it does in the library.
        mp.setOnVideoSizeChangedListener(this);
        mp.setSurface(mSurface);
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            Debuger.printfLog("cannot play " + url + ": " + e);
            player.onError();
        }
    }

    /** Shows the picture on surface (null: nowhere). */
    void setDisplay(Surface surface) {
        mSurface = surface;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    /** Drops surface if it is the one the picture goes to. */
    void releaseDisplay(Surface surface) {
        if (mSurface == surface) {
            setDisplay(null);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Debuger.printfLog("play error " + what + "," + extra);
        if (listener != null) {
            listener.onError();
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onInfo(what);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        if (listener != null) {
            listener.onVideoSizeChanged();
        }
    }
}
