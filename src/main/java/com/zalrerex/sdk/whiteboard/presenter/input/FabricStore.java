/*
 * Holds the shape collections behind a DrawPresenter: a flat item list, shapes and buffered shapes
 * keyed by page, a scale per page, the page ids and an index. The constructor creates every
 * collection empty, so getSize starts at 0. reset empties them all and then calls the presenter's
 * redraw to clear its shape view.
 */
package com.zalrerex.sdk.whiteboard.presenter.input;

import android.graphics.Color;
import android.support.v4.util.SparseArrayCompat;

import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.view.DataSource;

import java.util.ArrayList;
import java.util.List;

public final class FabricStore {
    private DataSource dataSource;
    private ArrayList<Object> items;
    private SparseArrayCompat<ArrayList<BaseShape>> fabricsByPage;
    private SparseArrayCompat<ArrayList<BaseShape>> bufferFabrics;
    private SparseArrayCompat<Float> scaleByPage;
    private ArrayList<Integer> pageIds;
    private DrawPresenter presenter;
    private int index;

    public FabricStore(DrawPresenter presenter) {
        Color.parseColor("#024e5c");
        this.index = 0;
        this.presenter = presenter;
        this.fabricsByPage = new SparseArrayCompat<>();
        this.bufferFabrics = new SparseArrayCompat<>();
        this.scaleByPage = new SparseArrayCompat<>();
        this.items = new ArrayList<>();
        this.pageIds = new ArrayList<>();
    }

    public final int getSize() {
        return (this.items != null ? this.items.size() : 0);
    }

    public final void setDataSource(DataSource source) {
        this.dataSource = source;
    }

    public final void addFabrics(List<BaseShape> fabrics, BaseShape backgroundShape) {
        if(this.items.size() != 0) {
            this.items.get(0);
            if(backgroundShape != null) {
                this.items.size();
            }
        }
    }

    public final void trimIfEmpty() {
        if(this.items != null && this.items.isEmpty()) {

        }

    }

    /**
     * Reached from DrawPresenter.clear; the presenter given to the constructor is needed here,
     * since redraw is called on it last.
     */
    public final void reset() {
        this.index = 0;
        this.items.clear();
        this.fabricsByPage.clear();
        this.bufferFabrics.clear();
        this.pageIds.clear();
        this.scaleByPage.clear();
        this.presenter.redraw();
    }
}
