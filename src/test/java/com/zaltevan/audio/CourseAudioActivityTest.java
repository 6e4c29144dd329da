package com.zaltevan.audio;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zaltevan.course.download.DownloadedApp;
import com.zaltevan.eduapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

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
        if (id != 0) {
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return ((TextView) activity.findViewById(R.id.audioPlay_title)).getText()
                + (activity.findViewById(R.id.audioPlay_pauseBtn).getVisibility() == View.VISIBLE ? " playing" : " stopped");
    }

    @Test
    public void theServicePlaysPausesAndGoesOnToTheNextAudio() throws Exception {
        DownloadedApp.rows();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        Application app = RuntimeEnvironment.getApplication();
        LessonService service = Robolectric.buildService(LessonService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LessonService.class), service.onBind(null));
        Intent open = new Intent().putExtra("downAudioUrl", "v1").putExtra("downAudioName", "1.1").putExtra("courseId", 7);
        activity = Robolectric.buildActivity(CourseAudioActivity.class, open).setup().get();
        Intent start = shadowOf(app).getNextStartedService();
        service.onStartCommand(start, 0, 1);
        assertEquals("1.1 playing", tap(0, 0));
        assertEquals("1.1 stopped", tap(R.id.audioPlay_pauseBtn, 0));
        assertEquals("1.1 playing", tap(R.id.audioPlay_playBtn, 0));
        assertEquals("2.1 playing", tap(R.id.audioPlay_playnext, 0));
        tap(R.id.audioPlay_playnext, 0);
        assertEquals("当前已经是最后一个课程", ShadowToast.getTextOfLatestToast());
        assertEquals("1.1 playing", tap(R.id.audioPlay_playlast, 0));
        assertEquals("2.1 playing", tap(0, 21));
        assertEquals("2.1 stopped", tap(0, 21));
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.audioPlay_currentTime)).getText());
        // started again (the screen opened again): a new player takes over
        service.onStartCommand(start, 0, 2);
        assertEquals(true, tap(0, 0).endsWith("playing"));
    }
}
