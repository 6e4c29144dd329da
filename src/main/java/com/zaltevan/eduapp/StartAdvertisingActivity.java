/*
 * Shows the advertising picture with a countdown, then opens MainActivity when the count ends or
 * when the user taps the timer. The picture comes from the saved file when StartActvity marked it
 * current through isOld, and otherwise from the network URL. A Handler drives one tick per second
 * until the count reaches zero.
 */
package com.zaltevan.eduapp;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.FileUtil;
import com.zaltevan.utils.GlideUtil;

import java.io.File;

public class StartAdvertisingActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Static, so its value outlives an instance; initData resets it to 4 each time.
     */
    static int countdown = 4;
    private Handler handler;

    @Override
    protected int initContentView() {
        return R.layout.activity_start_advertising;
    }

    @Override
    protected void initComponent() {
        String savePath = FileUtil.getDiskCacheDir(StartAdvertisingActivity.this, "/longtuAdvertising");
        // The extra holds the relative path that StartActvity also appends to IMAGE_NET.
        String imageUrl = Address.IMAGE_NET + getIntent().getStringExtra("imageUrl");
        File filePic = new File(savePath + "/advertising.png");
        // Falls back to the network URL while the saved file is not this ad's picture (isOld false),
        // for example before its download has finished.
        if (filePic.exists() && getIntent().getBooleanExtra("isOld", false)) {
            GlideUtil.loadAdvertising(this, savePath + "/advertising.png", ivBg);
        } else {
            GlideUtil.loadAdvertising(this, imageUrl, ivBg);
        }
    }

    @Override
    protected void initData() {
        //每次打开都重新开始倒计时
        countdown = 4;
        handler = new Handler();
        // Trace from 4: ticks at 1 s, 2 s, 3 s and 4 s show 3, 2, 1 and 0. The tick at 5 s finds 0
        // and opens MainActivity, so the screen lasts about five seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countdown > 0) {
                    countdown--;
                    tvTime.setText("跳转" + countdown);
                    handler.postDelayed(this, 1000);
                } else {
                    openActivity(MainActivity.class);
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.tv_time)
    public void onClick() {
        openActivity(MainActivity.class);
        // Clears pending ticks so the countdown does not open MainActivity a second time.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown if the activity is destroyed early, so no tick touches tvTime
        // afterwards.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
