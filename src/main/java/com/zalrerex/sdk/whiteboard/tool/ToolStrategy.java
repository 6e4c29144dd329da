package com.zalrerex.sdk.whiteboard.tool;

import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.shape.BaseShape;

import java.util.List;

/**
 * A drawing tool: turns the board's touch events into shapes.
 */
public interface ToolStrategy {
    /**
     * @param shapes  the shapes on the board, edited in place
     * @param recorded the undo list, which receives each finished shape
     * @param grouped the undo groups, which receive each list of erased shapes
     * @param event   the touch event
     * @return true when the board must be redrawn
     */
    boolean onTouch(List<BaseShape> shapes, List<BaseShape> recorded, List<List<BaseShape>> grouped, MotionEvent event);
}
