/*
 * Holds the state shared by shapes: the paint, visibility, id, point and token lists, and two
 * ratios. scaleRatio is used for drawing, and cmdScaleRatio for converting back to record
 * coordinates in encode. The unscaled stroke width is kept apart from the paint's width, which
 * setScaleRatio sets to their product. Subclasses implement decode, draw and encode.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;

import com.zalrerex.sdk.log.ZalreRexLogger;

import java.util.List;

public abstract class BaseShape {
    public String id = "";
    public boolean isShow = true;
    public Paint paint;
    public float scaleRatio = 1f;
    public float cmdScaleRatio = 0.625f;
    public float cmdPPTRatio = 0.625f;
    public List<Point> pointList;
    public List<String> drawList;
    /**
     * Subclass constructors set this, for example 0 in CurveShape and 7 in ImageShape.
     */
    private int drawType;
    private float strokeWidth;
    private int color;

    public BaseShape() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.RED);
    }

    /**
     * Uses the given paint as is, with none of the defaults above; strokeWidth stays 0 until
     * setStrokeWidth is called.
     */
    public BaseShape(Paint paint) {
        this.paint = paint;
    }

    public static int convertAlpha(Float alpha) {
        // Maps 0 to 1 onto 0 to 255 by truncation, so 0.5 gives 127; values are not clamped, and a
        // null Float throws when unboxed.
        return (int) (alpha * 255);
    }

    public static int convertAlpha(String value) {
        // Null, empty or unparsable text falls back to fully opaque, 255.
        float alpha = 1;
        if (!TextUtils.isEmpty(value)) {
            try {
                alpha = Float.parseFloat(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ZalreRexLogger.e(e.getMessage());
            }
        }
        return convertAlpha(alpha);
    }

    public int getAlpha() {
        return 0;
    }

    public void setAlpha(int value) {
        if (paint != null) {
            paint.setAlpha(value);
        }
    }

    public float getCmdPPTRatio() {
        return cmdPPTRatio;
    }

    public void setCmdPPTRatio(float value) {
        cmdPPTRatio = value;
    }

    public float getCmdScaleRatio() {
        return cmdScaleRatio;
    }

    public void setCmdScaleRatio(float value) {
        cmdScaleRatio = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int value) {
        color = value;
        if (paint != null) {
            paint.setColor(value);
        }
    }

    public List<String> getDrawList() {
        return drawList;
    }

    public void setDrawList(List<String> value) {
        drawList = value;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int value) {
        drawType = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean value) {
        isShow = value;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint value) {
        paint = value;
    }

    public List<Point> getPointList() {
        return pointList;
    }

    public void setPointList(List<Point> value) {
        pointList = value;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public void setScaleRatio(float value) {
        // An unchanged ratio returns early, and with a null paint the ratio is not stored either.
        // Otherwise the paint width is recomputed from the unscaled width, so width 4 at ratio 1.5
        // gives 6.
        if (scaleRatio == value)
            return;
        if (paint != null) {
            scaleRatio = value;
            paint.setStrokeWidth(strokeWidth * value);
        }
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float value) {
        // Writes the unscaled value to the paint, so setScaleRatio must come after this; repeating
        // the current ratio returns early and leaves the paint width unscaled.
        strokeWidth = value;
        if (paint != null) {
            paint.setStrokeWidth(value);
        }
    }

    public abstract void decode(String content) throws IllegalArgumentException;

    public abstract void draw(Canvas canvas);

    public abstract String encode();

}
