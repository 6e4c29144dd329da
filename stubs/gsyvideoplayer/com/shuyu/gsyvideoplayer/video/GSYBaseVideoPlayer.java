// Stands in for GSYVideoPlayer 1.x (com.shuyu:gsyVideoPlayer-java, not served by Maven Central).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the player views: a FrameLayout that holds the layout named by getLayoutId(), shown in
 * place or as the full-screen copy.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    /** True for the copy that startWindowFullscreen lays over the activity's content. */
    protected boolean mIfCurrentIsFullscreen;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLayoutId();

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }
}
