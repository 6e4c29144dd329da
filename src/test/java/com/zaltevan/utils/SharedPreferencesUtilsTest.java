/*
 * Robolectric test that runs five key, value and default rows through SharedPreferencesUtils: a
 * read before any write, a write and read back, then a remove and a second read.
 */
package com.zaltevan.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Values come back as the type of the default; absent or removed keys give the default.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {

    @Test
    public void typedRoundTripDefaultAndRemove() {
        Context c = RuntimeEnvironment.getApplication();
        // Each row is key, stored value, default; for example userId reads -1, then 42 after
        // setParam, then -1 after remove. Because of boxed equality, 123456789012L must come back
        // as a Long, not an Integer.
        Object[][] cases = {{"userId", 42, -1}, {"wifi", true, false}, {"speed", 1.5f, 1f},
                {"time", 123456789012L, 0L}, {"name", "Wang", ""}};
        for (Object[] kv : cases) {
            String key = (String) kv[0];
            assertEquals(kv[2], SharedPreferencesUtils.getParam(c, key, kv[2]));
            SharedPreferencesUtils.setParam(c, key, kv[1]);
            assertEquals(kv[1], SharedPreferencesUtils.getParam(c, key, kv[2]));
            SharedPreferencesUtils.remove(c, key);
            assertEquals(kv[2], SharedPreferencesUtils.getParam(c, key, kv[2]));
        }
    }
}
