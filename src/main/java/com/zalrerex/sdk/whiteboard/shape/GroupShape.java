/*
 * Draws child shapes in list order, so later ones paint over earlier ones; decode does nothing and
 * encode returns null.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;

import java.util.ArrayList;

public final class GroupShape extends BaseShape {
    /**
     * Kept as passed, so changes to the caller's list show in the next draw.
     */
    private ArrayList<BaseShape> shapes;

    public GroupShape(ArrayList<BaseShape> shapes) {
        this.shapes = shapes;
    }

    @Override
    public final void decode(String content)
            throws IllegalArgumentException {

    }

    @Override
    public final void draw(Canvas canvas) {
        for (int i = 0; i < shapes.size(); i++) {
            shapes.get(i).draw(canvas);
        }
    }

    @Override
    public final String encode() {
        return null;
    }

}
