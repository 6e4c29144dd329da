/*
 * Turns a touch gesture into an OvalShape bounded by the drag rectangle. DOWN makes the shape with
 * a copy of the paint and adds it to shapes at once, MOVE orders the down and current points into
 * left, top, right and bottom and sets the bounds, and UP stores the two corners and a new id and
 * records the shape. The corner fields carry over from the last MOVE to UP.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.shape.OvalShape;

import java.util.ArrayList;
import java.util.List;

public final class OvalTool implements ToolStrategy {
    private Paint paint;
    private OvalShape currentShape;
    private float left, top, right, bottom;
    private float downX, downY;
    private ArrayList<Point> pointList;

    public OvalTool(Paint paint) {
        this.paint = paint;

    }

    /**
     * The oval is added to shapes right on DOWN, with no tolerance check. It is recorded on every
     * UP, and the method always returns true.
     */
    @Override
    public final boolean onTouch(List<BaseShape> shapes, List<BaseShape> recordedShapes, List<List<BaseShape>> groupedShapes, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                currentShape = new OvalShape();
                currentShape.setPaint(new Paint(paint));
                pointList = new ArrayList<Point>();
                downX = event.getX();
                downY = event.getY();
                // All four edges start at the down point, so an UP with no move in between records
                // a zero-size oval at that point.
                left = right = downX;
                top = bottom = downY;
                // Added before any movement, so the oval is in shapes even for a tap.
                shapes.add(currentShape);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                //手指移动时记录动作，并通知调用者此操作正在进行
                float moveX = event.getX();
                // The move point is not clamped to the canvas, so the bounds can be negative or
                // larger than the canvas.
                float moveY = event.getY();
                // Orders the corners so left <= right and top <= bottom for any drag direction.
                // For example, down 100 and move 40 give left 40 and right 100.
                if (downX > moveX) {
                    left = moveX;
                    right = downX;
                } else {
                    left = downX;
                    right = moveX;
                }
                if (downY > moveY) {
                    bottom = downY;
                    top = moveY;
                } else {
                    top = downY;
                    bottom = moveY;
                }
                currentShape.setBounds(left, top, right, bottom);
            }
            break;
            case MotionEvent.ACTION_UP: {
                //手指抬起时记录动作，并通知调用者此操作结束
                //记录点
                Point left_top = new Point((int) left, (int) top);
                pointList.add(left_top);
                Point right_bottom = new Point((int) right, (int) bottom);
                pointList.add(right_bottom);
                currentShape.setPointList(pointList);
                // Each recorded oval takes the next value of the shared drawIndex, which the arrow
                // and rectangle tools also advance.
                currentShape.setId(String.valueOf(WhiteboardConfig.drawIndex++));
                recordedShapes.add(currentShape);
            }
            break;
        }
        // A cancel or any other action falls through the switch and leaves shapes and records
        // unchanged.
        return true;
    }

}
