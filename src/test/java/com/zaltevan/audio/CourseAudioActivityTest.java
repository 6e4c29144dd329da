/*
 * Plays downloaded course audio through a real LessonService built by Robolectric. Its binder is
 * registered so that the activity's bind reaches it, and the test delivers the start the activity
 * queues by calling onStartCommand itself. Every media source is made to last 20 seconds, and in
 * the first test any player call made in the wrong state fails the test. The tap helper clicks,
 * moves the main looper's clock on, and reads back the title and the play state. The third test
 * swaps in a counting binder to check the phone-call listener.
 */
package com.zaltevan.audio;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.zaltevan.course.download.DownloadedApp;
import com.zaltevan.eduapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A course's downloaded audios played by LessonService, bound as Android binds it, on players as
 * strict about their state as a device's: play, pause, next, previous, then on by themselves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DownloadedApp.class)
public class CourseAudioActivityTest {
    private CourseAudioActivity activity;

    /** Taps (0: none), runs, then shows the title and whether it plays. */
    private String tap(int id, long seconds) {
        // Id 0 skips the click, so time can simply run.
        if (id != 0) {
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // The pause button shows only while playing, so its visibility stands for the state.
        return ((TextView) activity.findViewById(R.id.audioPlay_title)).getText()
                + (activity.findViewById(R.id.audioPlay_pauseBtn).getVisibility() == View.VISIBLE ? " playing" : " stopped");
    }

    @Test
    public void theServicePlaysPausesAndGoesOnToTheNextAudio() throws Exception {
        DownloadedApp.rows();
        // Every source lasts 20 s with no preparing delay, so 21 s always runs one audio to its
        // end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        // ASSERT makes any call a player's current state does not allow fail the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        Application app = RuntimeEnvironment.getApplication();
        LessonService service = Robolectric.buildService(LessonService.class).create().get();
        // bindService to LessonService now hands the activity this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LessonService.class), service.onBind(null));
        Intent open = new Intent().putExtra("downAudioUrl", "v1").putExtra("downAudioName", "1.1").putExtra("courseId", 7);
        activity = Robolectric.buildActivity(CourseAudioActivity.class, open).setup().get();
        // The start the activity asked for is delivered by hand, because Robolectric only queues
        // it.
        Intent start = shadowOf(app).getNextStartedService();
        service.onStartCommand(start, 0, 1);
        assertEquals("1.1 playing", tap(0, 0));
        assertEquals("1.1 stopped", tap(R.id.audioPlay_pauseBtn, 0));
        assertEquals("1.1 playing", tap(R.id.audioPlay_playBtn, 0));
        assertEquals("2.1 playing", tap(R.id.audioPlay_playnext, 0));
        // Next on the last audio stays put and shows a toast.
        tap(R.id.audioPlay_playnext, 0);
        assertEquals("当前已经是最后一个课程", ShadowToast.getTextOfLatestToast());
        assertEquals("1.1 playing", tap(R.id.audioPlay_playlast, 0));
        // 1.1 runs out after 20 s and the service goes on to 2.1.
        assertEquals("2.1 playing", tap(0, 21));
        // 2.1 is the last audio, so when it ends playback stops and the time shows zero.
        assertEquals("2.1 stopped", tap(0, 21));
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.audioPlay_currentTime)).getText());
        // started again (the screen opened again): a new player takes over
        service.onStartCommand(start, 0, 2);
        // startId 2 marks a second start with the same intent.
        assertEquals(true, tap(0, 0).endsWith("playing"));
    }

    @Test
    public void aFileThatIsGoneIsNotPlayedNorStoodInForByAnother() throws Exception {
        DownloadedApp.rows();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        Application app = RuntimeEnvironment.getApplication();
        LessonService service = Robolectric.buildService(LessonService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LessonService.class), service.onBind(null));
        Intent open = new Intent().putExtra("downAudioUrl", "a3").putExtra("downAudioName", "2.1").putExtra("courseId", 7);
        // Moves 2.1's file away so that its audio is missing.
        new File(DownloadedApp.dir, "a3.3.10").renameTo(new File(DownloadedApp.dir, "gone"));
        ActivityController<CourseAudioActivity> screen = Robolectric.buildActivity(CourseAudioActivity.class, open).setup();
        activity = screen.get();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        assertEquals("2.1 stopped", tap(0, 0));
        // The latest dialog exists but is not showing.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        // A start with a null intent must be handled.
        service.onStartCommand(null, 0, 2);
        screen.destroy();
        // Clears the queued start so that the next lookup returns the new screen's.
        shadowOf(app).clearStartedServices();
        // now 2.1's file is there and 1.1's is gone
        new File(DownloadedApp.dir, "v1.3.10").renameTo(new File(DownloadedApp.dir, "a3.3.10"));
        activity = Robolectric.buildActivity(CourseAudioActivity.class, open).setup().get();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 3);
        assertEquals("2.1 playing", tap(0, 0));
        // Going back to the now missing 1.1 stops instead of playing another file.
        assertEquals("1.1 stopped", tap(R.id.audioPlay_playlast, 0));
    }

    @Test
    public void oneCallListenerPausesAndLeavesWithTheScreen() {
        int[] pauses = {0};
        // Counts pauses; the other calls do nothing.
        class Player extends Binder implements MyAudioService {
            public void callPauseMusic() { pauses[0]++; }
            public void callPlayMusic() { }
            public void callResumeMusic() { }
            public void callSeekToPosition(int position) { }
            public void callNext() { }
            public void callLast() { }
        }
        Application app = RuntimeEnvironment.getApplication();
        // The activity binds to this counting binder instead of the service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LessonService.class), new Player());
        ActivityController<CourseAudioActivity> screen = Robolectric.buildActivity(CourseAudioActivity.class, new Intent()).setup();
        // Two phone-state broadcasts before any call; had each left its own listener, the one
        // ringing below would count two pauses.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        // After the screen is destroyed the next ringing must not pause again, so the listener
        // goes away with the screen.
        screen.destroy();
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pauses[0]);
    }
}
