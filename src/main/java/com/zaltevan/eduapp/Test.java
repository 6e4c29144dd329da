/*
 * Starts a live session in HtSdk with the two bound frame layouts for slides and video and a fixed
 * access token. It logs initialization failures and releases the SDK when the activity is
 * destroyed.
 */
package com.zaltevan.eduapp;

import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zaltevan.base.BaseActivity;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.LiveInListener;

public class Test extends BaseActivity {
    @BindView(R.id.ppt_layout)
    FrameLayout pptLayout;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;

    private String access_token = "YOUR_ACCESS_TOKEN";

    @Override
    protected int initContentView() {
        return R.layout.live_test;
    }

    @Override
    protected void initComponent() {
        // HtSdk comes from getInstance, so init, setLiveListener and onResume all act on one
        // shared object.
        HtSdk mHtSdk = HtSdk.getInstance();
        mHtSdk.init(pptLayout, videoLayout, access_token);
        mHtSdk.setLiveListener(new LiveInListener() {
            @Override
            public void onLaunch() {
            }

            @Override
            public void onInitFail(String msg) {
                //sdk初始化失败
                Log.i("lala", msg);
            }

            @Override
            public void onLiveStart() {
                //直播开始
            }

            @Override
            public void onLiveStop() {
                //直播结束
            }

            @Override
            public void memberForceout() {
            }

            @Override
            public void memberKick() {
            }
        });
        // Called once here, inside initComponent, after init and setLiveListener.
        mHtSdk.onResume();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onDestroy() {
        // The SDK is released before super.onDestroy runs.
        HtSdk.getInstance().onDestroy();
        super.onDestroy();
    }
}
