/*
 * Sets up the SDK in initComponent alone. It takes the shared HtSdk instance and gives it the two
 * layout containers and the intent's token. It then registers a listener in which only the init
 * failure does anything, and finally calls onResume on the SDK. The token must arrive as a string
 * extra; everything else comes from the layout.
 */
package com.zaltevan.live.huantuo;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.utils.IToast;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.LiveInListener;

/**
 * The live room: hands its board and video containers and the "token" extra to HtSdk, as the
 * SDK's Test screen does. A refused token is toasted.
 */
public class LiveNativeActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.live_test;
    }

    @Override
    protected void initComponent() {
        HtSdk htSdk = HtSdk.getInstance();
        htSdk.init(findViewById(R.id.ppt_layout), findViewById(R.id.video_layout),
                getIntent().getStringExtra("token"));
        // Only the init failure is reported; start, stop, force-out and kick are received and
        // ignored.
        htSdk.setLiveListener(new LiveInListener() {
            @Override
            public void onLaunch() {
            }

            @Override
            public void onInitFail(String msg) {
                IToast.show(LiveNativeActivity.this, msg);
            }

            @Override
            public void onLiveStart() {
            }

            @Override
            public void onLiveStop() {
            }

            @Override
            public void memberForceout() {
            }

            @Override
            public void memberKick() {
            }
        });
        // The SDK is resumed once here, after init and the listener, and not from the activity's
        // own onResume.
        htSdk.onResume();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }
}
