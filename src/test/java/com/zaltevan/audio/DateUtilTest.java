/*
 * Checks the duration text DateUtil builds from a count of milliseconds.
 */
package com.zaltevan.audio;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Durations show hours only when there is at least one.
 */
public class DateUtilTest {

    @Test
    public void formatsWithAndWithoutHours() {
        // 309000 ms is 309 s, which is 5 min 9 s, so there is no hour field.
        assertEquals("05:09", DateUtil.formatDuration(309000));
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s, so the hour field appears in front.
        assertEquals("01:02:05", DateUtil.formatDuration(3725000));
    }
}
