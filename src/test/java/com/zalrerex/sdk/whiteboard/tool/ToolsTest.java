/*
 * Drives the drawing tools directly through onTouch with synthetic touch events and checks what
 * each leaves in three shared lists: the shapes on the board, the recorded shapes, and the groups
 * of shapes an erase removed. The drag helper turns a run of coordinates into one DOWN, some MOVEs
 * and one UP, and the at helper gives a shape two corner points. Static configuration set before
 * each test gives an 800 by 600 canvas, which the box tools and the pen clamp to.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Every tool call below writes into these same three lists, so shapes recorded by earlier
     * drags in a test keep their indexes.
     */
    private final List<BaseShape> shapes = new ArrayList<>(), recorded = new ArrayList<>();
    private final List<List<BaseShape>> groups = new ArrayList<>();

    @Before
    public void setUp() {
        // These are static and shared by every tool; drawIndex is never reset, so tests read it
        // first and compare against that value.
        WhiteboardConfig.canvasWidth = 800;
        WhiteboardConfig.canvasHeight = 600;
        SmoothPenTool.tolerance = 10;
    }

    private boolean touch(ToolStrategy tool, int action, float x, float y) {
        // obtain takes down time, event time, action, x, y and meta state, in that order.
        return tool.onTouch(shapes, recorded, groups, MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** DOWN at the first point, MOVE through the middle ones, UP at the last; returns UP's answer. */
    private boolean drag(ToolStrategy tool, float... xy) {
        // The loop stops before the last pair, so two points give just DOWN then UP, and a final
        // pair repeating the one before gives a MOVE to that point followed by an UP there.
        for (int i = 0; i < xy.length - 2; i += 2) {
            touch(tool, i == 0 ? ACTION_DOWN : ACTION_MOVE, xy[i], xy[i + 1]);
        }
        return touch(tool, ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    private static <T extends BaseShape> T at(T shape, int... xy) {
        // Takes the first four values as two corners; fewer than four throws.
        shape.setPointList(Arrays.asList(new Point(xy[0], xy[1]), new Point(xy[2], xy[3])));
        return shape;
    }

    @Test
    public void boxDrawsClampedRectWithNextId() {
        RectTool box = new RectTool(new Paint(), false);
        int id = WhiteboardConfig.drawIndex;
        // Dragged up and left from (50,50) to (20,20); the record below holds the corners as min
        // then max.
        assertTrue(drag(box, 50, 50, 20, 20, 20, 20));
        // Both ends lie beyond the 800 by 600 canvas: x 900 is clamped to 800 and y -10 to 0.
        assertTrue(drag(box, 700, 500, 900, -10, 900, -10));
        // A 2 px drag records nothing and answers false, which is why only two shapes are
        // recorded.
        assertFalse(drag(box, 50, 50, 52, 52));
        assertEquals("[Point(20, 20), Point(50, 50)]", recorded.get(0).getPointList().toString());
        assertEquals("[Point(700, 0), Point(800, 500)]", recorded.get(1).getPointList().toString());
        // The first box took the id read before it, so the second one is one higher.
        assertEquals(String.valueOf(id + 1), recorded.get(1).getId());
        assertEquals(2, recorded.size());
    }

    /** A tap after a drawn oval records its own point, not the last oval's corners. */
    @Test
    public void ovalTapRecordsItsOwnPoint() {
        OvalTool oval = new OvalTool(new Paint());
        drag(oval, 10, 10, 50, 40, 50, 40);
        // Down and up at the same point give a zero-size oval at (200,200).
        drag(oval, 200, 200, 200, 200);
        assertEquals("[Point(200, 200), Point(200, 200)]", recorded.get(1).getPointList().toString());
    }

    @Test
    public void eraserRemovesEachHitShapeOnce() {
        CurveShape curve = new CurveShape();
        curve.setDrawList(Arrays.asList("300,300", "100,75"));
        TextShape text = new TextShape();
        text.setDrawType(5);
        ImageShape image = at(new ImageShape(), 60, 60, 70, 70);
        PolylineShape far = at(new PolylineShape(), 400, 400, 500, 500);
        // Each of these touches the erase box (50,50)-(150,100): the line at y 60 crosses it, the
        // rect overlaps its lower right corner, the oval lies inside, the curve has the point
        // (100,75) and the arrow runs along y 75.
        List<BaseShape> hit = Arrays.asList(at(new PolylineShape(), 0, 60, 200, 60), at(new RectShape(), 140, 90, 300, 300),
                at(new OvalShape(), 60, 60, 70, 70), curve, at(new ArrowShape(), 60, 75, 300, 75));
        shapes.addAll(hit);
        // Kept: the text shape is given only a draw type, the image sits inside the box yet is not
        // erased, and the far line lies outside.
        shapes.addAll(Arrays.asList(text, image, far));

        assertTrue(drag(new RectTool(new Paint(), true), 50, 50, 150, 100, 150, 100));
        assertEquals(Arrays.asList(text, image, far), shapes);
        // The removed shapes form one group, in the order they had on the board.
        assertEquals(Collections.singletonList(hit), groups);
        assertTrue(recorded.get(0) instanceof GroupShape);
        assertFalse(recorded.get(0).getIsShow());

        // A box that hits nothing adds no record and leaves the board as it was.
        assertTrue(drag(new RectTool(new Paint(), true), 600, 10, 700, 20, 700, 20));
        assertEquals(1, recorded.size());
        assertEquals(3, shapes.size());
    }

    @Test
    public void penKeepsStraightAndMidpointEntries() {
        SmoothPenTool pen = new SmoothPenTool(new Paint());
        // A DOWN and a MOVE with no UP leave nothing on the board, and the next DOWN starts the
        // stroke over.
        touch(pen, ACTION_DOWN, 12.34f, 0.5f);
        touch(pen, ACTION_MOVE, 15, 5);
        assertTrue(shapes.isEmpty());
        // Worked from the points: "21.7,10.8" is the midpoint of the DOWN point (12.34, 0.5) and
        // (31,21), "35.0,25.0" is the midpoint of (32,22) and (38,28), and coordinates keep one
        // decimal, with a leading zero dropped.
        assertTrue(drag(pen, 12.34f, 0.5f, 30, 20, 31, 21, 32, 22, 38, 28, 40, 30));
        // the first move is straight and leaves the last point at DOWN; steps under 3 px add nothing
        assertEquals(Arrays.asList("12.3,.5", "30.0,20.0", "21.7,10.8,31.0,21.0", "35.0,25.0,38.0,28.0", "40.0,30.0"),
                recorded.get(0).getDrawList());

        // a second stroke starts straight again
        assertTrue(drag(pen, 100, 100, 130, 100, 140, 110, 150, 120));
        // Index 1 is the first move, kept as a plain point rather than a curve entry.
        assertEquals("130.0,100.0", recorded.get(1).getDrawList().get(1));
    }

    @Test
    public void penStopsAtTheCanvasEdge() {
        SmoothPenTool pen = new SmoothPenTool(new Paint());
        assertTrue(drag(pen, 700, 50, 750, 50, 900, 60, 500, 50, 500, 50));
        // x 900 is clamped to the 800 edge, and after that the stroke takes no more points, not
        // even the move back to (500,50).
        assertEquals(Arrays.asList("700.0,50.0", "750.0,50.0", "800.0,60.0"), recorded.get(0).getDrawList());
        assertFalse(drag(pen, 10, 10, 12, 12));
        touch(pen, ACTION_DOWN, 10, 10);
        // A cancelled stroke answers false and records nothing.
        assertFalse(touch(pen, ACTION_CANCEL, 50, 50));
        assertEquals(1, recorded.size());
    }
}
