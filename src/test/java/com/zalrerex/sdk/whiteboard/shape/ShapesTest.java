/*
 * Tests the whiteboard shapes: encoding local shapes into pipe-separated command strings, decoding
 * server commands and drawing them at a scale ratio, decode validation, and ImageShape.load's
 * field checks. WhiteboardConfig's static offsets are set by one test and reset in tearDown.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.content.Context;
import android.graphics.*;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        WhiteboardConfig.offsetX = WhiteboardConfig.offsetY = 0;
    }

    private static <T extends BaseShape> T shape(T s, int x1, int y1, int x2, int y2) {
        s.setId("7");
        // 0x80FF0000 encodes as alpha 128 and rgb 0xFF0000 = 16711680, in two separate fields.
        s.setColor(0x80FF0000);
        s.getPaint().setStrokeWidth(5);
        s.setPointList(Arrays.asList(new Point(x1, y1), new Point(x2, y2)));
        return s;
    }

    @Test
    public void localShapesEncodeInCommandUnits() {
        WhiteboardConfig.offsetX = 10;
        // The expected strings show each length multiplied by 1.6 with the offset added: x 100
        // gives 100 x 1.6 + 10 = 170, y 50 gives 50 x 1.6 + 20 = 100, and stroke 5 becomes 8.
        WhiteboardConfig.offsetY = 20;
        RectShape rect = shape(new RectShape(), 0, 0, 0, 0);
        // These bounds encode to the same corners, 170|100|330|260, as the arrow's points.
        rect.setBounds(200, 150, 100, 50);
        OvalShape oval = shape(new OvalShape(), 0, 0, 0, 0);
        oval.setBounds(200, 150, 100, 50);
        CurveShape curve = shape(new CurveShape(), 0, 0, 0, 0);
        curve.setDrawList(Arrays.asList("100.0,100.0", "150.0,100.0", "155.0,105.0,160.0,110.0", "170.0,120.0"));
        TextShape text = new TextShape(ctx, "hi", 10, 20, new Paint());
        text.setId("5");

        assertEquals("a7|1|170|100|330|260|8|16711680|128", shape(new ArrowShape(), 100, 50, 200, 150).encode());
        assertEquals("l7|1|170|100|330|260|8|16711680|128", shape(new PolylineShape(), 100, 50, 200, 150).encode());
        assertEquals("r7|1|170|100|330|260|8.0|16711680|128", rect.encode());
        assertEquals("c7|1|170|100|330|260|8.0|16711680|128", oval.encode());
        assertEquals("l7|16711680|8|1|M,170.0,180.0,M,170.0,180.0,L,250.0,180.0,C,258.0,188.0,266.0,196.0,L,282.0,212.0|128",
                curve.encode());
        // The text position follows the same rule, 10 x 1.6 + 10 = 26 and 20 x 1.6 + 20 = 52, and
        // 0.625 is 1 / 1.6.
        assertEquals("t5|hi|0|38|1|1|0.625,0,0,0.625,26.0,52.0|0", text.encode());
        // Decoding a shape's own encoding, minus the type letter, must not throw.
        new TextShape().decode(text.encode().substring(1));
    }

    @Test
    public void serverCommandsDecodeAndDrawScaled() {
        RectShape rect = new RectShape();
        rect.decode("1|1|10|20|110|60|4|255|1");
        CurveShape curve = new CurveShape();
        curve.decode("2|65280|2|1|M,10,10,L,100,10|1");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (BaseShape s : Arrays.asList(rect, curve)) {
            s.setScaleRatio(2);
            s.draw(new Canvas(bitmap));
        }
        // Colour 255 decodes to opaque blue; with ratio 2 the rectangle spans 20-220 by 40-120, so
        // (20, 80) and (120, 40) lie on its edges.
        assertEquals(Color.BLUE, bitmap.getPixel(20, 80));
        assertEquals(Color.BLUE, bitmap.getPixel(120, 40));
        // The centre pixel stays empty, so the rectangle is stroked, not filled.
        assertEquals(0, bitmap.getPixel(120, 80));
        // Colour 65280 is green, and the line scaled to (20, 20)-(200, 20) passes (100, 20).
        assertEquals(Color.GREEN, bitmap.getPixel(100, 20));

        TextShape text = new TextShape();
        text.decode("3|hi%20there|255|20|1|1|0.625,0,0,0.625,40,50|0");
        text.setScaleRatio(2);
        final List<Object> drawn = new ArrayList<>();
        text.draw(new Canvas() {
            @Override
            public void drawText(String t, float x, float y, Paint paint) {
                drawn.addAll(Arrays.asList(t, x, y, paint.getTextSize()));
            }
        });
        // "%20" is decoded to a space, and x is 40 x 2 = 80.
        assertEquals(Arrays.asList("hi there", 80f, 124f, 24f), drawn);
    }

    @Test
    public void decodeRules() {
        RectShape r = new RectShape();
        // A rectangle needs all nine fields, and a curve or text line with too few fields throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> r.decode("1|1|0|0|1|1|2|255"));
        assertThrows(IllegalArgumentException.class, () -> new CurveShape().decode("1|2|3|4"));
        assertThrows(IllegalArgumentException.class, () -> new TextShape().decode("1|t|0|20|1|1|0,0,0,0,1,1"));
        // A coordinate that is not an integer throws NumberFormatException instead.
        assertThrows(NumberFormatException.class, () -> new ArrowShape().decode("1|1|1.5|0|1|1|2|255|1"));
        // A show field other than 1 hides the shape; alpha 0.5 becomes 0.5 x 255 = 127.5, cut to
        // 127.
        r.decode("1|2|0|0|1|1|2|255|0.5");
        assertFalse(r.getIsShow());
        assertEquals(127, r.getPaint().getAlpha());
        assertEquals(0xFF0000FF, r.getColor());
        // An alpha that will not parse, like "x" or "", falls back to 255.
        r.decode("1|1|0|0|1|1|2|255|x");
        assertTrue(r.getIsShow());
        assertEquals(255, r.getPaint().getAlpha());
        assertEquals(255, BaseShape.convertAlpha(""));

        CurveShape c = new CurveShape();
        // Without an alpha field the curve is opaque; the unknown "X" and the incomplete trailing
        // "L,9" are skipped, so the path bounds run from M(1,2) to the C end (7,8).
        c.decode("1|255|2|1|M,1,2,X,L,3,4,C,5,6,7,8,L,9");
        assertEquals(255, c.getPaint().getAlpha());
        final RectF bounds = new RectF();
        c.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                path.computeBounds(bounds, true);
            }
        });
        assertEquals(new RectF(1, 2, 7, 8), bounds);
    }

    @Test
    public void scaleRatioDoesNotCompound() {
        RectShape r = new RectShape();
        r.setStrokeWidth(4);
        r.setScaleRatio(2);
        r.setScaleRatio(3);
        // The ratio applies to the base width 4, not the current one: 4 x 3 = 12, not 4 x 2 x 3 =
        // 24.
        assertEquals(12f, r.getPaint().getStrokeWidth(), 0);
        r.setPaint(null);
        r.setScaleRatio(5);
        // Without a paint, setScaleRatio leaves the ratio unchanged.
        assertEquals(3f, r.getScaleRatio(), 0);
    }

    @Test
    public void imageLoadNeedsFiveFieldsAndSkipsHidden() {
        final List<ImageShape> done = new ArrayList<>();
        ImageShape.LoadCallback cb = new ImageShape.LoadCallback() {
            public void complete(ImageShape s) {
                done.add(s);
            }

            public void failure(String url, String cause) {
                fail(url);
            }
        };
        // Four fields give no callback at all; a hidden shape completes at once without fetching
        // "u", since a failure would fail the test.
        ImageShape.load(ctx, "1|u|_|1", cb);
        ImageShape.load(ctx, "2|u|_|0|x", cb);
        assertEquals(1, done.size());
        assertEquals("2", done.get(0).getId());
        assertFalse(done.get(0).getIsShow());
    }
}
