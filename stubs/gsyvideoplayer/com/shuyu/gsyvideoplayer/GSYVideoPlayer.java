// Stands in for GSYVideoPlayer 1.x (com.shuyu:gsyVideoPlayer-java, not served by Maven Central),
// with the auto-play hook of the app's copy (setAutoPlayInterface).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.AutoPlayInterface;
import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Locale;

/**
 * A player view. setUp names the video, startPlayLogic plays it through GSYVideoManager's shared
 * MediaPlayer, and each state change calls that state's changeUiTo* hook. The layout of
 * getLayoutId() holds this package's ids: start, back, title, fullscreen, thumb, progress,
 * current, total, surface_container, layout_top, layout_bottom and loading.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static AutoPlayInterface sAutoPlayInterface;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    /** Kept as setUp got them: this player plays straight from the url, with no cache. */
    protected boolean mCache;
    protected File mCachePath;
    /** setUp's extra objects: the first is the title. */
    protected Object[] mObjects;
    /** Position (ms) when the video was last paused. */
    protected long mCurrentPosition;
    protected long mSeekOnStart;
    protected float mSpeed = 1;
    protected boolean mIsTouchWiget;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;

    private Surface mSurface;
    /** In the full-screen copy: the player it covers, and whether it hid the status and action bars. */
    private GSYVideoPlayer mNormalPlayer;
    private boolean mHidStatusBar;
    private boolean mHidActionBar;
    private boolean mTouchingProgressBar;
    private float mDownX;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Shows position and length each second while the video plays. */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
            int duration = mp.getDuration();
            int position = mp.getCurrentPosition();
            if (duration > 0 && !mTouchingProgressBar) {
                mProgressBar.setProgress((int) (position * 100L / duration));
            }
            mCurrentTimeTextView.setText(stringForTime(position));
            mTotalTimeTextView.setText(stringForTime(duration));
            mHandler.postDelayed(this, 1000);
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    /** Inflates getLayoutId() and finds the player's views; no state hook runs yet. */
    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mTitleTextView = findViewById(R.id.title);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mProgressBar = findViewById(R.id.progress);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mLoadingProgressBar = findViewById(R.id.loading);
        mStartButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        mProgressBar.setOnSeekBarChangeListener(this);
        mTextureViewContainer.setOnTouchListener(this);
    }

    /** Called, with no argument, each time a video plays to its end. */
    public static void setAutoPlayInterface(AutoPlayInterface autoPlayInterface) {
        sAutoPlayInterface = autoPlayInterface;
    }

    /** Stops the video: the player showing it goes back to normal. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener != null) {
            manager.listener.onReleased();
        }
        manager.listener = null;
        manager.releaseMediaPlayer();
    }

    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        return setUp(url, cacheWithPlay, null, objects);
    }

    /** Names the next video; a video this player shows now stops. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        if (GSYVideoManager.instance().listener == this) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mUrl = url;
        // The library, given cacheWithPlay true, plays through a local caching proxy; here the
        // flag and cachePath are only copied on by handOver.
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mObjects = objects;
        boolean hasTitle = objects != null && objects.length > 0 && objects[0] != null;
        mTitleTextView.setText(hasTitle ? objects[0].toString() : "");
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(this, mUrl);
    }

    /** The next start begins at this position (ms). */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /** Applies at once while playing, else when the video next starts. */
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            applySpeed();
        }
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23) {
            GSYVideoManager.instance().getMediaPlayer().setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        }
    }

    /** Pauses a playing video and keeps its position in mCurrentPosition. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
            mCurrentPosition = mp.getCurrentPosition();
            mp.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().getMediaPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            applySpeed();
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** With true, a sideways drag over the picture seeks (the full width is the whole video). */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        updateFullscreenImage();
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        updateFullscreenImage();
    }

    private void updateFullscreenImage() {
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /** Sets the state and shows it: the hook of the state runs, the progress runs while playing. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mHandler.removeCallbacks(mProgressTask);
            mHandler.post(mProgressTask);
        } else {
            cancelProgressTimer();
        }
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPrepareingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
        }
    }

    protected void cancelProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPrepareingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    /** A tap on the picture: shows or hides the controls. */
    protected abstract void onClickUiToggle();

    void onPrepared() {
        MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
        if (mSeekOnStart > 0) {
            mp.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        mp.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        applySpeed();
    }

    void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (sAutoPlayInterface != null) {
            sAutoPlayInterface.autoPlay();
        }
    }

    void onError() {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    void onInfo(int what) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    void onVideoSizeChanged() {
        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.getChildAt(0).requestLayout();
        }
    }

    /** This player's video stopped, or another player took the MediaPlayer. */
    void onReleased() {
        mTextureViewContainer.removeAllViews();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** A new picture view; the old one's surface goes with it. */
    private void addTextureView() {
        mTextureViewContainer.removeAllViews();
        TextureView textureView = new TextureView(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int w = MeasureSpec.getSize(widthSpec);
                int h = MeasureSpec.getSize(heightSpec);
                GSYVideoManager m = GSYVideoManager.instance();
                if (GSYVideoType.getShowType() != GSYVideoType.SCREEN_MATCH_FULL && m.videoWidth > 0 && m.videoHeight > 0) {
                    if ((long) m.videoWidth * h > (long) w * m.videoHeight) {
                        h = (int) ((long) w * m.videoHeight / m.videoWidth);
                    } else {
                        w = (int) ((long) h * m.videoWidth / m.videoHeight);
                    }
                }
                setMeasuredDimension(w, h);
            }
        };
        textureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        GSYVideoManager.instance().setDisplay(mSurface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        GSYVideoManager.instance().releaseDisplay(mSurface);
        mSurface.release();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * start pauses, resumes or (re)starts the video; fullscreen opens or closes the full-screen
     * copy; back closes it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
                startPlayLogic();
            }
        } else if (id == R.id.fullscreen && !mIfCurrentIsFullscreen) {
            startWindowFullscreen(getContext(), true, true);
        } else if (mIfCurrentIsFullscreen) {
            clearFullscreen();
        }
    }

    /** A tap toggles the controls; with mIsTouchWiget a sideways drag seeks instead. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            boolean started = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
            // Here only a sideways drag seeks, and only when the finger lifts; the library with
            // the touch widget on also sets brightness and volume with vertical drags and shows a
            // seek dialog while dragging.
            if (mIsTouchWiget && started && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
                int duration = mp.getDuration();
                long to = mp.getCurrentPosition() + (long) (dx * duration / v.getWidth());
                mp.seekTo((int) Math.max(0, Math.min(to, duration)));
            } else {
                onClickUiToggle();
            }
        }
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    /** Seeks to the dragged share of the video. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
            mp.seekTo((int) ((long) seekBar.getProgress() * mp.getDuration() / seekBar.getMax()));
        }
    }

    /**
     * Lays a new player of this class (built with its (Context, Boolean) constructor) over the
     * activity's content, hands it the video and this player's state, and returns it. actionBar and
     * statusBar hide those bars until it closes.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = getActivity(context);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        full.mHidStatusBar = statusBar;
        full.mHidActionBar = actionBar && activity.getActionBar() != null;
        full.mNormalPlayer = this;
        full.setBackgroundColor(Color.BLACK);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handOver(full);
        return full;
    }

    /** In the full-screen copy: gives the video back to the player it covers and goes. */
    private void clearFullscreen() {
        Activity activity = getActivity(getContext());
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mHidActionBar) {
            activity.getActionBar().show();
        }
        mNormalPlayer.resolveNormalVideoShow(this, (ViewGroup) getParent(), this);
    }

    /**
     * Back from full screen: removes oldF (the copy) from vp and takes gsyVideoPlayer's video and
     * state.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.handOver(this);
        }
    }

    /** Copies what setUp and the user set to another player, which then shows the video. */
    private void handOver(GSYVideoPlayer to) {
        cancelProgressTimer();
        to.mUrl = mUrl;
        to.mCache = mCache;
        to.mCachePath = mCachePath;
        to.mObjects = mObjects;
        to.mTitleTextView.setText(mTitleTextView.getText());
        to.mCurrentPosition = mCurrentPosition;
        to.mSeekOnStart = mSeekOnStart;
        to.mSpeed = mSpeed;
        to.mIsTouchWiget = mIsTouchWiget;
        to.mEnlargeImageRes = mEnlargeImageRes;
        to.mShrinkImageRes = mShrinkImageRes;
        to.updateFullscreenImage();
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener == this) {
            mTextureViewContainer.removeAllViews();
            manager.listener = to;
            to.addTextureView();
        }
        to.setStateAndUi(mCurrentState);
    }

    private static Activity getActivity(Context context) {
        // A context chain that reaches no Activity ends in a ClassCastException here, where the
        // library's scan for an Activity gives null.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** 65000 → "01:05", 3725000 → "1:02:05". */
    private static String stringForTime(int ms) {
        int s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
