/*
 * Stacks a page image, a board of image shapes and a drawing board in one frame, in that order, so
 * the drawing board is topmost and is offered touches first among the children. A DrawPresenter
 * sees every touch before any child does. When it claims a touch, the children get a cancelled
 * copy and the original is consumed. Every size change asks the presenter to lay the boards out
 * again. The EditText is created here but not added to the frame.
 */
package com.zalrerex.sdk.whiteboard.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrerex.sdk.whiteboard.presenter.input.DrawPresenter;

/**
 * The whiteboard: the page image, the board of image shapes and the drawing board stacked in one
 * frame. Its DrawPresenter lays them out whenever the size changes and sees every touch first. The
 * EditText joins the frame while a text is typed.
 */
public class BoardView extends FrameLayout {
    private final ImageView imageView;
    private final WhiteboardView imageFabricView;
    private final WhiteboardView drawFabricView;
    private final EditText editText;
    private final DrawPresenter drawPresenter;

    public BoardView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageFabricView = new WhiteboardView(context);
        drawFabricView = new WhiteboardView(context);
        // Image shapes are only shown: in text mode that board takes touches without drawing.
        imageFabricView.setDrawType(5);
        editText = new EditText(context);
        // Added in this order because FrameLayout draws later children above earlier ones and
        // offers touches to the last-added child first.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(imageFabricView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(drawFabricView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Constructed last, once every getter returns a child that is already attached.
        drawPresenter = new DrawPresenter(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This also runs on the first layout, coming from 0×0, so the boards are laid out before
        // they are first drawn.
        drawPresenter.postLayout();
    }

    /**
     * A touch the presenter takes as a click or as text entry cancels the boards' gesture instead.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (drawPresenter.handleTouch(event)) {
            // The cancel is a copy of the event, with the same coordinates and time, so boards
            // that began a gesture on the down event end it instead of drawing on.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            // Consumed: the original event never reaches the boards.
            return true;
        }
        // Unclaimed touches go to the children as usual, drawing board first.
        return super.dispatchTouchEvent(event);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public WhiteboardView getImageFabricView() {
        return imageFabricView;
    }

    public WhiteboardView getDrawFabricView() {
        return drawFabricView;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns this frame itself, typed as FrameLayout.
     */
    public FrameLayout getFrameLayout() {
        return this;
    }

    /**
     * Told when a page has been shown.
     */
    public interface LoadCallback {
        void success();

        void failure(String url, String msg);
    }
}
