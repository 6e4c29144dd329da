/*
 * A transparent Android view that keeps the list of shapes on the board, draws them on each frame
 * and hands touch input to a drawing tool picked by the draw type. A touch goes to the current
 * ToolStrategy together with the shape, undo and undo-group lists; when the tool reports a change
 * the view invalidates, and onDraw pushes the scale and command ratios into every shape, draws it,
 * then tells the listener what changed. Text enters through addText rather than touch, while
 * clear, updateShape and setFabricViewData edit the shape list directly. The lists are
 * copy-on-write, so loops over them run on a snapshot even if the list changes meanwhile.
 */
package com.zalrerex.sdk.whiteboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.shape.TextShape;
import com.zalrerex.sdk.whiteboard.tool.ArrowTool;
import com.zalrerex.sdk.whiteboard.tool.LineTool;
import com.zalrerex.sdk.whiteboard.tool.OvalTool;
import com.zalrerex.sdk.whiteboard.tool.RectTool;
import com.zalrerex.sdk.whiteboard.tool.SmoothPenTool;
import com.zalrerex.sdk.whiteboard.tool.ToolStrategy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * 画板
 * </p>
 *
 */
public final class WhiteboardView extends View {
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 画图模式
     */
    private int drawType = 0;

    /**
     * 绘图工具
     */
    private ToolStrategy tool;

    private int strokeWidth = 5;

    private int color = Color.BLACK;

    /**
     * Used only when addText creates a shape; it is never put into the paint.
     */
    private int textSize = 15;

    private Paint.Style strokeStyle = Paint.Style.STROKE;

    /**
     * 画笔数据队列
     */
    private List<BaseShape> drawables = new CopyOnWriteArrayList<BaseShape>();
    /**
     * 撤销队列
     */
    private List<BaseShape> undoList = new CopyOnWriteArrayList<BaseShape>();
    /**
     * 恢复列表
     */
    private List<BaseShape> redoList = new CopyOnWriteArrayList<BaseShape>();

    /**
     * 撤销组队列
     */
    private List<List<BaseShape>> undoGroups = new CopyOnWriteArrayList<List<BaseShape>>();
    /**
     * 恢复组队列
     */
    private List<List<BaseShape>> redoGroups = new CopyOnWriteArrayList<List<BaseShape>>();
    /**
     * 上一次清屏
     */
    private boolean clearPending = false;

    /**
     * 画图监听
     */
    private DrawListener drawListener;

    /**
     * scaleRatio multiplies shape coordinates when drawing, while the two command ratios are
     * handed to shapes for encoding, where a text shape divides by them.
     */
    private float scaleRatio = 1.0f;
    private float cmdScaleRatio = 0.625f;
    private float cmdPPTRatio = 0.625f;

    /**
     * List sizes seen at the end of the last onDraw, compared with the current sizes to tell
     * whether the undo or redo list grew.
     */
    private int lastUndoSize = 0;
    private int lastRedoSize = 0;
    private int pendingCount = 0;

    /**
     * <p>
     * 获取重做数据队列
     * </p>
     *
     * @return 重做数据队列
     */
    public final List<BaseShape> getRedoDrawableList() {
        // Returns the live list, so a caller's changes go straight into the view's state.
        return this.redoList;
    }

    /**
     * <p>
     * 获取撤销数据队列
     * </p>
     *
     * @return 撤销数据队列
     */
    public final List<BaseShape> getUndoDrawableLists() {
        return this.undoList;
    }

    public WhiteboardView(Context context) {
        this(context, null);
    }

    private WhiteboardView(Context context, AttributeSet attrs) {
        this(context, null, 0);
    }

    private WhiteboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        // 默认获得焦点
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(Color.TRANSPARENT);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.color);
        paint.setStyle(strokeStyle);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(this.strokeWidth);
        // Installs the pen tool for type 0 so onTouchEvent has a tool; it must run after the paint
        // exists because each tool is built with it.
        setDrawType(this.drawType);
        // A static value, so every pen tool uses the system touch slop as its tolerance.
        SmoothPenTool.tolerance = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * <p>
     * 向画布里添加文字
     * </p>
     *
     * @param context 上下文
     * @param text    文本
     * @param x       文本框距离左侧距离
     * @param y       文本框距离顶部距离
     */
    public final BaseShape addText(Context context, String text, int x, int y) {
        // The shape copies the paint, so the color and style current at this moment stay with the
        // text.
        TextShape textShape = new TextShape(context, text, x, y, paint);
        textShape.setTextSize(this.textSize);
        // Ids come from a shared counter read before incrementing, so each new text gets the next
        // number.
        textShape.setId(String.valueOf(WhiteboardConfig.shapeIdCounter++));
        textShape.setDrawType(5);
        drawables.add(textShape);
        // Adding to the undo list makes the next onDraw see growth and report this shape to the
        // listener.
        undoList.add(textShape);
        invalidate();
        return textShape;
    }

    /**
     * <p>
     * 清屏
     * </p>
     */
    public final void clear() {
        // Set before the lists are emptied so the next onDraw reports once with a null shape,
        // since the undo size then shrinks rather than grows.
        clearPending = true;
        undoList.clear();
        drawables.clear();
        redoGroups.clear();
        redoList.clear();
        undoGroups.clear();
        invalidate();
    }

    /**
     * <p>
     * 更新形状
     * </p>
     *
     * @param shape 形状
     */
    public final void updateShape(BaseShape shape) {
        if (drawables != null) {
            // Removes the first shape with the same id; removing inside the loop works because
            // iteration runs on a snapshot. The new shape is appended only if shown, so a hidden
            // update just deletes, and a shown one is drawn last, on top.
            for (BaseShape sp : drawables) {
                if (sp.getId().equals(shape.getId())) {
                    drawables.remove(sp);
                    break;
                }
            }
            if (shape.getIsShow()) {
                drawables.add(shape);
            }
            invalidate();
        }
    }

    /**
     * <p>
     * 得到点队列
     * </p>
     *
     * @return 点队列
     */
    public final List<BaseShape> getAllPointList() {
        // Gives null instead of an empty list when nothing is drawn.
        return (this.drawables.size() > 0) ? drawables : null;
    }

    /**
     * <p>
     * 获取当前画笔颜色
     * </p>
     *
     * @return color
     */
    public final int getColor() {
        return color;
    }

    /**
     * <p>
     * 获取当前画图的模式
     * </p>
     *
     * @return 画图类型
     */
    public final int getDrawType() {
        return drawType;
    }

    /**
     * <p>
     * 获取画笔宽度
     * </p>
     *
     * @return 画笔宽度
     */
    public final int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * <p>
     * 获取画笔样式
     * </p>
     *
     * @return 画笔样式
     */
    public final Paint.Style getStyle() {
        return strokeStyle;
    }

    /**
     * <p>
     * 得到字体大小
     * </p>
     *
     * @return the text size
     */
    public final int getTextSize() {
        return textSize;
    }

    /**
     * <p>
     * Invalidate方法调用后执行的方法
     * </p>
     *
     * @param canvas 画布
     */
    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // 绘制画布中的所有数据
        for (BaseShape baseShape : drawables) {
            // Ratios are set on every shape before drawing because shapes read them in draw and
            // encode.
            baseShape.setScaleRatio(this.scaleRatio);
            baseShape.setCmdScaleRatio(this.cmdScaleRatio);
            baseShape.setCmdPPTRatio(this.cmdPPTRatio);
            baseShape.draw(canvas);
        }

        if (drawListener != null) {
            // Undo growth wins over redo growth, and clear is reported only when neither grew; for
            // example a last undo size of 3 and a current size of 4 reports the newest undo entry.
            // The stored sizes are updated only while a listener is set.
            int undoChange = undoList.size() - lastUndoSize;
            int redoChange = redoList.size() - lastRedoSize;
            if (undoChange > 0) {
                drawListener.onDrawChanged(drawables, undoList, redoList, undoGroups, undoList.get(undoList.size() - 1));
            } else if (redoChange > 0) {
                drawListener.onDrawChanged(drawables, undoList, redoList, undoGroups, redoList.get(redoList.size() - 1));
            } else if (clearPending) {
                drawListener.onDrawChanged(drawables, undoList, redoList, undoGroups, null);
                clearPending = false;
            }
            lastUndoSize = undoList.size();
            lastRedoSize = redoList.size();
        }
    }

    /**
     * <p>
     * 触摸事件监听
     * </p>
     *
     * @param event 事件对象
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 文字模式不处理触摸绘制
        if (drawType == 5) {
            // In text mode touches are consumed without drawing, so the tool is never asked.
            return true;
        }

        // The tool receives the lists so it can append the shapes it creates; a false result skips
        // the redraw.
        if (tool.onTouch(drawables, undoList, undoGroups, event)) {
            invalidate();
        }
        return true;
    }

    public final void setCmdPPTRatio(float cmdPPTRatio) {
        this.cmdPPTRatio = cmdPPTRatio;
    }

    public final void setCmdScaleRatio(float cmdScaleRatio) {
        this.cmdScaleRatio = cmdScaleRatio;
    }

    /**
     * <p>
     * 给当前画笔设置颜色
     * </p>
     *
     * @param color 当前画笔颜色
     */
    public final void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    /**
     * <p>
     * 设置画图类型
     * </p>
     *
     * @param drawType 画图类型
     */
    public final void setDrawType(int drawType) {
        this.drawType = drawType;
        // A code not listed here leaves the previous tool in place; 15 builds the rectangle tool
        // with its flag set to true.
        switch (this.drawType) {
            case 1:
                tool = new ArrowTool(paint);
                break;
            case 2:
                tool = new RectTool(paint, false);
                break;
            case 3:
                tool = new LineTool(paint);
                break;
            case 4:
                tool = new OvalTool(paint);
                break;
            case 0:
                tool = new SmoothPenTool(paint);
                break;
            case 15:
                tool = new RectTool(paint, true);
                break;
        }
    }

    /**
     * <p>
     * 设置fabric画板数据列表
     * </p>
     *
     * @param fabricViewData the new fabric view data
     */
    public final void setFabricViewData(CopyOnWriteArrayList<BaseShape> fabricViewData) {
        // Replaces the contents in place, so a list reference taken earlier from getAllPointList
        // stays current.
        if (fabricViewData != null && drawables != null) {
            drawables.clear();
            drawables.addAll(fabricViewData);
            invalidate();
        }
    }

    public final void setOnDrawListener(DrawListener listener) {
        drawListener = listener;
    }

    /**
     * <p>
     * 设置画笔
     * </p>
     *
     * @param paint 画笔
     */
    public final void setPaint(Paint paint) {
        // A null paint is ignored; the color, width and style fields are not updated from the new
        // paint.
        if (paint != null) {
            this.paint = paint;
        }
    }

    /**
     * <p>
     * 设置缩放大小
     * </p>
     *
     * @param scaleRatio 缩放大小
     */
    public final void setScaleRatio(float scaleRatio) {
        // Does not invalidate, so the new ratio shows on the next redraw.
        if (this.scaleRatio != scaleRatio) {
            this.scaleRatio = scaleRatio;
        }
    }

    /**
     * <p>
     * 设置笔宽
     * </p>
     *
     * @param width 宽度
     */
    public final void setStrokeWidth(int width) {
        this.strokeWidth = width;
        paint.setStrokeWidth(width);
    }

    /**
     * <p>
     * 设置画笔样式
     * </p>
     *
     * @param style 画笔样式
     */
    public final void setStyle(Paint.Style style) {
        this.strokeStyle = style;
        paint.setStyle(this.strokeStyle);
    }

    /**
     * <p>
     * Sets the text size.
     * </p>
     *
     * @param size 字体大小
     */
    public final void setTextSize(int size) {
        // Affects only texts added later through addText; existing shapes and the paint keep their
        // size.
        this.textSize = size;
    }
}
