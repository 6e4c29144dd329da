/*
 * Keeps one shared instance that holds the host's listener and the two panels that init adds.
 * Calls are meant to go setLiveListener, init, onResume, then onDestroy. The listener field is
 * read only when the token answer arrives, so whichever listener is set at that moment hears it,
 * and with none set the answer is dropped. onDestroy clears the fields but does not cancel the
 * pending token check.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.whiteboard.view.BoardView;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's entry to the live SDK. init puts the board and video views into the host's two
 * containers and checks the access token with the vendor's init call (ApiService.initLive); the
 * answer reaches the listener on the main thread. The board is the SDK's whiteboard; the video
 * panel stands in for the vendor's video engine. Both show from onResume on.
 */
public final class HtSdk {
    private static HtSdk instance;
    private LiveInListener listener;
    private View pptView;
    private View videoView;

    /**
     * Creates the instance on first use; synchronized so two threads calling at the same time
     * cannot each create one.
     */
    public static synchronized HtSdk getInstance() {
        if (instance == null) {
            instance = new HtSdk();
        }
        return instance;
    }

    /**
     * An answer with code 0 calls onLaunch, then onLiveStart when data.liveStatus is 1, else
     * onLiveStop; any other code calls onInitFail with the answer's msg, as does a failed call.
     */
    public void init(FrameLayout ppt, FrameLayout video, String token) {
        Context context = ppt.getContext();
        ApiService.init(context);
        // Both panels start hidden and show only after onResume; calling init again adds another
        // pair to the containers, and the fields keep only the newest.
        pptView = addPanel(ppt, new BoardView(context), Color.WHITE);
        videoView = addPanel(video, new View(context), Color.BLACK);
        ApiService.initLive(token, new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                // With no listener set, the answer is dropped without being read or parsed.
                if (listener == null) {
                    return;
                }
                try {
                    JSONObject answer = new JSONObject(body.string());
                    // A missing or non-numeric code reads as -1 and counts as a failure; for
                    // example {"code":2,"msg":"bad"} calls onInitFail("bad") and nothing else.
                    if (answer.optInt("code", -1) != 0) {
                        listener.onInitFail(answer.optString("msg"));
                        return;
                    }
                    listener.onLaunch();
                    JSONObject data = answer.optJSONObject("data");
                    // A missing data object, or a liveStatus of 0 or absent, leads to onLiveStop;
                    // onLiveStart needs exactly 1.
                    if (data != null && data.optInt("liveStatus") == 1) {
                        listener.onLiveStart();
                    } else {
                        listener.onLiveStop();
                    }
                } catch (IOException | JSONException e) {
                    // A body that cannot be read or is not valid JSON also ends in onInitFail,
                    // carrying the exception's message.
                    listener.onInitFail(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the call reach the host only if a listener is set at that moment.
                if (listener != null) {
                    listener.onInitFail(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns the panel so init can keep a reference to it for onResume; the panel's visibility
     * stays INVISIBLE until onResume changes it.
     */
    private static View addPanel(FrameLayout container, View panel, int color) {
        panel.setBackgroundColor(color);
        panel.setVisibility(View.INVISIBLE);
        container.addView(panel);
        return panel;
    }

    public void setLiveListener(LiveInListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the board and video views again when the host screen resumes.
     */
    public void onResume() {
        // Both fields are set together in init and cleared together in onDestroy, so checking one
        // is enough; before init or after onDestroy this does nothing.
        if (pptView != null) {
            pptView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets go of the host screen's views and listener when that screen is destroyed.
     */
    public void onDestroy() {
        // Only the references are dropped: the panels stay in their containers, and a token answer
        // still pending then finds no listener.
        listener = null;
        pptView = null;
        videoView = null;
    }
}
