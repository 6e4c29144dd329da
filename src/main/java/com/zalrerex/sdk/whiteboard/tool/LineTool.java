/*
 * Turns one touch gesture into a straight-line PolylineShape. A down event starts a new shape at
 * the touch point. Move events redraw it as one segment from that start to the finger once the
 * finger leaves a 10-pixel box around the start. An up event outside that box records the shape
 * with its two end points. The shape joins the live shapes list during the drag and joins
 * recordedShapes only on a valid release. State carries between calls in fields, so a gesture must
 * begin with ACTION_DOWN.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.shape.PolylineShape;

import java.util.ArrayList;
import java.util.List;

public final class
LineTool implements ToolStrategy {
    private Paint paint;
    private PolylineShape currentShape;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private float startX;
    private float startY;
    private ArrayList<Point> pointList;
    private static float tolerance = 10;


    public LineTool(Paint paint) {
        this.paint = paint;

    }

    @Override
    public final boolean onTouch(List<BaseShape> shapes, List<BaseShape> recordedShapes, List<List<BaseShape>> groupedShapes, MotionEvent event) {
        boolean response = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                currentShape = new PolylineShape();
                // Copying the tool's paint keeps later changes to the tool's paint from restyling
                // a line that is already drawn.
                currentShape.setPaint(new Paint(paint));
                downX = event.getX();
                downY = event.getY();
                startX = event.getX();
                startY = event.getY();
                currentShape.moveTo(startX, startY);
                pointList = new ArrayList<Point>();
                Point point = new Point((int) startX, (int) startY);
                pointList.add(point);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                //手指移动时记录动作，并通知调用者此操作正在进行
                //手指移动时记录当前位置，同时清空路径，避免路径闭合形成区域
                if (Math.abs(downX - event.getX()) > tolerance || Math.abs(downY - event.getY()) > tolerance) {
                    // The same shape object is reused on every move, and the contains check keeps
                    // it from being added twice.
                    if (!shapes.contains(currentShape)) {
                        shapes.add(currentShape);
                    }
                    currentShape.resetPath();
                    // Example: down at (100,100) and a move to (105,130) gives |dy| = 30 > 10, so
                    // the path becomes the segment from 100,100 to 105,130.
                    currentShape.moveTo(startX, startY);
                    currentShape.lineTo(event.getX(), event.getY());
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                //手指抬起时记录动作，并通知调用者此操作结束
                upX = event.getX();
                upY = event.getY();
                // A release within 10 px of the down point on both axes counts as a tap: nothing
                // is recorded and false is returned, though the shape may already be in shapes if
                // the drag went out and came back.
                if (Math.abs(downX - upX) > tolerance || Math.abs(downY - upY) > tolerance) {
                    //记录点
                    Point point = new Point((int) upX, (int) upY);
                    // pointList now holds exactly the start and end points, with coordinates
                    // truncated to int.
                    pointList.add(point);
                    // drawType 1 makes RectTool hit-test this shape as the segment between its
                    // first two points.
                    currentShape.setDrawType(1);
                    // drawIndex is a shared counter; the post-increment gives this shape the
                    // current value and advances it for the next shape.
                    currentShape.setId(String.valueOf(WhiteboardConfig.drawIndex++));
                    currentShape.setPointList(pointList);
                    recordedShapes.add(currentShape);
                } else {
                    response = false;
                }
            }
            break;
        }
        // True for down, move and a recorded release; false only for a tap release.
        return response;
    }

}
