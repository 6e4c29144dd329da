/*
 * Checks Geometry's static tests for rectangle overlap, a point in a rectangle, and segment
 * intersection, using android.graphics.Point under Robolectric.
 */
package com.zalrerex.sdk.whiteboard.geometry;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalrerex.sdk.whiteboard.geometry.Geometry.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

    @Test
    public void rectOverlap() {
        assertFalse(isRectOverlap(0, 0, 10, 10, 10, 0, 10, 10));
        assertTrue(isRectOverlap(0, 0, 10, 10, 5, 5, 10, 10));
        // The same two rectangles give false here and true in the next line with the argument
        // order swapped, so the order of the rectangles matters.
        assertFalse(isRectOverlap(0, 0, 100, 100, 10, 10, 10, 10));
        assertTrue(isRectOverlap(10, 10, 10, 10, 0, 0, 100, 100));
    }

    @Test
    public void pointInRect() {
        assertTrue(isPointInRect(new Point(10, 5), 0, 0, 10, 10));
        // A rectangle given with its corners reversed, as (10, 10, 0, 0), contains no point here.
        assertFalse(isPointInRect(new Point(5, 5), 10, 10, 0, 0));
    }

    @Test
    public void segments() {
        assertTrue(segmentsIntersect(new Point(0, 0), new Point(10, 10), new Point(0, 10), new Point(10, 0)));
        // Collinear segments that meet only at the endpoint (5, 0) count as intersecting.
        assertTrue(segmentsIntersect(new Point(0, 0), new Point(5, 0), new Point(5, 0), new Point(9, 0)));
        assertFalse(segmentsIntersect(new Point(0, 0), new Point(10, 0), new Point(0, 1), new Point(10, 1)));
        // The second segment lies on y = x - 6, parallel to the first, so they never meet.
        assertFalse(segmentsIntersect(new Point(0, 0), new Point(10, 10), new Point(6, 0), new Point(10, 4)));
    }
}
