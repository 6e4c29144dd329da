/*
 * Drives a real WhiteboardView through dispatched touches and its setters, then checks the board
 * list, the undo and redo lists, the pixels it draws and what its draw listener reports. Rendering
 * uses Robolectric's native graphics into an 800 by 600 bitmap that matches the configured canvas,
 * so pixel checks see real drawing. The listener only stores what it is given, and the tests
 * render before they read it.
 */
package com.zalrerex.sdk.whiteboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteboardViewTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final WhiteboardView view = new WhiteboardView(ctx);
    private final List<BaseShape> changed = new ArrayList<>();
    /**
     * The last undo groups the listener saw; null until it reports.
     */
    private List<List<BaseShape>> groups;

    @Before
    public void setUp() {
        WhiteboardConfig.canvasWidth = 800;
        WhiteboardConfig.canvasHeight = 600;
        // Collects the shape of every report in order, null shapes included.
        view.setOnDrawListener((drawables, undo, redo, undoGroups, shape) -> {
            changed.add(shape);
            groups = undoGroups;
        });
    }

    /** Touches at the given points: DOWN, MOVEs, UP. */
    public static void drag(View v, float... xy) {
        // Unlike the tools test's helper, every pair is sent and the last one is the UP; a single
        // pair sends only a DOWN.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
    }

    private Bitmap render() {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void penStrokeIsRecordedDrawnAndReported() {
        int id = WhiteboardConfig.drawIndex;
        drag(view, 100, 100, 150, 100, 160, 110, 170, 120);
        BaseShape pen = view.getAllPointList().get(0);
        assertTrue(pen instanceof CurveShape);
        // The first stroke takes the current index itself.
        assertEquals(String.valueOf(id), pen.getId());
        // The first move is kept straight, so the curve entry's (130,105) is the midpoint of the
        // DOWN point (100,100) and (160,110).
        assertEquals(Arrays.asList("100.0,100.0", "150.0,100.0", "130.0,105.0,160.0,110.0", "170.0,120.0"), pen.getDrawList());
        assertEquals(Collections.singletonList(pen), view.getUndoDrawableLists());
        // (125,100) lies on the straight segment from (100,100) to (150,100), drawn in the default
        // black.
        assertEquals(Color.BLACK, render().getPixel(125, 100));
        assertEquals(Collections.singletonList(pen), changed);
    }

    @Test
    public void eachToolRecordsItsShape() {
        // Each case gives the draw type set, the expected class, the shape's own draw type, and
        // its corners after the drag from (100,100) to (900,-50); arrow and rect are clamped to
        // the canvas, while the polyline types 3 and 9 and the oval are not, and rect and oval
        // store min then max corners.
        Object[][] cases = {
                {1, ArrowShape.class, 1, "[Point(100, 100), Point(800, 0)]"},
                {2, RectShape.class, 2, "[Point(100, 0), Point(800, 100)]"},
                {3, PolylineShape.class, 1, "[Point(100, 100), Point(900, -50)]"},
                {9, PolylineShape.class, 1, "[Point(100, 100), Point(900, -50)]"},
                {4, OvalShape.class, 3, "[Point(100, -50), Point(900, 100)]"}};
        Bitmap empty = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        for (Object[] c : cases) {
            // Clearing first makes index 0 of the undo list this case's shape.
            view.clear();
            view.setDrawType((Integer) c[0]);
            drag(view, 100, 100, 900, -50, 900, -50);
            BaseShape shape = view.getUndoDrawableLists().get(0);
            assertEquals(c[1], shape.getClass());
            assertEquals(c[2], shape.getDrawType());
            assertEquals(c[3], shape.getPointList().toString());
            assertFalse(render().sameAs(empty));
        }
    }

    @Test
    public void boxEraseRemovesHitShapesAsOneUndoGroup() {
        view.setDrawType(3);
        drag(view, 10, 50, 200, 50, 200, 50);
        view.setDrawType(1);
        drag(view, 10, 80, 200, 80, 200, 80);
        BaseShape text = view.addText(ctx, "kept", 20, 60);
        // A copy, since the erase removes shapes from the live list.
        List<BaseShape> drawn = new ArrayList<>(view.getAllPointList());
        view.setDrawType(15);
        // Type 15 erases with the box (50,40)-(100,90), which both the line at y 50 and the arrow
        // at y 80 cross.
        drag(view, 50, 40, 100, 90, 100, 90);
        assertEquals(Collections.singletonList(text), view.getAllPointList());
        List<BaseShape> undo = view.getUndoDrawableLists();
        // Line, arrow and text stay in the undo list, and the erase adds one hidden group after
        // them.
        assertEquals(4, undo.size());
        assertTrue(undo.get(3) instanceof GroupShape);
        assertFalse(undo.get(3).getIsShow());
        render();
        // The group holds the line and the arrow, the first two shapes drawn.
        assertEquals(Collections.singletonList(drawn.subList(0, 2)), groups);
    }

    @Test
    public void addTextCopiesThePaint() {
        view.setColor(Color.BLUE);
        BaseShape text = view.addText(ctx, "hi", 10, 20);
        // Changing the color after adding must not reach the text, so its paint is its own.
        view.setColor(Color.RED);
        assertTrue(text instanceof TextShape);
        assertEquals(Color.BLUE, text.getPaint().getColor());
        assertEquals(Arrays.asList(text), view.getAllPointList());
        render();
        // The added text is reported once.
        assertEquals(Arrays.asList(text), changed);
    }

    @Test
    public void listenerReportsUndoThenRedoGrowthAndClears() {
        view.setDrawType(3);
        drag(view, 10, 10, 100, 10, 100, 10);
        BaseShape line = view.getUndoDrawableLists().get(0);
        render();
        BaseShape redone = new RectShape();
        // Adding to the redo list directly, with no drawing, still gets the new shape reported on
        // the next render.
        view.getRedoDrawableList().add(redone);
        render();
        view.getUndoDrawableLists().clear();
        render();
        view.clear();
        render();
        // Emptying the undo list and then clearing the view yield one null report between them.
        assertEquals(Arrays.asList(line, redone, null), changed);
    }

    @Test
    public void updateShapeReplacesByIdOrDeletes() {
        RectShape a = new RectShape(), b = new RectShape(), a2 = new RectShape(), hidden = new RectShape();
        a.setId("a");
        b.setId("b");
        a2.setId("a");
        hidden.setId("b");
        hidden.setIsShow(false);
        view.updateShape(a);
        view.updateShape(b);
        view.updateShape(a2);
        // a2 shares the id "a", so a is removed and a2 is added at the end, after b.
        assertEquals(Arrays.asList(b, a2), view.getAllPointList());
        // A hidden shape with an existing id deletes that shape instead of replacing it.
        view.updateShape(hidden);
        assertEquals(Arrays.asList(a2), view.getAllPointList());
    }
}
