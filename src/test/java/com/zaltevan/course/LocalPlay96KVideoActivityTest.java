/*
 * Opens the offline player on a section saved by DownloadedApp. It checks that the player reaches
 * the playing state, shows the given name as its title and plays the file saved for that video.
 */
package com.zaltevan.course;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.zaltevan.course.download.DownloadedApp;
import com.zaltevan.course.video.SpeedVideoPlayer;
import com.zaltevan.eduapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A downloaded video, named by the last part of its source, plays offline from the loopback server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DownloadedApp.class)
public class LocalPlay96KVideoActivityTest {
    @Test
    public void aDownloadedVideoPlaysWithItsTitle() throws Exception {
        // Every source reports a length of 20 s, so the shadow player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        // The last part of url, v1, picks the saved file, and name becomes the player's title.
        Intent intent = new Intent().putExtra("url", "course/7/v1").putExtra("name", "Java");
        LocalPlay96KVideoActivity activity = Robolectric.buildActivity(LocalPlay96KVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SpeedVideoPlayer player = activity.findViewById(R.id.videoPlayer);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals("Java", ((TextView) player.findViewById(R.id.title)).getText().toString());
        // The played url serves the file whose content is its own id, v1.2.10: the video file, not
        // the audio one, v1.3.10.
        assertEquals("v1.2.10", new Scanner(new URL(player.getUrlMap().get(1)).openStream()).next());
    }
}
