/*
 * Tests the whiteboard drawing input path: a BoardView filling a 2000x1200 activity lays out its
 * drawing view, touches dispatched to the board become shapes or clicks, and applyLayout's scale
 * and offsets are checked directly. Layout settles only after the main looper is idled.
 * WhiteboardConfig holds static state (drawEnabled, offsets and canvas size) shared across tests,
 * so tearDown resets what the tests change.
 */
package com.zalrerex.sdk.whiteboard.presenter.input;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.view.BoardView;
import com.zalrerex.sdk.whiteboard.view.WhiteboardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawPresenterTest {
    private BoardView board;
    private WhiteboardView draw;
    private int clicks;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        board = new BoardView(activity);
        board.setOnClickListener(v -> clicks++);
        activity.setContentView(board, new ViewGroup.LayoutParams(2000, 1200));
        // idle() runs the layout passes, then idleFor advances the clock 100 ms so that delayed
        // posts run before the drawing view is read.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        draw = board.getDrawFabricView();
    }

    @After
    public void tearDown() {
        WhiteboardConfig.drawEnabled = true;
        // offsetX and offsetY are static and written by applyLayout, so leftover values would
        // shift the next test's numbers.
        WhiteboardConfig.offsetX = WhiteboardConfig.offsetY = 0;
    }

    private void touch(int action, float x, float y) {
        // Events go through the board's dispatchTouchEvent, not straight to the drawing view, with
        // down time, event time and meta state all 0.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Draws the board, which hands its command ratios to the shapes, and encodes the first one without its id. */
    private String encodeFirst() {
        draw.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        BaseShape shape = draw.getAllPointList().get(0);
        // The encoding starts with a type letter followed by the id, so cutting out the id gives a
        // stable string such as "l|1|..." whatever id the shape was given.
        return shape.encode().charAt(0) + shape.encode().substring(1 + shape.getId().length());
    }

    @Test
    public void layoutFitsTheBoardAndTouchesDrawInCommandUnits() {
        // A 1600x1200 view fits the 2000x1200 board by its height and is centred: (2000 - 1600) /
        // 2 = 200.
        assertEquals(200, draw.getLeft());
        assertEquals(1600, draw.getWidth());
        assertEquals(1200, draw.getHeight());
        assertEquals(1600, WhiteboardConfig.canvasWidth);
        assertEquals(1200, WhiteboardConfig.canvasHeight);
        draw.setDrawType(3);
        touch(ACTION_DOWN, 400, 200);
        touch(ACTION_MOVE, 600, 300);
        touch(ACTION_UP, 800, 400);
        // Touch x is taken relative to the view, then halved into command units: down (400, 200)
        // gives (200, 200), which becomes 100|100, and up (800, 400) gives 300|200. The move point
        // does not appear in the encoding.
        assertEquals("l|1|100|100|300|200|3|0|255", encodeFirst());
        assertEquals(0, clicks);
    }

    @Test
    public void tapsAndDisabledDrawingBecomeClicks() {
        draw.setDrawType(3);
        touch(ACTION_DOWN, 400, 200);
        // A 2 px by 1 px movement is a tap, so it reaches the board's click listener instead of
        // drawing.
        touch(ACTION_UP, 402, 201);
        assertEquals(1, clicks);
        WhiteboardConfig.drawEnabled = false;
        MotionEvent edge = MotionEvent.obtain(0, 0, ACTION_DOWN, 400, 200, 0);
        edge.setEdgeFlags(EDGE_TOP);
        // With drawing disabled, a down event flagged at the top edge gives no click.
        board.dispatchTouchEvent(edge);
        assertEquals(1, clicks);
        touch(ACTION_DOWN, 400, 200);
        touch(ACTION_MOVE, 600, 300);
        touch(ACTION_UP, 800, 400);
        assertEquals(2, clicks);
        // With drawing disabled, a full drag becomes a click and adds no shape; the list stays
        // null, not empty.
        assertNull(draw.getAllPointList());
    }

    @Test
    public void textModeOpensTheEditorThenAddsTheText() {
        draw.setDrawType(5);
        touch(ACTION_DOWN, 400, 300);
        touch(ACTION_UP, 400, 300);
        EditText editor = board.getEditText();
        assertSame(board, editor.getParent());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) editor.getLayoutParams();
        // The editor opens at the tap point relative to the drawing view: 400 - 200 = 200 across,
        // 300 down.
        assertEquals(200, lp.leftMargin);
        assertEquals(300, lp.topMargin);
        editor.setText("hello");
        // A tap elsewhere commits the text and removes the editor from the board.
        touch(ACTION_DOWN, 10, 10);
        touch(ACTION_UP, 10, 10);
        assertNull(editor.getParent());
        String text = encodeFirst();
        // The position ends in ",100.0,150.0": the editor point (200, 300) halved into command
        // units.
        assertTrue(text, text.startsWith("t|hello|0|") && text.endsWith(",100.0,150.0|0"));
        assertEquals(0, clicks);
    }

    @Test
    public void applyLayoutFollowsItsExamples() {
        DrawPresenter p = new DrawPresenter(board);
        p.width = 800;
        p.height = 600;
        p.containerWidth = 1000;
        p.containerHeight = 700;
        p.applyLayout(1600, 1200, false);
        // Scale is 800 / 1600 = 0.5, and the 1200 high image scales to 1200 x 0.5 = 600.
        assertEquals(0.5f, p.scale, 0);
        assertEquals(600f, p.scaledHeight, 0);
        assertEquals(100f, WhiteboardConfig.originY, 0);
        // With the last argument false, offsetY stays 0.
        assertEquals(0f, WhiteboardConfig.offsetY, 0);

        p.containerWidth = 1600;
        p.containerHeight = 600;
        p.applyLayout(900, 1200, true);
        // fitted to the height: 450 wide, offset (1600 - 450) / 2, then in units of 1600 / 800
        assertEquals(2f, p.scale, 0);
        assertEquals(287.5f, WhiteboardConfig.offsetX, 0);
        assertEquals(287.5f, WhiteboardConfig.originX, 0);
        // The canvas size is set to the fitted 450x600, in view pixels.
        assertEquals(450, WhiteboardConfig.canvasWidth);
        assertEquals(600, WhiteboardConfig.canvasHeight);
    }
}
