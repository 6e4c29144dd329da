/*
 * Turns one touch gesture into an ArrowShape. DOWN makes the shape with a copy of the tool's paint
 * and its start point, MOVE past the tolerance shows it and moves its end, and UP records it with
 * two points and a new id. The shape, its points and the coordinates live in fields between calls,
 * so the events of a gesture must arrive in order, starting with DOWN.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.ArrowShape;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;

import java.util.ArrayList;
import java.util.List;

/**
 * 两点图形工具：按下为起点，移动时更新终点，抬起时记录图形
 */
public final class ArrowTool implements ToolStrategy {
    private Paint paint;
    private ArrowShape currentShape;
    private ArrayList<Point> pointList;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    /**
     * Movement threshold in event coordinates, shared by all instances; a drag must exceed 10
     * along either axis, so a drag of exactly 10 still counts as a tap.
     */
    private static float tolerance = 10;

    public ArrowTool(Paint paint) {
        this.paint = paint;

    }

    /**
     * Each DOWN to UP sequence makes one arrow. It joins shapes only after moving past tolerance
     * and is recorded only if its end lies beyond tolerance. Taps and cancels return false.
     */
    @Override
    public final boolean onTouch(List<BaseShape> shapes, List<BaseShape> recordedShapes, List<List<BaseShape>> groupedShapes, MotionEvent event) {
        //利用response变量来响应用户触摸操作，
        //如果返回true，onTouch会将以后发生的事件传递给当前View
        //如果返回false，当前View无法收到后续的事件
        boolean response = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                currentShape = new ArrowShape();
                // The paint is copied so that later changes to the tool's paint do not restyle an
                // arrow already drawn.
                currentShape.setPaint(new Paint(paint));
                downX = event.getX();
                downY = event.getY();
                // The end starts at the down point, so an UP with no qualifying move counts as a
                // tap and is not recorded.
                upX = downX;
                upY = downY;
                currentShape.setStart(downX, downY);
                // The list starts with the down point, so a recorded arrow always stores start and
                // then end, two points in all.
                pointList = new ArrayList<Point>();
                Point point = new Point((int) downX, (int) downY);
                pointList.add(point);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                //移动超出容差后显示图形并更新终点
                if (Math.abs(downX - event.getX()) > tolerance || Math.abs(downY - event.getY()) > tolerance) {
                    // Either axis passing the tolerance is enough; for example a move from
                    // (100,100) to (105,120) qualifies because y changed by 20, and the shape is
                    // added to shapes only on the first such move.
                    if (!shapes.contains(currentShape)) {
                        shapes.add(currentShape);
                    }
                    // Clamps to [0, canvasWidth] and [0, canvasHeight]. For example, x = -5
                    // becomes 0.
                    upX = event.getX() < 0 ? 0 : event.getX();  //控制笔迹在画布内
                    upX = upX > WhiteboardConfig.canvasWidth ? WhiteboardConfig.canvasWidth : upX;
                    upY = event.getY() < 0 ? 0 : event.getY();  //控制笔迹在画布内
                    upY = upY > WhiteboardConfig.canvasHeight ? WhiteboardConfig.canvasHeight : upY;
                    currentShape.setEnd(upX, upY);
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // Compares against the last clamped move point, not the UP event's own position.
                if (Math.abs(downX - upX) > tolerance || Math.abs(downY - upY) > tolerance) {
                    //记录点
                    Point point = new Point((int) upX, (int) upY);
                    // Both points are truncated to int, so a fractional end such as 12.7 is stored
                    // as 12.
                    pointList.add(point);
                    // drawIndex is a shared static counter. Each recorded shape takes the next
                    // value as its id.
                    currentShape.setId(String.valueOf(WhiteboardConfig.drawIndex++));
                    currentShape.setPointList(pointList);
                    recordedShapes.add(currentShape);
                } else {
                    // False tells the caller that this gesture recorded nothing.
                    response = false;
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                // A cancel records nothing and leaves shapes as it is, so an arrow shown by an
                // earlier move stays there.
                response = false;
            }
            break;
            default:
                break;
        }
        return response;
    }
}
