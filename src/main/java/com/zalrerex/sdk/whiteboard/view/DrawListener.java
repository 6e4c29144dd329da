package com.zalrerex.sdk.whiteboard.view;

import com.zalrerex.sdk.whiteboard.shape.BaseShape;

import java.util.List;

/**
 * Told by WhiteboardView when a shape was drawn or the board was cleared.
 */
public interface DrawListener {
    /**
     * @param shape the newest shape of the undo or redo list, or null after a clear
     */
    void onDrawChanged(List<BaseShape> drawables, List<BaseShape> undoList, List<BaseShape> redoList,
                       List<List<BaseShape>> undoGroups, BaseShape shape);
}
