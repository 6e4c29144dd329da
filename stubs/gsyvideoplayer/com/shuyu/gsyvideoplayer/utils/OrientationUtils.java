// Stands in for GSYVideoPlayer 1.x (com.shuyu:gsyVideoPlayer-java, not served by Maven Central).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

/**
 * Turns the player's activity between portrait and landscape: on resolveByClick, and while
 * enabled (as it is from the start) when the device is turned.
 */
public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private int mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int angle) {
                if (angle == ORIENTATION_UNKNOWN) {
                    return;
                }
                // 0 = upright, 1 = top to the right, 3 = top to the left; upside down is ignored.
                int quarter = (angle + 45) / 90 % 4;
                if (quarter == 0) {
                    turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (quarter == 1) {
                    turn(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (quarter == 3) {
                    turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
        mListener.enable();
    }

    private void turn(int orientation) {
        if (orientation != mOrientation) {
            mOrientation = orientation;
            mActivity.setRequestedOrientation(orientation);
        }
    }

    public void setEnable(boolean enable) {
        if (enable) {
            mListener.enable();
        } else {
            mListener.disable();
        }
    }

    /** Portrait becomes landscape, landscape becomes portrait. */
    public void resolveByClick() {
        turn(mOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void releaseListener() {
        mListener.disable();
    }
}
