/*
 * Extends the library's standard video player so one lesson can be played in eight variants: video
 * or audio, standard or high definition, on line one or line two. The caller passes a map from a
 * type number to a URL and the starting type. Clicks on the resolution, line, video/audio and
 * speed controls map the current type to a new one and look up its URL. changeUrl then releases
 * the player and reloads the new URL at the saved position after a delay. The state-specific
 * changeUiTo* overrides show or hide the extra panels according to the mHas* flags and whether the
 * player is fullscreen. startWindowFullscreen and resolveNormalVideoShow copy that configuration
 * between the inline and fullscreen player instances.
 */
package com.zaltevan.course.video;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevan.eduapp.R;
import com.zaltevan.utils.ILog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class SpeedVideoPlayer extends StandardGSYVideoPlayer implements Const96k {

    private TextView mSwitchSize;   // 分辨率控制
    private LinearLayout layoutLeft;//左边布局
    private RelativeLayout layoutRight;//右边布局
    private ImageView mChanelImage;//线路切换Image
    private TextView mChanelText;//线路切换Text
    private ImageView mSwitchSpeed;//倍速切换Image
    private ImageView mSwitchVideo;//视频切换Image
    private ImageView mSwitchAudio;//音频切换Image
    private RelativeLayout audioLayout;//音频切换布局
    private TextView mSpeedText;//倍速切换Text
    //分辨率勾选布局
    private LinearLayout switchSizeLayout;
    private RadioGroup radioGroup;//分辨率勾选
    //单个倍速切换布局
    private LinearLayout layoutSpeed;
    private TextView textSpeed;//调整倍速
    private ImageView imageSpeed;//调整倍速

    /**
     * Feature flags read by the changeUiTo* overrides to decide which extra controls appear. They
     * are also copied to and from the fullscreen player, so a flag set on one instance carries
     * over to the other.
     */
    private boolean mHasSwitchSize = true;  // 是否有分辨率控制
    private boolean mHasChanel = true;      // 是否有线路控制
    private boolean mHasSpeed = true;       // 是否有倍速控制
    private boolean mHasTypeSWitch = true;  // 是否有视频类型控制
    /**
     * Set when the speed button on the right panel is clicked. changeRightUi uses it to highlight
     * the speed icon instead of the video or audio icon, and changeToVideo/changeToAudio reset it
     * to false after restoring speed 1.
     */
    private boolean isSpeedState = false;  //  是否有倍速播放状态
    /**
     * Shared by every changeUrl call. Its pending callbacks are cleared in onDetachedFromWindow.
     */
    private final Handler mReloadHandler = new Handler(); // changeUrl's delayed reload
    /**
     * Key into mUrlMap and the selector for every label and icon in this class. The switch
     * statements group it this way: 0-3 video and 4-7 audio; even standard and odd high; 0, 1, 4,
     * 5 on line one and 2, 3, 6, 7 on line two.
     */
    private int mType = 0;                  // 默认播放的类型 0=线路1标清视频  1=线路1高清视频  2=线路2标清视频  3=线路2高清视频 4=线路1标清音频 5=线路1高清音频 6=线路2标清音频 7=线路2高清音频
    /**
     * Keyed by the same numbers as mType. A missing or empty entry makes a switch log "url is
     * null" and leaves mType unchanged.
     */
    private Map<Integer, String> mUrlMap = new HashMap<>(); // 视频播放链接集合
    /**
     * Set to the caller's value by setUp(Map, ...). changeToVideo and changeToAudio overwrite it
     * with "VIDEO" or "AUDIO" before the URL lookup, so it changes even when the switch is then
     * abandoned.
     */
    private String fileType ;//资源类型 【音频 / 视频】

    //是否有分辨率
    public void setHasSwitchSize(boolean hasSwitchSize ){
        this.mHasSwitchSize = hasSwitchSize;
    }

    //是否有线路
    public void setHasChanel(boolean hasChanel ){
        this.mHasChanel = hasChanel;
    }

    //是否有速度
    public void setHasSpeed(boolean hasSpeed ){
        this.mHasSpeed = hasSpeed;
    }

    //是否有类型切换
    public void setHasTypeSWitch(boolean hasTypeSWitch ){
        this.mHasTypeSWitch = hasTypeSWitch;
    }

    public boolean getIsSpeedState(){return isSpeedState;}

    public String getFileType(){return fileType;}

    //是否有倍速状态
    public void setIsSpeedState(boolean isSpeedState ){
        this.isSpeedState = isSpeedState;
    }
    //播放视频类型 具体请参见Const96k
    public void setType(int type ){
        // Only stores the value. Labels and icons follow it once initView (or one of the change*Ui
        // methods) runs again, as startWindowFullscreen does after copying it.
        this.mType = type;
    }

    //视频播放地址集合
    public void setUrlMap(Map<Integer, String> urlMap ){
        this.mUrlMap = urlMap;
    }

    public boolean ismHasSwitchSize() {
        return mHasSwitchSize;
    }

    public boolean ismHasChanel() {
        return mHasChanel;
    }

    public boolean ismHasSpeed() {
        return mHasSpeed;
    }

    public boolean ismHasTypeSWitch() {
        return mHasTypeSWitch;
    }

    public int getType() {
        return mType;
    }

    public Map<Integer, String> getUrlMap() {
        return mUrlMap;
    }

    /**
     * Stores the map and file type, then delegates to the single-URL setUp with the entry for the
     * current mType. So setType must be called first if the default type 0 is not wanted. For
     * example, with mType 5, url.get(5) is played.
     */
    public boolean setUp(Map<Integer, String> url, boolean cacheWithPlay, String type, Object... objects) {
        mUrlMap   = url;
        fileType = type;
        // The map is dereferenced here, so a null map throws before any playback setup happens.
        ILog.i(url.get(mType)+"---------URL列表");
        return setUp(url.get(mType), cacheWithPlay, objects);
    }

    public SpeedVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SpeedVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_speed_video_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        initView();

    }

    /**
     * Binds the extra views, refreshes all labels from mType and isSpeedState, and installs the
     * click listeners. The fullscreen hand-off methods call it again on an already built instance
     * to re-apply the copied state.
     */
    private void initView() {
        //分辨率标清、高清切换字体
        mSwitchSize = findViewById(R.id.switchSize);
        //线路切换布局
        layoutLeft = findViewById(R.id.layout_left);
        //线路切换按钮
        mChanelImage = findViewById(R.id.chanel_image);
        //线路切换字体
        mChanelText = findViewById(R.id.chanel_text);
        //播放模式布局
        layoutRight = findViewById(R.id.layout_right);
        //倍速切换按钮
        mSwitchSpeed = findViewById(R.id.switch_speed);
        //视频模式切换按钮
        mSwitchVideo = findViewById(R.id.switch_video);
        //音频切换按钮
        mSwitchAudio = findViewById(R.id.switch_audio);
        //倍速调整字体
        mSpeedText = findViewById(R.id.speed_text);
        //单个倍速布局
        layoutSpeed = findViewById(R.id.layout_speed);
        //单个调整倍速text
        textSpeed = findViewById(R.id.text_speed);
        //单个调整倍速imageView
        imageSpeed = findViewById(R.id.image_speed);

        //进入全屏按钮图标
        setEnlargeImageRes(R.drawable.iv_media_quanping);
        //退出全屏按钮图标
        setShrinkImageRes(R.drawable.iv_media_esc);

        //分辨率勾选布局
        switchSizeLayout = findViewById(R.id.switchSize_layout);
        radioGroup = findViewById(R.id.radio_group);

        //音频布局
        audioLayout = findViewById(R.id.audio_layout);

        // The three refreshes set the line label, the right-panel icons and audio overlay, and the
        // resolution label, each from mType alone.
        changeChanelUi();
        changeRightUi();
        changeBottomUi();

        // Formats the current mSpeed with one decimal, e.g. 1.0f shows as "倍速 1.0 X". Both speed
        // labels get the same text.
        String speed = String.format("%s %.1f %s", "倍速", mSpeed, "X");
        mSpeedText.setText(speed);
        textSpeed.setText(speed);

        //设置点击事件
        addOnClick();
    }
    //重设线路切换ui
    private void changeChanelUi(){
        // Types outside 0..7 match no case and leave the label as it was.
        switch (mType){
            //线路一的视频、音频
            case 0:
            case 1:
            case 4:
            case 5:
                //线路按钮置为1
                mChanelText.setText("线路一");
                break;
            //线路二的视频、音频
            case 2:
            case 3:
            case 6:
            case 7:
                //线路按钮置为2
                mChanelText.setText("线路二");
                break;
        }
    }

    //重设右边UI
    private void changeRightUi(){
        // In video types the audio overlay is hidden and the video icon is highlighted unless
        // speed state is on. In audio types the overlay is shown and the audio icon is highlighted
        // unless speed state is on, in which case the speed icon takes the highlight.
        switch (mType){
            case 0:
            case 1:
            case 2:
            case 3:
                //设置视频和倍速按钮
                if (isSpeedState) {
                    mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_pre);
                } else {
                    mSwitchVideo.setImageResource(R.drawable.player_video_pre);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
                }
                mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                audioLayout.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                //设置音频和倍速按钮
                if (isSpeedState) {
                    mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_pre);
                } else {
                    mSwitchAudio.setImageResource(R.drawable.player_audio_pre);
                    mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);
                }
                mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                audioLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    //重设底部UI
    private void changeBottomUi(){
        // Even types are labelled standard ("标清") and odd types high ("高清"). This matches the
        // pairing used by changeToHigh and changeToLow.
        switch (mType){
            //标清
            case 0:
            case 2:
            case 4:
            case 6:
                mSwitchSize.setText("标清");
                break;
            //高清
            case 1:
            case 3:
            case 5:
            case 7:
                mSwitchSize.setText("高清");
                break;
        }
    }

    //设置点击事件
    private void addOnClick(){
        //切换标清或者高清
        mSwitchSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click on the resolution label toggles the chooser panel. hideAllWidget also
                // closes it.
                if(switchSizeLayout.getVisibility()==GONE) {
                    switchSizeLayout.setVisibility(View.VISIBLE);
                }else{
                    switchSizeLayout.setVisibility(GONE);
                }
            }
        });
        //标清高清之间切换
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // The chooser closes as soon as a choice is made, before the possibly failing
                // switch. Ids other than the two buttons do nothing.
                switchSizeLayout.setVisibility(GONE);
                switch (checkedId) {
                    case R.id.high_btn:
                        changeToHigh();
                        break;
                    case R.id.low_btn:
                        changeToLow();
                        break;
                }
            }
        });
        //视频模式切换
        mSwitchVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeToVideo();
            }
        });

        //音频模式切换
        mSwitchAudio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeToAudio();
            }
        });

        //线路切换
        mChanelImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeChanel();
            }
        });

        //倍速切换
        mSwitchSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps the speed up by 0.2 per click and wraps back to 1 once it is 2 or more.
                // From 1.0 the displayed values go 1.2, 1.4, 1.6, 1.8, 2.0, then back to 1.0. The
                // value is a float, so the label's %.1f rounding hides accumulated error.
                if(mSpeed>=2) {
                    mSpeed = 1;
                }else{
                    mSpeed+=0.2f;
                }
                setSpeed(mSpeed);
                String speed = String.format("%s %.1f %s","倍速",mSpeed,"X");
                mSpeedText.setText(speed);
                mSwitchSpeed.setImageResource(R.drawable.player_speed_pre);//图片变色勾选
                mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                // Marks speed state so later changeRightUi calls keep the speed icon highlighted
                // and the next video/audio click restores speed 1.
                isSpeedState = true;
            }
        });
        //单个倍速切换
        imageSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cycling as the right-panel speed button, used when type switching is off
                // and only layoutSpeed is shown. It only updates textSpeed and does not touch
                // isSpeedState or the icons.
                if(mSpeed>=2) {
                    mSpeed = 1;
                }else{
                    mSpeed+=0.2f;
                }
                setSpeed(mSpeed);
                String speed = String.format("%s %.1f %s","倍速",mSpeed,"X");
                textSpeed.setText(speed);
            }

        });
    }
    //标清转高清
    private void changeToHigh(){
        // Maps each standard type to its high counterpart on the same line and medium (0→1, 2→3,
        // 4→5, 6→7). Odd types stay unchanged, so nothing happens when already in high definition.
        int changeType = mType;
        switch (mType){
            case 0:
                //线路一标清切换高清
                changeType = 1;
                break;
            case 2:
                //线路二标清切换高清
                changeType = 3;
                break;
            case 4:
                //线路一音频切换高清
                changeType = 5;
                break;
            case 6:
                //线路二音频切换高清
                changeType = 7;
                break;
        }
        // mType and the label change only when the target URL exists. changeUrl reloads
        // asynchronously, so mType already holds the new type during the 500 ms delay.
        if(changeType != mType){
            String url = mUrlMap.get(changeType);
            if(TextUtils.isEmpty(url)) {
                Debuger.printfLog("url is null");
            }else {
                //切换地址
                changeUrl(url);
                //切换类型
                mType = changeType;
                mSwitchSize.setText("高清");
            }
        }
    }

    //高清转标清
    private void changeToLow(){
        // Mirror of changeToHigh: 1→0, 3→2, 5→4, 7→6. Even types are left as they are.
        int changeType = mType;
        switch (mType){
            //线路一高清切换标清
            case 1:
                changeType = 0;
                break;
            //线路二高清切换标清
            case 3:
                changeType = 2;
                break;
            //线路一高清音频切换标清
            case 5:
                changeType = 4;
                break;
            //线路二高清音频切换标清
            case 7:
                changeType = 6;
                break;
        }
        if(changeType != mType){
            String url = mUrlMap.get(changeType);
            if(TextUtils.isEmpty(url)) {
                Debuger.printfLog("url is null");
            }else {
                //切换地址
                changeUrl(url);
                //切换类型
                mType = changeType;
                mSwitchSize.setText("标清");
            }
        }
    }

    //视频模式切换
    private void changeToVideo(){
        // Maps audio types to the video type with the same line and resolution (4→0, 5→1, 6→2,
        // 7→3). Video types are unchanged, so a click while on video only clears speed state and
        // refreshes the speed label.
        fileType="VIDEO";
        int changeType = mType;
        switch (mType){
            //线路一音频切换视频标清
            case 4:
                changeType = 0;
                break;
            //线路一音频切换视频高清
            case 5:
                changeType = 1;
                break;
            //线路二音频切换视频标清
            case 6:
                changeType = 2;
                break;
            //线路二音频切换视频高清
            case 7:
                changeType = 3;
                break;
    
        }
        // Speed state is cleared and playback speed set to 1 before any URL change. This happens
        // even when the target URL turns out to be missing.
        if(isSpeedState){ //如果切换之前处为倍速状态，需要先恢复正常
            setSpeed(1);
            isSpeedState= false;
            mSwitchVideo.setImageResource(R.drawable.player_video_pre);//图片变色勾选
            mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
        }
        // The speed icon is un-highlighted and the label is rebuilt from mSpeed on every click,
        // whether or not the type changes.
        mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);//图片变色取消勾选
        String speed = String.format("%s %.1f %s","倍速",mSpeed,"X");//将原有速度写回
        mSpeedText.setText(speed);
        // On success the overlay used for audio is hidden and the video icon highlighted. On a
        // missing URL the icons keep whatever the speed-state branch set.
        if(changeType != mType){
            String url = mUrlMap.get(changeType);
            if(TextUtils.isEmpty(url)) {
                Debuger.printfLog("url is null");
            }else {
                //切换地址
                changeUrl(url);
                //切换类型
                mType = changeType;
                mSwitchVideo.setImageResource(R.drawable.player_video_pre);//图片变色勾选
                mSwitchAudio.setImageResource(R.drawable.player_audio_nor);
                audioLayout.setVisibility(View.GONE);
            }
        }
    }
    //音频模式切换
    private void changeToAudio(){
        // Inverse of changeToVideo: 0→4, 1→5, 2→6, 3→7. Audio types are unchanged.
        fileType="AUDIO";
        int changeType = mType;
        switch (mType){
            //线路一视频标清切换音频
            case 0:
                changeType = 4;
                break;
            //线路一视频高清切换音频
            case 1:
                changeType = 5;
                break;
            //线路二视频标清切换音频
            case 2:
                changeType = 6;
                break;
            //线路二视频高清切换音频
            case 3:
                changeType = 7;
                break;

        }
        // Same speed reset as in changeToVideo, but the audio icon is the one highlighted.
        if(isSpeedState){  //如果切换之前处为倍速状态，需要先恢复正常
            setSpeed(1);
            isSpeedState= false;
            mSwitchAudio.setImageResource(R.drawable.player_audio_pre);//图片变色勾选
            mSwitchVideo.setImageResource(R.drawable.player_video_nor);
        }
        mSwitchSpeed.setImageResource(R.drawable.player_speed_nor);//图片变色取消勾选
        String speed = String.format("%s %.1f %s","倍速",mSpeed,"X");//将原有速度写回
        mSpeedText.setText(speed);
        // On success the audio overlay is shown over the video area. On a missing URL only
        // fileType and the speed controls have changed.
        if(changeType != mType){
            String url = mUrlMap.get(changeType);
            if(TextUtils.isEmpty(url)) {
                Debuger.printfLog("url is null");
            }else {
                //切换地址
                changeUrl(url);
                //切换类型
                mType = changeType;
                mSwitchAudio.setImageResource(R.drawable.player_audio_pre);//图片变色勾选
                mSwitchVideo.setImageResource(R.drawable.player_video_nor);
                audioLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //线路切换
    private void changeChanel(){
        // Swaps the line while keeping medium and resolution: 0↔2, 1↔3, 4↔6, 5↔7. For a type
        // outside 0..7, changeType stays mType.
        int changeType = mType;
        switch (mType){
            //线路一标清切换线路二标清
            case 0:
                changeType = 2;
                break;
            //线路一高清切换线路二高清
            case 1:
                changeType = 3;
                break;
            //线路二标清切换线路一标清
            case 2:
                changeType = 0;
                break;
            //线路二高清切换线路一高清
            case 3:
                changeType = 1;
                break;
            //线路一音频切换线路二音频
            case 4:
                changeType = 6;
                break;
            //线路一高清音频切换线路二高清音频
            case 5:
                changeType = 7;
                break;
            //线路二音频切换线路一音频
            case 6:
                changeType = 4;
                break;
            //线路二高清音频切换线路一高清音频
            case 7:
                changeType = 5;
                break;
        }
            // There is no same-type check here, so the URL for changeType is always looked up and,
            // when present, reloaded. Only the line label is refreshed afterwards, since medium
            // and resolution are unchanged.
            String url = mUrlMap.get(changeType);
            if(TextUtils.isEmpty(url)) {
                Debuger.printfLog("url is null");
            }else {
                //切换地址
                changeUrl(url);
                //切换类型
                mType = changeType;
                //切换结果UI重新设定
                changeChanelUi();
            }
    }

    /**
     * Pauses, remembers the position, tears down the current media player and hides the controls.
     * It then posts a reload of the new URL that resumes from the saved position. The URL must be
     * non-empty; every caller checks it with TextUtils.isEmpty first.
     */
    private void changeUrl(final String url) {
        onVideoPause();
        // 记住切换的位置
        final long currentPosition = mCurrentPosition;
        // The position is read before the player is released, because mCurrentPosition is what the
        // delayed task seeks to.
        GSYVideoManager.instance().releaseMediaPlayer();
        cancelProgressTimer();
        hideAllWidget();

        // The Handler is bound to the looper of the thread that built the player, normally the UI
        // thread. A reload still pending when the player leaves the window is dropped.
        mReloadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reload reuses the cache flag, cache path and extra objects from the previous
                // setUp, so only the URL changes. setSeekOnStart must come before startPlayLogic
                // for the seek to apply to this start.
                setUp(url, mCache, mCachePath, mObjects);
                setSeekOnStart(currentPosition);
                startPlayLogic();
                // The timer is cancelled and widgets hidden again after starting, so the controls
                // stay hidden until the user taps, as they were during the switch.
                cancelProgressTimer();
                hideAllWidget();
            }
        }, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending callback and message of this handler, so a reload
        // still waiting after detach never runs on a view that has left the window.
        mReloadHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The parent returns the new fullscreen instance, which is built from this layout and so
        // is cast to this class. Its flags, type, URL map and speed state are copied in, then
        // initView re-applies labels and listeners on it.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            SpeedVideoPlayer sampleVideo = (SpeedVideoPlayer) gsyBaseVideoPlayer;
            sampleVideo.setHasSpeed(mHasSpeed);
            sampleVideo.setHasTypeSWitch(mHasTypeSWitch);
            sampleVideo.setHasChanel(mHasChanel);
            sampleVideo.setHasSwitchSize(mHasSwitchSize);
            sampleVideo.setType(mType);
            sampleVideo.setUrlMap(mUrlMap);
            sampleVideo.setIsSpeedState(isSpeedState);
            sampleVideo.initView();
            // Toggles the control overlay on the new fullscreen instance so it starts in a
            // consistent visible/hidden state.
            sampleVideo.onClickUiToggle();
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Runs when leaving fullscreen. gsyVideoPlayer is the fullscreen instance, so any type,
        // line or speed change made there is copied back into this inline player, including
        // mSpeed, before initView refreshes its labels.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            SpeedVideoPlayer sampleVideo = (SpeedVideoPlayer) gsyVideoPlayer;
            setHasSpeed(sampleVideo.ismHasSpeed());
            setHasTypeSWitch(sampleVideo.ismHasTypeSWitch());
            setHasChanel(sampleVideo.ismHasChanel());
            setHasSwitchSize(sampleVideo.ismHasSwitchSize());
            setType(sampleVideo.getType());
            setUrlMap(sampleVideo.getUrlMap());
            setIsSpeedState(sampleVideo.getIsSpeedState());
            mSpeed = sampleVideo.mSpeed;
            initView();
        }
    }

    //正常
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // In the normal (idle) state none of the extra panels are shown.
        layoutRight.setVisibility(GONE);
        layoutLeft.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    @Override
    protected void changeUiToPrepareingShow() {
        super.changeUiToPrepareingShow();
        // The resolution label appears only in fullscreen and only when enabled. The line panel is
        // hidden while preparing.
        mSwitchSize.setVisibility(isIfCurrentIsFullscreen() && mHasSwitchSize ? View.VISIBLE : View.GONE);

        //准备中显示不需要线路切换
        layoutLeft.setVisibility(GONE);
        //倍速切换
        if(mHasTypeSWitch) {
            // With type switching on, the right panel carries the speed button and label;
            // otherwise the single layoutSpeed is shown in its place. The two are never visible
            // together.
            layoutRight.setVisibility(View.VISIBLE);
            mSwitchSpeed.setVisibility(mHasSpeed ? View.VISIBLE : GONE);
            mSpeedText.setVisibility(mHasSpeed ? View.VISIBLE : GONE);
            layoutSpeed.setVisibility(GONE);
        }else{
            layoutRight.setVisibility(GONE);
            layoutSpeed.setVisibility(mHasSpeed? View.VISIBLE : GONE);
        }
        // Icons and the audio overlay are refreshed from mType here, so the overlay matches the
        // medium before playback starts.
        changeRightUi();
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        // When the preparing overlay is cleared, all extra panels hide with it.
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }
    //播放中
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Playing is the only state in which the line panel can appear, and then only in
        // fullscreen with mHasChanel set.
        mSwitchSize.setVisibility(isIfCurrentIsFullscreen() && mHasSwitchSize ? View.VISIBLE : View.GONE);
        //播放中UI改变
        layoutLeft.setVisibility(isIfCurrentIsFullscreen() && mHasChanel ? View.VISIBLE : GONE);
        // Same right-panel or single-speed choice as while preparing.
        if(mHasTypeSWitch) {
            layoutRight.setVisibility(View.VISIBLE);
            mSwitchSpeed.setVisibility(mHasSpeed ? View.VISIBLE : GONE);
            mSpeedText.setVisibility(mHasSpeed ? View.VISIBLE : GONE);
            layoutSpeed.setVisibility(GONE);
        }else{
            layoutRight.setVisibility(GONE);
            layoutSpeed.setVisibility(mHasSpeed? View.VISIBLE : GONE);
        }
    }

    //暂停中
    @Override
    protected void changeUiToPauseShow() {
        // Paused: the line panel is hidden and the speed controls stay available under the same
        // choice.
        super.changeUiToPauseShow();
        //暂停中UI改变
        layoutLeft.setVisibility(GONE);
        if(mHasTypeSWitch) {
            layoutRight.setVisibility(View.VISIBLE);
            mSwitchSpeed.setVisibility(mHasSpeed ? View.VISIBLE : GONE);
            mSpeedText.setVisibility(mHasSpeed ? View.VISIBLE : GONE);
            layoutSpeed.setVisibility(GONE);
        }else{
            layoutRight.setVisibility(GONE);
            layoutSpeed.setVisibility(mHasSpeed? View.VISIBLE : GONE);
        }
    }

    //缓冲中
    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        // Buffering with controls shown: the line panel is hidden and the speed controls follow
        // mHasTypeSWitch and mHasSpeed.
        layoutLeft.setVisibility(GONE);
        if(mHasTypeSWitch) {
            layoutRight.setVisibility(View.VISIBLE);
            mSwitchSpeed.setVisibility(mHasSpeed ? View.VISIBLE : GONE);
            mSpeedText.setVisibility(mHasSpeed ? View.VISIBLE : GONE);
            layoutSpeed.setVisibility(GONE);
        }else{
            layoutRight.setVisibility(GONE);
            layoutSpeed.setVisibility(mHasSpeed? View.VISIBLE : GONE);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        // Clearing the buffering overlay hides all extra panels.
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    //其余状态隐藏全部
    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        // Any other clear state hides the extra panels too.
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
        // On completion the audio overlay is also hidden, unlike in the other clear states.
        audioLayout.setVisibility(GONE);
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
        // The completion-clear state hides the audio overlay as well.
        audioLayout.setVisibility(GONE);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        //线路切换UI 右边UI 倍速UI
        layoutLeft.setVisibility(GONE);
        // In the error state all extra panels are hidden.
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
    }

    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) mStartButton;
        // The pause icon is shown only while playing. Error and every other state show the play
        // icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.video_click_pause_selector);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        } else {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        }
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // Runs on every auto-hide and from changeUrl, so the resolution chooser is closed along
        // with the panels.
        layoutLeft.setVisibility(GONE);
        layoutRight.setVisibility(GONE);
        layoutSpeed.setVisibility(GONE);
        switchSizeLayout.setVisibility(GONE);
    }

}
