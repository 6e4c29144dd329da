/*
 * Turns single taps on a RecyclerView into item clicks. Every touch the list sees first is fed to
 * a gesture detector, and a completed single tap is mapped to the child view under the finger and
 * its adapter position. The listener never claims the touch stream, so scrolling and the rows' own
 * click handling keep working.
 */
package com.zaltevan.utils;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a RecyclerView row with the row's view and adapter position.
 */
public class ItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector detector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ItemClickListener(final RecyclerView recyclerView, final OnItemClickListener listener) {
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space or in a gap between rows finds no child and produces no
                // click.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position can be RecyclerView.NO_POSITION if the row has no adapter
                    // position at that moment, so listeners should check it before indexing data.
                    listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                return child != null;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        // Returning false leaves the gesture with the RecyclerView, so only the detector watches
        // and nothing is intercepted.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
