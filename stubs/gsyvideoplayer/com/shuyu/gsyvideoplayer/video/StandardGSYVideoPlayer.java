// Stands in for GSYVideoPlayer 1.x (com.shuyu:gsyVideoPlayer-java, not served by Maven Central).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

/**
 * The standard look of each state: which of the top bar, bottom bar, start button, loading view
 * and thumb show. A tap on the picture shows or hides the bars of the current state.
 */
public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {

    /**
     * This class is abstract here, unlike GSYVideoPlayer's StandardGSYVideoPlayer, which can be
     * put in a layout and used as it stands.
     */
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    private void setViewShow(int top, int bottom, int start, int loading, int thumb) {
        mTopContainer.setVisibility(top);
        mBottomContainer.setVisibility(bottom);
        mStartButton.setVisibility(start);
        mLoadingProgressBar.setVisibility(loading);
        mThumbImageViewLayout.setVisibility(thumb);
    }

    @Override
    protected void changeUiToNormal() {
        setViewShow(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
        // updateStartImage shows the platform's play and pause icons, where GSYVideoPlayer uses
        // its own drawables, including a separate image for the error state.
        updateStartImage();
    }

    @Override
    protected void changeUiToPrepareingShow() {
        setViewShow(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE);
    }

    protected void changeUiToPrepareingClear() {
        setViewShow(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        setViewShow(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToPauseShow() {
        setViewShow(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        setViewShow(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        setViewShow(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToClear() {
        setViewShow(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        setViewShow(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToCompleteClear() {
        setViewShow(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToError() {
        setViewShow(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    /** Pause image while playing, play image otherwise. */
    protected void updateStartImage() {
        ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    protected void hideAllWidget() {
        mTopContainer.setVisibility(INVISIBLE);
        mBottomContainer.setVisibility(INVISIBLE);
        mStartButton.setVisibility(INVISIBLE);
        mLoadingProgressBar.setVisibility(INVISIBLE);
    }

    @Override
    protected void onClickUiToggle() {
        boolean shown = mBottomContainer.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPrepareingShow();
                }
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) {
                    changeUiToClear();
                } else {
                    changeUiToPlayingShow();
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) {
                    changeUiToClear();
                } else {
                    changeUiToPauseShow();
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (shown) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
                break;
        }
    }
}
