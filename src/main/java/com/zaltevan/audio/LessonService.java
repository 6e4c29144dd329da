/*
 * Plays a course's downloaded audio lessons in an Android service that is both started and bound,
 * using IjkMediaPlayer. Each start rebuilds the playlist from the course's AUDIO downloads, finds
 * the entry whose URL matches the one passed in the intent, and plays it. Each entry's URL is
 * handed to MediaServer, whose callback stores a playable URL in parseurl for playOfflineMusic to
 * read. Bound clients drive play, pause, resume, seek, next and previous through the binder. Play
 * state and a Lesson progress object, refreshed every 100 ms, go out over EventBus, and a finished
 * track moves to the next entry unless isLast is set.
 */
package com.zaltevan.audio;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.MediaServer;
import com.zaltevan.course.download.DownloadingActivity;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.utils.ConstantUtils;
import com.zaltevan.utils.FileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LessonService extends Service implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener{

    /**
     * Message code for the handler's progress loop. It shares the value 1 with PAUSEBROAD, but
     * that one only goes to sendChangeState, so the two never meet in the same switch.
     */
    public static final int UPDATE_MUSIC_PROGRESS = 1;
    /**
     * Codes for sendChangeState, which maps each one to a single AudioState event.
     */
    public static final int PLAYBROAD = 0;
    public static final int PAUSEBROAD = 1;
    public static final int UPDATE_LESSONNAMENEXT = 7;
    public static final int UPDATE_LESSONNAMELAST = 8;
    public static final int UPDATE_LESSONTIME_SEEKBAR = 9;
    public static final int UPDATE_OFFLINE_LESSONNAMENEXT = 10;
    public static final int UPDATE_OFFLINE_LESSONNAMELAST = 11;
    private IjkMediaPlayer player;
    /**
     * Drives the progress loop: each UPDATE_MUSIC_PROGRESS message calls updateSeekBar, which
     * posts the next message itself, so the loop runs until removeMessages or
     * removeCallbacksAndMessages clears it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_MUSIC_PROGRESS:
                    updateSeekBar();
                    break;
            }
        }
    };
    private int position;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder. It holds no state of its own and forwards every call to
        // this service.
        return new MyBinder();
    }

    /**
     * Set by lastMusic and cleared in onPrepared. While it is true, the completion listener
     * neither advances nor stops the progress loop.
     */
    private boolean isLast;
    private List<OwnDownloadInfo> ownDownloadInfoList;
    private List<DownloadInfo> downloadInfoList;
    /**
     * Index into playlist of the current entry. It is not reset between starts. nextMusic and
     * lastMusic keep it within 0 to size-1.
     */
    private int offlinePositon;
    /**
     * A single Lesson instance, reused for every progress post with fresh durations.
     */
    private Lesson lesson;
    /**
     * The course's AUDIO entries, kept in the order getData returns them. It is emptied and
     * refilled on each start.
     */
    private List<OwnDownloadInfo> playlist;
    /**
     * URL from the intent extra. When it is non-null it is copied to audioUrl and used to find the
     * starting entry.
     */
    private String offlineUrl;
    private String audioUrl;
    /**
     * Playable URL written by the MediaServer listener in parseOfflineUrl (null after onError).
     * getDownLoadAudioData and playOfflineMusic read it.
     */
    private String parseurl;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending progress messages are dropped before the player is released, so updateSeekBar
        // does not run against a released player.
        handler.removeCallbacksAndMessages(null);
        player.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service and call this again with a null
        // intent. initPlayer then skips loading the playlist but still builds a new player.
        initPlayer(intent);
        return START_STICKY;
    }

    /**
     * 初始化音频播放器
     */
    private void initPlayer(Intent intent) {
        // A new Lesson and an empty playlist on every start. A start without a URL therefore
        // leaves nothing to play, and playOfflineMusic returns at once because 0 >= 0.
        lesson = new Lesson();
        playlist = new ArrayList<>();
        if (intent!=null){
        offlineUrl = intent.getStringExtra(AudioState.AUDIOURL);
            if (offlineUrl!=null){
                audioUrl = offlineUrl;
                getDownLoadAudioData(intent);
        }
        }

        // An earlier player is reset and released before a new one is created, so repeated starts
        // never leave two players running.
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        player = new IjkMediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (player!=null){
            playOfflineMusic();
        }
        // When a track ends: nothing happens while isLast is set. Otherwise the service moves to
        // the next entry and plays it, or, on the last entry, stops the progress loop and posts
        // UPDATE_LESSONTIME_SEEKBAR. For example, with 3 entries, finishing index 1 plays index 2,
        // and finishing index 2 stops.
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (isLast){
                    Log.i("ceshi", "歌曲完成监听isLast"+isLast);
                }else if (offlinePositon < playlist.size() - 1){
                    Log.i("ceshi", "歌曲完成监听下一首" + offlinePositon);
                    offlinePositon++;
                            sendChangeState(UPDATE_OFFLINE_LESSONNAMENEXT);
                            playOfflineMusic();
                } else if (offlinePositon==playlist.size()-1){
                    Log.i("ceshi", "歌曲完成监听最后一首" + offlinePositon);
                    handler.removeMessages(UPDATE_MUSIC_PROGRESS);
                            sendChangeState(UPDATE_LESSONTIME_SEEKBAR);
                }
            }
        });

    }

    /**
     * 查询离线下载音频数据
     */
    private void getDownLoadAudioData(Intent intent) {
        // Keeps only entries whose type is AUDIO, across all download groups and in group order.
        // courseId falls back to 0 when the extra is absent.
        playlist.clear();
        int courseId = intent.getIntExtra("courseId", 0);
        List<List<OwnDownloadInfo>> data = DownloadingActivity.getData(courseId);
        for (List<OwnDownloadInfo> ownDownloadInfos : data) {
            for (OwnDownloadInfo downloadInfo : ownDownloadInfos) {
                if (downloadInfo.getType().equals("AUDIO")) {
                    playlist.add(downloadInfo);
                }
            }
        }
        // Finds the requested file by comparing both URLs from index 23 onward, so both must be at
        // least 23 characters long. The first match wins. If nothing matches, offlinePositon keeps
        // its previous value. A file that can't be served matches nothing.
        for (int i = 0; i < playlist.size(); i++) {
            String url = playlist.get(i).getUrl();
            parseOfflineUrl(url);
           String path1 = audioUrl.substring(23);
           String path2 = parseurl == null ? null : parseurl.substring(23);
            if (audioUrl!=null&&path1.equals(path2)){
                offlinePositon = i;
                break;
            }
        }
    }

    /**
     * 播放音频
     */
    private void playOfflineMusic() {
        // Plays the entry at offlinePositon. reset comes first so a new data source can be set.
        // prepareAsync returns at once; playback, the PLAYBROAD event, the first progress post and
        // clearing isLast all happen in onPrepared. With no such entry nothing plays; an entry whose
        // file can't be served plays nothing and posts UPDATE_LESSONTIME_SEEKBAR.
        if (offlinePositon >= playlist.size()) {
            return;
        }
        try {
            player.reset();
            String url =playlist.get(offlinePositon).getUrl();
            parseOfflineUrl(url);
            // A null parseurl is turned into an IOException so it takes the same path as a
            // setDataSource failure: the stack trace is printed and UPDATE_LESSONTIME_SEEKBAR is
            // posted.
            if (parseurl == null) {
                throw new IOException("no local file for " + url);
            }
            player.setDataSource(parseurl);
            player.prepareAsync();
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    player.start();
                    sendChangeState(PLAYBROAD);
                    updateSeekBar();
                    // The track that lastMusic picked is itself prepared here, so isLast is false
                    // again by the time that track can finish.
                    isLast = false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            sendChangeState(UPDATE_LESSONTIME_SEEKBAR);
        }
    }

    /**
     * 解析离线文件转化成路径
     */
    private void  parseOfflineUrl(String url) {
        // Only the text before the first dot names the cached file, e.g. "abc.mp3" becomes
        // "<cache>/zaltevan96K/abc". parseurl is the URL the callback delivers, or null on
        // error.
        String[] split = url.split("\\.");
                // A URL with no dot is used whole.
                String downResultUrl = split[0];
                MediaServer.setDebugMode(false);

                String outputPath =
                        FileUtil.getDiskCacheDir(this, "shanglvzhinanzhen96K") + "/" + downResultUrl;
                // 3 and 10 are passed to prepareLocalFileAsync unchanged. Only the String and
                // error callbacks touch parseurl; the JSON callback ignores its argument.
                MediaServer.prepareLocalFileAsync(outputPath, 3, 10, new MediaServer.OnPreparedListener() {
                    @Override
                    public void onPrepared(String url) {
                        try {
                           parseurl = url;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPrepared(JSONObject jsonObject) {

                    }

                    @Override
                    public void onError() {
                        parseurl = null;
                    }
                });
    }

    /**
     * Posts the AudioState constant matching the code on the default EventBus. A code not listed
     * here posts nothing.
     */
    private void sendChangeState(int type) {
        switch (type) {
            case PAUSEBROAD:
                EventBus.getDefault().post(AudioState.PAUSESTATE);
                break;
            case PLAYBROAD:
                EventBus.getDefault().post(AudioState.PLAYSTATE);
                break;
            case UPDATE_LESSONTIME_SEEKBAR:
                EventBus.getDefault().post(AudioState.UPDATE_LESSONTIME_SEEKBAR);
                break;
            case UPDATE_LESSONNAMENEXT:
                EventBus.getDefault().post(AudioState.UPDATE_LESSON_NAMENEXT);
                break;
            case UPDATE_LESSONNAMELAST:
                EventBus.getDefault().post(AudioState.UPDATE_LESSON_NAMELAST);
                break;
            case UPDATE_OFFLINE_LESSONNAMENEXT:
                EventBus.getDefault().post(AudioState.UPDATE_OFFLINE_LESSON_NAMENEXT);
                break;
            case UPDATE_OFFLINE_LESSONNAMELAST:
                EventBus.getDefault().post(AudioState.UPDATE_OFFLINE_LESSON_NAMELAST);
                break;
        }
    }

    /**
     * Durations are cast from long to int, which covers positions up to about 24.8 days in
     * milliseconds. After posting the shared lesson, it schedules itself again in 100 ms, so
     * progress goes out about ten times a second.
     */
    private void updateSeekBar() {
        int total = (int) player.getDuration();
        int currentDuration = (int) player.getCurrentPosition();
        lesson.setAllDuration(total);
        lesson.setCurrentDuration(currentDuration);
        EventBus.getDefault().post(lesson);
        handler.sendEmptyMessageDelayed(UPDATE_MUSIC_PROGRESS, 100);
    }

    /**
     * Pauses playback but leaves the progress loop running, so Lesson posts continue while paused.
     */
    public void pauseMusic() {
        player.pause();
        sendChangeState(PAUSEBROAD);
    }

    /**
     * Resumes the current track and posts PLAYBROAD. The progress loop is not restarted here,
     * since pauseMusic never stops it.
     */
    public void resumeMusic() {
        player.start();
        sendChangeState(PLAYBROAD);
    }

    /**
     * Steps back one entry and sets isLast before playing it; at index 0 it only shows a message.
     * For example, from index 2 it plays index 1.
     */
    private void lastMusic() {
        if (offlinePositon > 0) {
            offlinePositon--;
            sendChangeState(UPDATE_OFFLINE_LESSONNAMELAST);
            isLast = true;
            playOfflineMusic();
        }else {
            ConstantUtils.showMsg(this,"当前已经是第一个课程");
        }
    }

    /**
     * Advances only while a later entry exists; at index size-1 it shows a message instead. With
     * an empty playlist, 0 < -1 is false, so only the message appears.
     */
    private void nextMusic() {
        if (offlinePositon < playlist.size() - 1) {
            offlinePositon++;
            sendChangeState(UPDATE_OFFLINE_LESSONNAMENEXT);
            playOfflineMusic();
        }else{
            ConstantUtils.showMsg(this,"当前已经是最后一个课程");
        }
    }

    /**
     * The position goes straight to the player, in the same milliseconds that updateSeekBar
     * reports.
     */
    public void seekToPosition(int currentPosition) {
        player.seekTo(currentPosition);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

    }

    /**
     * callPlayMusic replays the entry at offlinePositon from the start, because playOfflineMusic
     * resets the player first.
     */
    private class MyBinder extends Binder implements MyAudioService {

        @Override
        public void callPlayMusic() {
            playOfflineMusic();
        }

        @Override
        public void callPauseMusic() {
            pauseMusic();
        }

        @Override
        public void callResumeMusic() {
            resumeMusic();
        }

        @Override
        public void callSeekToPosition(int currentPosition) {
            seekToPosition(currentPosition);
        }

        @Override
        public void callNext() {
            nextMusic();
        }

        @Override
        public void callLast() {
            lastMusic();
        }
    }

}
