/*
 * Records a freehand stroke as a CurveShape smoothed with quadratic curves, along with a drawList
 * of coordinates formatted to one decimal place. A down event starts a fresh shape and resets the
 * first and outOfBounds flags. Moves beyond a 10-pixel box around the down point add the shape to
 * shapes and extend it. Once the finger leaves the canvas, the stroke is clamped to the edge and
 * stops growing. An up event outside the box records the shape, while taps and cancels return
 * false.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.shape.CurveShape;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class SmoothPenTool implements ToolStrategy {
    private Paint paint;
    private CurveShape currentShape;
    private float lastX, lastY, curX, curY;
    private float downX;
    private float downY;
    //首次移动时直接连线
    private boolean first = true;
    /**
     * The "#.0" pattern keeps one decimal and drops a leading zero, so 12.34 formats as "12.3" and
     * 0.5 as ".5".
     */
    final private DecimalFormat formatter = new DecimalFormat("#.0");
    /**
     * Entries are "x,y" for straight points and "cx,cy,x,y" for quadratic segments.
     */
    private ArrayList<String> drawList;
    private boolean outOfBounds;
    /**
     * Because this field is public and static, changing it alters the dead zone for every
     * instance.
     */
    public static float tolerance = 10;

    public SmoothPenTool(Paint paint) {
        this.paint = paint;

    }

    @Override
    public final boolean onTouch(List<BaseShape> shapes, List<BaseShape> recordedShapes, List<List<BaseShape>> groupedShapes, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The flags would otherwise carry over from the previous stroke, so each down must
                // clear them.
                outOfBounds = false;
                first = true;
                currentShape = new CurveShape();
                currentShape.setPaint(new Paint(paint));
                downX = event.getX();
                downY = event.getY();
                lastX = event.getX();
                lastY = event.getY();
                currentShape.moveTo(lastX, lastY);
                drawList = new ArrayList<String>();
                drawList.add(formatter.format(lastX) + "," + formatter.format(lastY));
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                //手指移动时记录动作，并通知调用者此操作正在进行
                if (Math.abs(downX - event.getX()) > tolerance || Math.abs(downY - event.getY()) > tolerance) {
                    if (!shapes.contains(currentShape)) {
                        shapes.add(currentShape);
                    }
                    curX = event.getX();
                    curY = event.getY();
                    // The first move past the dead zone draws a straight line. The break leaves
                    // the whole switch, so lastX/lastY keep the down point and setDrawList is
                    // skipped for this event.
                    if (first) {
                        currentShape.lineTo(curX, curY);
                        drawList.add(formatter.format(curX) + "," + formatter.format(curY));
                        first = false;
                        break;
                    }
                    // A move of less than 3 px on both axes adds nothing, but lastX/lastY still
                    // advance below.
                    if (Math.abs(curX - lastX) >= 3 || Math.abs(curY - lastY) >= 3) {
                        // The midpoint of the previous and current points is the control point.
                        // Example: last (10,10) and current (20,30) give control (15,20) and end
                        // (20,30).
                        float cX = (curX + lastX) / 2;
                        float cY = (curY + lastY) / 2;
                        // x must lie strictly between 0 and canvasWidth, and y must be above 0 and
                        // at most canvasHeight.
                        if (curX > 0 && curX < WhiteboardConfig.canvasWidth && curY > 0 && curY <= WhiteboardConfig.canvasHeight) {  //控制笔迹在画布内
                            if (!outOfBounds) {
                                currentShape.quadTo(cX, cY, curX, curY);
                                drawList.add(formatter.format(cX) + "," + formatter.format(cY)
                                        + "," + formatter.format(curX) + "," + formatter.format(curY));
                            }
                        } else {
                            if (!outOfBounds) {
                                // Only the first exit is drawn: the point is clamped to the edge,
                                // so curX -8 becomes 0, and a straight line is drawn to it.
                                curX = curX < 0 ? 0 : curX;
                                curX = curX > WhiteboardConfig.canvasWidth ? WhiteboardConfig.canvasWidth : curX;
                                curY = curY < 0 ? 0 : curY;
                                curY = curY > WhiteboardConfig.canvasHeight ? WhiteboardConfig.canvasHeight : curY;
                                drawList.add(formatter.format(curX) + "," + formatter.format(curY));
                                currentShape.lineTo(curX, curY);
                            }
                            // Once this is set, later moves and the release add nothing, even if
                            // the finger returns inside, until the next down.
                            outOfBounds = true;
                        }
                    }
                    // Runs for every qualifying move after the first, including moves under 3 px,
                    // so the shape's drawList is set before release.
                    lastX = curX;
                    lastY = curY;
                    currentShape.setDrawList(drawList);
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                curX = event.getX();
                curY = event.getY();
                // This is the same 10 px test used for moves: a release near the down point
                // returns false and records nothing.
                if (Math.abs(downX - curX) > tolerance || Math.abs(downY - curY) > tolerance) {
                    if (!outOfBounds) {
                        // The release point is appended without clamping; when the stroke has left
                        // the canvas, this is skipped so the stroke ends at the clamped edge
                        // point.
                        drawList.add(formatter.format(curX) + "," + formatter.format(curY));
                        currentShape.lineTo(curX, curY);
                    }
                    // drawType 0 makes RectTool cast this shape to CurveShape and test its
                    // drawList points.
                    currentShape.setDrawType(0);
                    currentShape.setId(String.valueOf(WhiteboardConfig.drawIndex++));
                    recordedShapes.add(currentShape);
                } else {
                    return false;
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                // Cancel returns false without touching either list, so a shape added during moves
                // stays in shapes.
                return false;
            }
        }
        return true;
    }

}
