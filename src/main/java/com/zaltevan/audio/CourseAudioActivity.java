/*
 * Plays a course's downloaded audio lessons through LessonService, which the screen both starts
 * and binds. initComponent reads the lesson details from the launching intent and collects the
 * course's AUDIO downloads into playlist, finding the current lesson's index there. initData asks
 * MediaServer to resolve a local file into a playable address and hands that address and index to
 * the service. Button presses and seek-bar releases call the bound MyAudioService. Lesson and
 * String events received over EventBus on the main thread drive the times, buttons, title and
 * spinning cover. A broadcast receiver pauses or resumes playback around headphone and phone-call
 * events, and onDestroy undoes all of this setup.
 */
package com.zaltevan.audio;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.MediaServer;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.course.download.DownloadingActivity;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.eduapp.R;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.FileUtil;
import com.zaltevan.utils.GlideUtil;
import com.zaltevan.utils.ILog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CourseAudioActivity extends BaseActivity {

    @BindView(R.id.audioPlay_back)
    ImageView audioPlayBack;
    @BindView(R.id.audioPlay_title)
    TextView audioPlayTitle;
    @BindView(R.id.audioPlay_playNum)
    TextView audioPlayPlayNum;
    @BindView(R.id.audioPlay_teacherName)
    TextView audioPlayTeacherName;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.audioPlay_spinImage)
    ImageView audioPlaySpinImage;
    @BindView(R.id.audioPlay_spinImage_two)
    ImageView img_two;
    @BindView(R.id.audioPlay_info)
    TextView audioPlayInfo;
    @BindView(R.id.audioPlay_currentTime)
    TextView currentTime;
    @BindView(R.id.audioPlay_seekTitle)
    TextView audioPlaySeekTitle;
    @BindView(R.id.audioPlay_totalTime)
    TextView totalTime;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.seekbarLayout)
    RelativeLayout seekbarLayout;
    @BindView(R.id.audioPlay_playlast)
    ImageView audioPlayPlaylast;
    @BindView(R.id.audioPlay_playBtn)
    ImageView playBtn;
    @BindView(R.id.audioPlay_pauseBtn)
    ImageView pauseBtn;
    @BindView(R.id.audioPlay_playnext)
    ImageView audioPlayPlaynext;
    @BindView(R.id.audioPlay_share)
    LinearLayout audioPlayShare;
    @BindView(R.id.audioPlay_discuss)
    LinearLayout audioPlayDiscuss;
    @BindView(R.id.audioPlay_download)
    LinearLayout audioPlayDownload;
    @BindView(R.id.audioPlay_list)
    LinearLayout audioPlayList;
    @BindView(R.id.audio_play_lin)
    LinearLayout audioPlayLin;

    /**
     * Kept so that onDestroy can unbind the same connection object passed to bindService.
     */
    private MyConn conn;
    /**
     * Null until MyConn.onServiceConnected runs, so every call through it is guarded or skipped
     * before then.
     */
    private MyAudioService iservice;
    /**
     * Static, so it is shared by every instance of this screen. 0 makes the play button call
     * callPlayMusic; 1 is set after a pause so the button calls callResumeMusic instead.
     */
    private static int playerState = 0;
    /**
     * Replaced by each startAnimation call and reused by the PLAYSTATE event to restart the spin
     * after a pause.
     */
    private Animation animation;
    private String audioUrl;


    /**
     * Written by the MediaServer callback in parseOfflineUrl and read by startBackService as the
     * address sent to the service.
     */
    private String urlOffline;
    /**
     * Remembered from the latest Lesson event so that the seek-bar reset can still show the total
     * time.
     */
    private int courseId, allDuration;
    private String downAudioImg, downAudioTeacher;
    /**
     * offlinePositon is an index into playlist. NEXT and LAST events move it by one, and it
     * must stay inside that list.
     */
    private int downAudioCount, offlinePositon;


    private String parseurl;
    private String downAudioName;
    private List<DownloadInfo> downloadInfoList;
    private List<OwnDownloadInfo> ownDownloadInfoList;
    /**
     * Every AUDIO entry from all chapters of the course, flattened in chapter order;
     * offlinePositon indexes into it.
     */
    private List<OwnDownloadInfo> playlist;
    /**
     * Null until the first phone-state broadcast arrives, which creates and registers it;
     * onDestroy removes it only if it exists.
     */
    private PhoneStateListener phoneStateListener;


    @Override
    protected int initContentView() {
        return R.layout.act_audio_play;
    }

    @Override
    protected void initComponent() {
        // Paired with the unregister in onDestroy. It lets the @Subscribe methods below receive
        // Lesson and String events.
        EventBus.getDefault().register(this);//EventBus注册

        registerHeadsetPlugReceiver();

        audioUrl = getIntent().getStringExtra("downAudioUrl");
        downAudioName = getIntent().getStringExtra("downAudioName");
        downAudioImg = getIntent().getStringExtra("downAudioImg");
        downAudioTeacher = getIntent().getStringExtra("downAudioTeacher");
        // Missing extras default to 0 for the count and the course id.
        downAudioCount = getIntent().getIntExtra("downAudioCount", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        playlist = new ArrayList<OwnDownloadInfo>();

        // Must run after audioUrl and courseId are read, because it selects downloads by courseId
        // and matches audioUrl to find offlinePositon.
        getDownLoadAudioData();

        audioPlayTitle.setText(downAudioName);
        audioPlaySeekTitle.setText(downAudioName);
        audioPlayPlayNum.setText(downAudioCount + "");
        audioPlayTeacherName.setText(downAudioTeacher);
        // The cover path from the intent is appended to the Address.IMAGE_NET prefix to form the
        // image URL.
        startAnimation(Address.IMAGE_NET + downAudioImg);
    }

    @Override
    protected void initData() {

        // The service is started right after the resolution request. The AUDIOURL extra carries
        // whatever urlOffline holds at that moment.
        parseOfflineUrl(audioUrl);
        startBackService();

    }

    @Override
    protected void addListener() {
        skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The position is applied only when the user lets go of the thumb. Progress uses the
            // same units as Lesson durations, because the max is set to allDuration. Playback then
            // resumes from there.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (iservice != null) {
                    iservice.callSeekToPosition(seekBar.getProgress());
                    iservice.callResumeMusic();
                }
            }
        });
    }

    /**
     * The back button works before the service is bound; the other buttons are ignored until
     * iservice is set.
     */
    @OnClick({R.id.audioPlay_back, R.id.audioPlay_playlast, R.id.audioPlay_playBtn, R.id.audioPlay_pauseBtn, R.id.audioPlay_playnext})
    public void onViewClicked(View view) {
        if (iservice == null && view.getId() != R.id.audioPlay_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.audioPlay_back:
                finish();
                break;
            case R.id.audioPlay_playlast:
                iservice.callLast();
                break;
            case R.id.audioPlay_playBtn:
                // playerState picks between starting playback (0) and resuming after a pause (1).
                if (playerState == 0) {
                    iservice.callPlayMusic();
                } else {
                    iservice.callResumeMusic();
                }
                break;
            case R.id.audioPlay_pauseBtn:
                iservice.callPauseMusic();
                break;
            case R.id.audioPlay_playnext:
                iservice.callNext();
                break;
        }
    }

    /**
     * 开启后台服务
     */
    private void startBackService() {
        Intent intent = new Intent(CourseAudioActivity.this, LessonService.class);
        ILog.i(urlOffline + "----" + offlinePositon + "------------" + "lessonService");
        intent.putExtra(AudioState.AUDIOURL, urlOffline);
        intent.putExtra("offlinePositon", offlinePositon);
        intent.putExtra("courseId", courseId);
        intent.setAction("STOP.SERVICE.LESSONSERVICE");
        startService(intent);//开启服务执行播放操作

        //构建服务成功的连接对象
        conn = new MyConn();
        //依赖指定服务
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * Rebuilds playlist from DownloadingActivity.getData(courseId), then scans it for the entry
     * whose URL equals audioUrl. Each scanned entry, up to and including the match, is passed to
     * parseOfflineUrl. If nothing matches, offlinePositon keeps its current value, 0 on a new
     * screen. For example, with playlist [a, b, c] and audioUrl b, a and b are resolved and
     * offlinePositon becomes 1.
     */
    private void getDownLoadAudioData() {
        playlist.clear();
        List<List<OwnDownloadInfo>> data = DownloadingActivity.getData(courseId);
        for (List<OwnDownloadInfo> chapter : data) {
            for (OwnDownloadInfo ownDownloadInfo : chapter) {
                if (ownDownloadInfo.getType().equals("AUDIO")) {
                    playlist.add(ownDownloadInfo);
                }
            }
        }
        // The loop stops at the first matching URL, so a duplicate later in the list is never
        // chosen.
        for (int i = 0; i < playlist.size(); i++) {
            parseOfflineUrl(playlist.get(i).getUrl());
            if (audioUrl != null && audioUrl.equals(playlist.get(i).getUrl())) {
                offlinePositon = i;
                break;
            }
        }
    }

    /**
     * 解析离线文件地址
     */
    private void parseOfflineUrl(String url) {
        // The file path is the named disk-cache directory plus "/" plus the stored URL. A progress
        // dialog stays up until either the success or the error callback cancels it. The resolved
        // address arrives asynchronously, so urlOffline changes only when the callback runs.
        MediaServer.setDebugMode(false);
        String path = FileUtil.getDiskCacheDir(this, "shanglvzhinanzhen96K");
        String filePath = path + "/" + url;
        final ProgressDialog dialog = ProgressDialog.show(this, "", "正在解析地址");
        MediaServer.prepareLocalFileAsync(filePath, 3, 10, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(String res) {
                // Any exception from cancelling the dialog or storing the result is printed and
                // swallowed, so the callback never throws back into MediaServer.
                try {
                    dialog.cancel();
                    urlOffline = res;
                    parseurl = res;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPrepared(JSONObject res) {

            }

            @Override
            public void onError() {
                // No address, so no earlier file's address stands in for this one.
                dialog.cancel();
                urlOffline = null;
            }
        });
    }

    /**
     * 加载动画图片
     * */
    private void startAnimation(String url) {
        GlideUtil.loadCircleImage(this,url,audioPlaySpinImage);
        animation = AnimationUtils.loadAnimation(this, R.anim.tip);
        animation.setDuration(3000);
        animation.setInterpolator(new LinearInterpolator());
        audioPlaySpinImage.startAnimation(animation);
    }


    /**
     * 监听耳机拔出及来电、去电事件
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                if (iservice != null) {
                    iservice.callPauseMusic();
                }
            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                if (iservice != null) {
                    iservice.callPauseMusic();
                }
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED) && phoneStateListener == null) {
                // One call-state listener for the screen, removed in onDestroy.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                tm.listen(phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        switch (state) {
                            // When the call ends and the line is idle, playback is resumed through
                            // the service.
                            case TelephonyManager.CALL_STATE_IDLE:           //空闲
                                if (iservice != null) {
                                    iservice.callResumeMusic();
                                }
                                break;
                            case TelephonyManager.CALL_STATE_RINGING:        //来电响铃
                                if (iservice != null) {
                                    iservice.callPauseMusic();
                                }
                                break;
                            // Nothing is done while off-hook; playback was already paused on
                            // ringing or by the outgoing-call broadcast.
                            case TelephonyManager.CALL_STATE_OFFHOOK:          //通话中
                                break;
                        }
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };

    /**
     * Registered in initComponent and unregistered in onDestroy. The filter covers the
     * noisy-audio, outgoing-call and phone-state actions handled above.
     */
    private void registerHeadsetPlugReceiver() {
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);        //去电广播
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);     //来电广播
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * Unbinding alone would leave the started service running, so stopService follows it. The
     * receiver and any call-state listener are removed so that nothing calls into this screen
     * after it is gone.
     */
    @Override
    protected void onDestroy() {
        //解除依赖服务
        unbindService(conn);
        EventBus.getDefault().unregister(this);//解绑注册

        //调用StopService才能真正结束服务
        Intent intent = new Intent(CourseAudioActivity.this, LessonService.class);
        stopService(intent);

        unregisterReceiver(headsetPlugReceiver);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * Sets the seek-bar max before its progress so the new position is not clamped to an old max.
     * For example, allDuration 309000 with currentDuration 65000 shows 01:05 of 05:09.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Lesson lessonInfo) {
        allDuration = lessonInfo.getAllDuration();
        int currentDuration = lessonInfo.getCurrentDuration();
        currentTime.setText(DateUtil.formatDuration(currentDuration));//当前时间
        totalTime.setText(DateUtil.formatDuration(allDuration));//总时间
        skbProgress.setMax(allDuration);
        skbProgress.setProgress(currentDuration);
    }

    /**
     * Each String event is matched against the AudioState actions. Unknown strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceEvent(String action) {
        if (action.equals(AudioState.PLAYSTATE)) {
            playBtn.setVisibility(View.GONE);
            pauseBtn.setVisibility(View.VISIBLE);

            // Restarts the cover spin with the stored animation after a pause cleared it.
            audioPlaySpinImage.startAnimation(animation);
        } else if (action.equals(AudioState.PAUSESTATE)) {
            audioPlaySpinImage.clearAnimation();
            playBtn.setVisibility(View.VISIBLE);
            pauseBtn.setVisibility(View.GONE);
            // Marks that a pause happened, so the next play press resumes instead of starting
            // over.
            playerState = 1;
        } else if (action.equals(AudioState.UPDATE_OFFLINE_LESSON_NAMENEXT)) {
            // The index is advanced before it is read, so the titles and cover show the new
            // lesson. It must remain below the size of playlist.
            offlinePositon += 1;
            audioPlayTitle.setText(playlist.get(offlinePositon).getKpointName());
            audioPlaySeekTitle.setText(playlist.get(offlinePositon).getKpointName());
            startAnimation(Address.IMAGE_NET + playlist.get(offlinePositon).getImageUrl());
        } else if (action.equals(AudioState.UPDATE_OFFLINE_LESSON_NAMELAST)) {
            // Decremented before it is read, so the titles and cover show the previous lesson. It
            // must stay at 0 or above.
            offlinePositon -= 1;
            audioPlayTitle.setText(playlist.get(offlinePositon).getKpointName());
            audioPlaySeekTitle.setText(playlist.get(offlinePositon).getKpointName());
            startAnimation(Address.IMAGE_NET + playlist.get(offlinePositon).getImageUrl());
        } else if (action.equals(AudioState.UPDATE_LESSONTIME_SEEKBAR)) {
            skbProgress.setProgress(0);
            currentTime.setText(DateUtil.formatDuration(0));//当前时间
            totalTime.setText(DateUtil.formatDuration(allDuration));//总时间
            pauseBtn.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);
            playerState = 0;
            audioPlaySpinImage.clearAnimation();
        }
    }

    //监听服务连接情况
    private class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            iservice = (MyAudioService) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }
}
