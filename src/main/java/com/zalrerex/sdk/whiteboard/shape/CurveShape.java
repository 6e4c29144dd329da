/*
 * Freehand stroke in one of two forms. Decoded from a record, its token list (such as
 * M,10,20,L,30,40) is turned by draw into a scaled Path on every call; built locally through
 * moveTo, lineTo and quadTo, drawList holds "x,y" strings instead. encode turns such point strings
 * into M, L and C tokens in record coordinates, so it expects the point form of drawList.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Path;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.whiteboard.config.WhiteboardParams;

import java.util.Arrays;

public final class CurveShape extends BaseShape {
    private Path path = new Path();

    public CurveShape() {
        setDrawType(0);
    }

    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public final void quadTo(float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
    }

    public final void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    @Override
    public final void decode(String content) throws IllegalArgumentException {
        // Fields are id, color, stroke width, visibility and the comma-separated tokens, with
        // alpha read from the last field as a 0 to 1 fraction; with exactly five fields the token
        // list is read as the alpha text, fails to parse and gives 255.
        String dataStr[] = content.split("\\|");

        if (dataStr == null || dataStr.length < 5) {
            throw new IllegalArgumentException();
        }

        float strokeWidth = Float.parseFloat(dataStr[2]);
        // A non-numeric color or visibility throws NumberFormatException, which is an
        // IllegalArgumentException.
        int color = Integer.parseInt(dataStr[1]);
        String id = dataStr[0];
        int isShow = Integer.parseInt(dataStr[3]);
        int alpha = BaseShape.convertAlpha(dataStr[dataStr.length - 1]);
        String valueList[] = dataStr[4].split(",");
        setColor(PlayerUtils.intToColor(color));
        // Comes after setColor, because Paint.setColor also replaces the alpha.
        setAlpha(alpha);
        setIsShow(isShow == 1);
        setId(id);
        setStrokeWidth(strokeWidth);
        if (valueList != null && valueList.length > 0) {
            setDrawList(Arrays.asList(valueList));
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // The path is rebuilt on each draw, so scaleRatio changes apply. With no tokens (a pen
        // stroke's "x,y" entries), the path built through moveTo/lineTo is drawn unchanged.
        if (drawList != null && drawList.size() > 0 && !drawList.get(0).contains(",")) {
            path.reset();
            int size = drawList.size();
            // M and L take two numbers; C takes four, used as the control point and end point of a
            // quadratic segment. A command without enough values left, or any other token, skips
            // one entry. With scaleRatio 2, M,10,20,L,30,40 gives moveTo(20, 40) and lineTo(60,
            // 80).
            for (int i = 0; i < size; ) {
                if (drawList.get(i).equals("M") && i <= size - 3) {
                    moveTo(Float.parseFloat(drawList.get(i + 1)) * scaleRatio,
                            Float.parseFloat(drawList.get(i + 2)) * scaleRatio);
                    i = i + 3;
                } else if (drawList.get(i).equals("L") && i <= size - 3) {
                    lineTo(Float.parseFloat(drawList.get(i + 1)) * scaleRatio,
                            Float.parseFloat(drawList.get(i + 2)) * scaleRatio);
                    i = i + 3;
                } else if (drawList.get(i).equals("C") && i <= size - 5) {
                    quadTo(Float.parseFloat(drawList.get(i + 1)) * scaleRatio,
                            Float.parseFloat(drawList.get(i + 2)) * scaleRatio,
                            Float.parseFloat(drawList.get(i + 3)) * scaleRatio,
                            Float.parseFloat(drawList.get(i + 4)) * scaleRatio);
                    i = i + 5;
                } else {
                    i++;
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public final String encode() {
        int color = PlayerUtils.stripAlpha(paint.getColor());
        StringBuilder cbuff = new StringBuilder();
        // Header is l plus the id, then color, stroke width over cmdScaleRatio rounded, and
        // visibility, in the order decode reads them.
        cbuff.append("l" + this.id + "|" + color + "|"
                + Math.round(paint.getStrokeWidth() / cmdScaleRatio) + "|"
                + (isShow ? 1 : 0) + "|");
        for (int j = 0; j < drawList.size(); j++) {
            String[] cpobj = drawList.get(j).split(",");
            // The first point is written twice as M, the second and last become L, and every other
            // entry must hold four numbers for a C; points 0,0 10,10 20,20,30,30 40,40 at ratio
            // 0.625 and offset 0 give M 0 0 M 0 0 L 16 16 C 32 32 48 48 L 64 64.
            if (j == 0) {
                cbuff.append("M,"
                        + (Float.parseFloat(cpobj[0]) / cmdScaleRatio + WhiteboardParams.offsetX)
                        + ","
                        + (Float.parseFloat(cpobj[1]) / cmdScaleRatio + WhiteboardParams.offsetY)
                        + ",M," + (Float.parseFloat(cpobj[0]) / cmdScaleRatio + WhiteboardParams.offsetX)
                        + ","
                        + (Float.parseFloat(cpobj[1]) / cmdScaleRatio + WhiteboardParams.offsetY));

            } else if (j == drawList.size() - 1 || j == 1) {
                cbuff.append(",L,"
                        + (Float.parseFloat(cpobj[0]) / cmdScaleRatio + WhiteboardParams.offsetX)
                        + ","
                        + (Float.parseFloat(cpobj[1]) / cmdScaleRatio + WhiteboardParams.offsetY));
            } else {
                cbuff.append(",C,"
                        + (Float.parseFloat(cpobj[0]) / cmdScaleRatio + WhiteboardParams.offsetX)
                        + ","
                        + (Float.parseFloat(cpobj[1]) / cmdScaleRatio + WhiteboardParams.offsetY)
                        + ","
                        + (Float.parseFloat(cpobj[2]) / cmdScaleRatio + WhiteboardParams.offsetX)
                        + ","
                        + (Float.parseFloat(cpobj[3]) / cmdScaleRatio + WhiteboardParams.offsetY));
            }
        }
        cbuff.append("|" + paint.getAlpha());
        return cbuff.toString();
    }

}
