/*
 * Keeps shapes by page number in two SparseArrays of copy-on-write lists, one for ImageShape and
 * one for every other shape. addFabric creates a page on first use, takes out any shape with the
 * same id from the matching list, then adds the new shape only if it is shown. The getters return
 * the live lists, which copy-on-write lets callers iterate while shapes change.
 */
package com.zalrerex.sdk.whiteboard.data;

import android.util.SparseArray;

import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.shape.ImageShape;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shapes kept per page: image shapes in one list, the others in the other. As on the board, a
 * shape replaces the one with the same id, and a hidden shape only removes it.
 */
public class DataStore {
    private final SparseArray<CopyOnWriteArrayList<BaseShape>> drawFabrics = new SparseArray<>();
    private final SparseArray<CopyOnWriteArrayList<BaseShape>> imageFabrics = new SparseArray<>();

    /**
     * Starts the page afresh, with empty lists.
     */
    public void selectPage(int page) {
        drawFabrics.put(page, new CopyOnWriteArrayList<BaseShape>());
        imageFabrics.put(page, new CopyOnWriteArrayList<BaseShape>());
    }

    public void addFabric(int page, BaseShape fabric) {
        if (!hasPage(page)) {
            selectPage(page);
        }
        // Removing first keeps each id unique within its list, so sending an updated shape again
        // replaces the old one instead of adding a second.
        removeFabric(page, fabric);
        if (fabric.getIsShow()) {
            listOf(page, fabric).add(fabric);
        }
    }

    public void removeFabric(int page, BaseShape fabric) {
        if (hasPage(page)) {
            CopyOnWriteArrayList<BaseShape> list = listOf(page, fabric);
            // The loop runs over a snapshot of the list, so removing inside it does not throw, and
            // every entry with that id is removed.
            for (BaseShape shape : list) {
                if (shape.getId().equals(fabric.getId())) {
                    list.remove(shape);
                }
            }
        }
    }

    private CopyOnWriteArrayList<BaseShape> listOf(int page, BaseShape fabric) {
        // An ImageShape is matched only against other images, so a non-image shape with the same
        // id as an image is left in place.
        return (fabric instanceof ImageShape ? imageFabrics : drawFabrics).get(page);
    }

    public boolean hasPage(int page) {
        // selectPage always creates both lists together, so a page found in drawFabrics has an
        // image list too.
        return drawFabrics.indexOfKey(page) >= 0;
    }

    public void clear() {
        drawFabrics.clear();
        imageFabrics.clear();
    }

    public void release() {
        clear();
    }

    /**
     * @return the page's shapes other than images, or null for a page never seen
     */
    public CopyOnWriteArrayList<BaseShape> getDrawFabrics(int page) {
        return drawFabrics.get(page);
    }

    public CopyOnWriteArrayList<BaseShape> getImageFabrics(int page) {
        return imageFabrics.get(page);
    }
}
