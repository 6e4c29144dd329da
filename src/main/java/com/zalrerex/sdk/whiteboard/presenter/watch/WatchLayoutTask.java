/*
 * Posted by WatchPresenter.postLayout, it copies the board size into the presenter and sets a 4:3
 * base area as tall as the board. It then redoes the layout for the last loaded image;
 * updateLayout leaves the views alone while no image size is known.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

final class WatchLayoutTask implements Runnable {
    WatchLayoutTask(WatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.containerWidth = this.presenter.boardView.getWidth();
        this.presenter.containerHeight = this.presenter.boardView.getHeight();
        if (this.presenter.containerWidth > 0 && this.presenter.containerHeight > 0) {
            this.presenter.baseHeight = this.presenter.containerHeight;
            this.presenter.baseWidth =  4*this.presenter.containerHeight / 3;
            this.presenter.updateLayout(this.presenter.imageWidth, this.presenter.imageHeight);
            this.presenter.boardView.invalidate();
        }
    }

    private WatchPresenter presenter;
}
