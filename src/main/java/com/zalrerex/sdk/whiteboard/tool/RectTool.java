/*
 * Handles one drag as either a drawn rectangle or an erase box, chosen once by the constructor's
 * delete flag. In both modes DOWN makes a RectShape with a copy of the paint, MOVE past the
 * tolerance shows it and sets its ordered, canvas-clamped bounds, and UP decides by comparing the
 * last clamped point with the down point. Drawing records the rectangle with its two corners and a
 * new drawIndex id. Erasing takes the box out of shapes, hit-tests every other shape by its
 * drawType, then records the hits as one hidden GroupShape and removes them from shapes.
 */
package com.zalrerex.sdk.whiteboard.tool;

import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.geometry.Geometry;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.shape.CurveShape;
import com.zalrerex.sdk.whiteboard.shape.GroupShape;
import com.zalrerex.sdk.whiteboard.shape.RectShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Drag out a rectangle. With delete false, the rectangle is recorded as a shape. With delete true,
 * every shape it touches is removed and recorded as one hidden GroupShape.
 */
public final class RectTool implements ToolStrategy {
    private Paint paint;
    /**
     * Fixed by the constructor; true makes the dragged box an eraser instead of a rectangle to
     * record.
     */
    private boolean eraseMode = false;
    private RectShape currentShape;
    private float left, top, right, bottom;
    private float downX, downY;
    private float curX, curY;
    private ArrayList<Point> pointList;
    /**
     * Shared movement threshold; a drag must exceed 10 along an axis, tested on the raw position
     * during MOVE and on the clamped position at UP.
     */
    private static float tolerance = 10;
    /**
     * The eraser corners, set at UP to top-left and bottom-right; the edge tests build the other
     * two corners from them.
     */
    private Point startPoint, endPoint;


    public RectTool(Paint paint, boolean delete) {
        this.paint = paint;
        this.eraseMode = delete;
    }

    @Override
    public final boolean onTouch(List<BaseShape> shapes, List<BaseShape> recordedShapes, List<List<BaseShape>> groupedShapes, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //单点开始
            {
                downX = event.getX();
                downY = event.getY();
                // Resetting cur here keeps the previous gesture's last point out of this gesture's
                // check at UP.
                curX = downX;
                curY = downY;
                // Only the drawing mode stores corner points. The erase path never reads
                // pointList.
                if (!eraseMode) {
                    pointList = new ArrayList<Point>();
                }
                currentShape = new RectShape();
                // Each gesture gets a fresh shape with a copied paint, so later paint changes do
                // not restyle it; in erase mode it is only the visible box.
                currentShape.setPaint(new Paint(paint));
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                //手指移动时记录动作，并通知调用者此操作正在进行
                if (Math.abs(downX - event.getX()) > tolerance || Math.abs(downY - event.getY()) > tolerance) {
                    // Added only on the first qualifying move, which puts the box at the end of
                    // shapes, where erase mode later takes it out.
                    if (!shapes.contains(currentShape)) {
                        shapes.add(currentShape);
                    }
                    // Clamps to the canvas, so the erase area never extends past [0, canvasWidth]
                    // by [0, canvasHeight].
                    curX = event.getX() < 0 ? 0 : event.getX();  //控制笔迹在画布内
                    curX = curX > WhiteboardConfig.canvasWidth ? WhiteboardConfig.canvasWidth : curX;
                    curY = event.getY() < 0 ? 0 : event.getY();  //控制笔迹在画布内
                    curY = curY > WhiteboardConfig.canvasHeight ? WhiteboardConfig.canvasHeight : curY;
                    // Orders the corners so left <= right and top <= bottom for any drag
                    // direction.
                    if (downX > curX) {
                        left = curX;
                        right = downX;
                    } else {
                        left = downX;
                        right = curX;
                    }
                    if (downY > curY) {
                        bottom = downY;
                        top = curY;
                    } else {
                        top = downY;
                        bottom = curY;
                    }
                    // For example, down (50,50) and a move to (20,90) give left 20, top 50, right
                    // 50 and bottom 90.
                    currentShape.setBounds(left, top, right, bottom);
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // Uses the last clamped move point. Without a qualifying move, cur still equals
                // down and the method returns false.
                if (Math.abs(curX - downX) > tolerance || Math.abs(curY - downY) > tolerance) {
                    //记录点
                    startPoint = new Point((int) left, (int) top);
                    // Built from the ordered bounds, so startPoint is always the top-left and
                    // endPoint the bottom-right, whatever the drag direction.
                    endPoint = new Point((int) right, (int) bottom);
                    // Equals right - left and bottom - top, since both come from the same clamped
                    // points. For example, down x 50 and cur x 20 give left 20 and width 30.
                    int eraserWidth = (int) Math.abs(curX - downX);
                    int eraserHeight = (int) Math.abs(curY - downY);
                    // Drawing mode records the box itself; erase mode takes it off the end of
                    // shapes and then tests every shape that is left.
                    if (!eraseMode) {
                        pointList.add(startPoint);
                        pointList.add(endPoint);
                        currentShape.setPointList(pointList);
                        // An id is taken from the shared counter only when a rectangle is
                        // recorded, so taps and erases use none.
                        currentShape.setId(String.valueOf(WhiteboardConfig.drawIndex++));
                        recordedShapes.add(currentShape);
                    } else {
                        //清除当前画布上的擦除框
                        shapes.remove(shapes.size() - 1);
                        //收集与擦除区域相交的图形
                        ArrayList<BaseShape> eraseShapes = new ArrayList<BaseShape>();
                        // Logs at error level how many shapes are about to be tested.
                        Log.e("被清除的对象", shapes.size() + "");
                        // The eraser rectangle was taken off the end of shapes above, so it is not
                        // tested against itself.
                        for (int i = 0; i < shapes.size(); i++) {
                            BaseShape baseShape = shapes.get(i);
                            // drawType picks the hit test: 0 uses curve sample points, 1 uses a
                            // segment, 2 and 3 use a two-corner box. Any other type is never
                            // erased.
                            int drawType = baseShape.getDrawType();
                            switch (drawType) {
                                case 0:
                                    // Only the first pair of each entry is tested, which for a
                                    // quadratic entry is its control point. One hit is enough, so
                                    // the loop stops.
                                    List<String> drawList = ((CurveShape) baseShape).getDrawList();
                                    for (int j = 0; j < drawList.size(); j++) {
                                        String s = drawList.get(j);
                                        String[] split = s.split(",");
                                        // Each entry is comma-separated text; the first two values
                                        // are parsed as x and y and truncated, so 12.9 becomes 12.
                                        Point point = new Point((int) Float.parseFloat(split[0]), (int) Float.parseFloat(split[1]));
                                        if (Geometry.isPointInRect(point, left, top, right, bottom)) {
                                            eraseShapes.add(baseShape);
                                            break;
                                        }
                                    }
                                    break;
                                case 1:
                                    // A line shape must hold at least two points; only the first
                                    // two are used, as the ends of the segment.
                                    List<Point> lineList = baseShape.getPointList();
                                    Point linePoint = lineList.get(0);
                                    Point linePoint1 = lineList.get(1);
                                    // A segment is hit if either end lies inside the eraser or it
                                    // crosses any of the four edges.
                                    if (Geometry.isPointInRect(linePoint, left, top, right, bottom) || Geometry.isPointInRect(linePoint1, left, top, right, bottom)) {
                                        // Each break leaves the switch at the first hit, so a
                                        // shape is added to eraseShapes at most once.
                                        eraseShapes.add(baseShape);
                                        break;
                                    }
                                    // The eraser corners are (left,top) and (right,bottom).
                                    // (startPoint.x, endPoint.y) is bottom-left and (endPoint.x,
                                    // startPoint.y) is top-right, so this is the bottom edge.
                                    if (Geometry.segmentsIntersect(linePoint, linePoint1, new Point(startPoint.x, endPoint.y), endPoint)) {
                                        eraseShapes.add(baseShape);
                                        break;
                                    }
                                    // Left edge, from the top-left down to the bottom-left corner.
                                    if (Geometry.segmentsIntersect(linePoint, linePoint1, startPoint, new Point(startPoint.x, endPoint.y))) {
                                        eraseShapes.add(baseShape);
                                        break;
                                    }
                                    // Top edge, from the top-left across to the top-right corner.
                                    if (Geometry.segmentsIntersect(linePoint, linePoint1, startPoint, new Point(endPoint.x, startPoint.y))) {
                                        eraseShapes.add(baseShape);
                                        break;
                                    }
                                    // Right edge, from the top-right down to the bottom-right
                                    // corner.
                                    if (Geometry.segmentsIntersect(linePoint, linePoint1, new Point(endPoint.x, startPoint.y), endPoint)) {
                                        eraseShapes.add(baseShape);
                                        break;
                                    }
                                    // A line with neither end inside the box and no edge crossed
                                    // is left in place.
                                    break;
                                case 2:
                                case 3:
                                    List<Point> pList = baseShape.getPointList();
                                    // These locals shadow the eraser's startPoint and endPoint
                                    // fields inside this case.
                                    Point startPoint = pList.get(0);
                                    Point endPoint = pList.get(1);
                                    // Bounding box of the two stored corners. For example, (30,80)
                                    // and (10,20) give x 10, y 20, width 20, height 60.
                                    int baseShapeX = startPoint.x < endPoint.x ? startPoint.x : endPoint.x;  //指定绘制区域左边界(相对于控件的x坐标)
                                    int baseShapeY = startPoint.y < endPoint.y ? startPoint.y : endPoint.y;  //指定绘制区域上边界(相对于控件的y坐标)
                                    int baseShapeWidth = (int) Math.abs(startPoint.x - endPoint.x);
                                    int baseShapeHeight = (int) Math.abs(startPoint.y - endPoint.y);
                                    // The eraser's box is passed as its left/top corner plus width
                                    // and height, in the same form as the shape's box.
                                    if (Geometry.isRectOverlap((int) left, (int) top, eraserWidth, eraserHeight, baseShapeX, baseShapeY, baseShapeWidth, baseShapeHeight)) {
                                        // Either the overlap test or the corner test is enough to
                                        // erase the shape, and the else keeps it from being added
                                        // twice.
                                        eraseShapes.add(baseShape);//添加图形
                                    } else if (Geometry.isPointInRect(startPoint, left, top, right, bottom) || Geometry.isPointInRect(endPoint, left, top, right, bottom)) {
                                        eraseShapes.add(baseShape);
                                    }
                                    break;
                            }
                        }
                        // An erase that touches nothing records nothing. Otherwise the erased
                        // shapes form one hidden entry, and the same list goes to groupedShapes.
                        if (eraseShapes.size() > 0) {
                            // Hidden, the group stands for shapes taken away rather than one
                            // drawn, and it keeps the erased shapes in the order they were found.
                            GroupShape groupShape = new GroupShape(eraseShapes);
                            groupShape.setIsShow(false);
                            recordedShapes.add(groupShape);
                            groupedShapes.add(eraseShapes);
                            //移除
                            for (BaseShape baseShape : eraseShapes) {
                                // Removal waits until after the scan so the index-based loop above
                                // does not skip shapes.
                                shapes.remove(baseShape);
                            }
                        }
                    }
                } else {
                    // A drag too small after clamping records nothing and returns false, and any
                    // box shown by an earlier move stays in shapes.
                    return false;
                }
            }
            break;
        }
        // DOWN, MOVE, a recorded rectangle and every erase return true, and a cancel also lands
        // here with nothing changed.
        return true;
    }

}
