/*
 * Clicks SpeedVideoPlayer's buttons and records the type or speed label after each click. The type
 * test supplies URLs for types 0 to 6 only, so a switch that would land on 7 leaves the type as it
 * was. The speed test clicks past the top step and back to the first.
 */
package com.zaltevan.course.video;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltevan.eduapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The player's switches: quality ±1, line ±2, audio +4 / video −4, each only to a type with a
 * URL; and the speed steps.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedVideoPlayerTest {
    private final SpeedVideoPlayer player = new SpeedVideoPlayer(Robolectric.buildActivity(Activity.class).setup().get());

    @Test
    public void typeSwitches() {
        Map<Integer, String> urls = new HashMap<>();
        for (int type = 0; type < 8; type++) {
            urls.put(type, "http://127.0.0.1/" + type);
        }
        // Type 7 gets no URL, which makes two of the switches below do nothing.
        urls.remove(7);
        player.setUrlMap(urls);
        player.setType(0);
        List<Integer> types = new ArrayList<>();
        for (int id : new int[]{R.id.high_btn, R.id.low_btn, R.id.chanel_image, R.id.switch_audio, R.id.high_btn,
                R.id.switch_video, R.id.switch_audio, R.id.chanel_image, R.id.high_btn, R.id.chanel_image}) {
            ((RadioGroup) player.findViewById(R.id.radio_group)).clearCheck();
            // Example from the trace: audio takes 2 to 6, the line button then takes 6 to 4, and
            // high takes 4 to 5.
            player.findViewById(id).performClick();
            types.add(player.getType());
        }
        // 6→7 (high) and 5→7 (line) have no URL: the type stays.
        assertEquals("[1, 0, 2, 6, 6, 2, 6, 4, 5, 5]", types.toString());
    }

    @Test
    public void speedSteps() {
        TextView label = player.findViewById(R.id.speed_text);
        StringBuilder seen = new StringBuilder(label.getText());
        for (int i = 0; i < 6; i++) {
            player.findViewById(R.id.switch_speed).performClick();
            seen.append(", ").append(label.getText());
        }
        // Each click adds 0.2 from 1.0 up to 2.0, and the sixth click wraps back to 1.0.
        assertEquals("倍速 1.0 X, 倍速 1.2 X, 倍速 1.4 X, 倍速 1.6 X, 倍速 1.8 X, 倍速 2.0 X, 倍速 1.0 X", seen.toString());
    }
}
