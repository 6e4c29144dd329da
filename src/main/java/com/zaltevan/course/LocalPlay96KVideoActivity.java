/*
 * Plays a locally stored course media file in a full-screen player that keeps the screen on. The
 * file name comes from the last path segment of the "url" intent extra. initComponent reads that
 * name, binds the player view, and configures the player. The player asks the MediaServer SDK to
 * prepare the cached file asynchronously and starts playback only when the SDK calls back with a
 * playable url. Lifecycle hooks pause the shared GSYVideoManager and release all players and the
 * orientation listener.
 */
package com.zaltevan.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.koo96.sdk.MediaServer;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.course.video.Const96k;
import com.zaltevan.course.video.SpeedVideoPlayer;
import com.zaltevan.eduapp.R;
import com.zaltevan.utils.FileUtil;
import com.zaltevan.utils.IToast;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LocalPlay96KVideoActivity extends BaseActivity implements Const96k {
    private String url;
    private String name;
    private OrientationUtils orientationUtils;
    private SpeedVideoPlayer mVideoPlayer;
    /**
     * Maps a Const96k quality type to the playable url returned by the SDK; setUp receives the
     * whole map.
     */
    private Map<Integer, String> mUrlMap = new HashMap<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//应用运行时，保持屏幕高亮，不锁屏
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int initContentView() {
        return R.layout.activity_local_play_96k;
    }
    @Override
    protected void initComponent() {
        // Order matters: getUrlFromSdk, called from initVideoPlayer, uses both url and
        // mVideoPlayer, so the extras must be read and the view found first.
        getIntentManage();
        mVideoPlayer = findViewById(R.id.videoPlayer);
        initVideoPlayer();
    }

    private void getIntentManage() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("name");
        // Keeps only the file name: a url of "a/b/c.mp4" splits into ["a","b","c.mp4"], and url
        // becomes "c.mp4"; a value with no slash is kept whole.
        String[] split = url.split("/");
        url = split[split.length - 1];
    }

    /**
     * 初始化视频播放器
     */
    private void initVideoPlayer() {
        //===96课堂
        getUrlFromSdk();
        //设置显示比例
        GSYVideoType.setShowType(4);
        //设置旋转
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        // Auto-rotation is turned off, and the full-screen button is hidden further down as well.
        orientationUtils.setEnable(false);
        //是否可以滑动调整
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.setHasSwitchSize(false);
        mVideoPlayer.setHasChanel(false);
        mVideoPlayer.setHasTypeSWitch(false);
        //设置返回键
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orientationUtils.resolveByClick();
        //隐藏全屏按钮
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    /**
     * 从SDK里取出本地文件的播放url
     */
    private void getUrlFromSdk() {
        // The file is expected in the app's disk cache under the shanglvzhinanzhen96K folder,
        // joined to the file name kept from the intent.
        String basePath = FileUtil.getDiskCacheDir(this, "shanglvzhinanzhen96K");
        String path = basePath + "/" + url;
        if ("VIDEO".equals("VIDEO")){
            mVideoPlayer.setType(VIDEO_ONE_HIGH);
            // Preparation is asynchronous: setUp and startPlayLogic run only inside
            // onPrepared(String), after the SDK's url has been stored under VIDEO_ONE_HIGH; on
            // failure a toast is shown and nothing plays.
            MediaServer.prepareLocalFileAsync(path, 2, 10,new MediaServer.OnPreparedListener() {
                @Override
                public void onPrepared(String url) {
                    mUrlMap.put(VIDEO_ONE_HIGH, url);
                    mVideoPlayer.setUp(mUrlMap, false, "VIDEO", name);
                    mVideoPlayer.startPlayLogic();
                }

                @Override
                public void onError() {
                    IToast.show(LocalPlay96KVideoActivity.this, "加载失败");
                }

                @Override
                public void onPrepared(JSONObject arg0) {

                }
            });
        }else{
            mVideoPlayer.setType(AUDIO_ONE_HIGH);
            MediaServer.prepareLocalFileAsync(path, 3, 10,new MediaServer.OnPreparedListener() {
                @Override
                public void onPrepared(String url) {
                    mUrlMap.put(AUDIO_ONE_LOW, url);
                    mVideoPlayer.setUp(mUrlMap, false, name);
                    mVideoPlayer.startPlayLogic();
                }

                @Override
                public void onError() {
                    IToast.show(LocalPlay96KVideoActivity.this, "加载失败");
                }

                @Override
                public void onPrepared(JSONObject arg0) {

                }
            });
        }

    }
    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player manager whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        // orientationUtils is only created in initVideoPlayer, so it may still be null if
        // initialization never reached that point.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
