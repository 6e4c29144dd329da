/*
 * Runs once the board has been laid out. It copies the board's size into the presenter. When both
 * sides are positive, it fits a fixed 800 by 600 page into a 4:3 area as tall as the board and
 * redraws.
 */
package com.zalrerex.sdk.whiteboard.presenter.input;

final class DrawLayoutTask implements Runnable {
    DrawLayoutTask(DrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.containerWidth = this.presenter.boardView.getWidth();
        this.presenter.containerHeight = this.presenter.boardView.getHeight();
        if(this.presenter.containerWidth > 0 && this.presenter.containerHeight > 0) {
            this.presenter.height = this.presenter.containerHeight;
            // Integer math: a board 900 pixels tall gives width 1200, and 1000 gives 1333.
            this.presenter.width = 4*this.presenter.containerHeight/3;
            this.presenter.applyLayout(800, 600, this.presenter.landscape);
            this.presenter.boardView.invalidate();
        }
    }

    private DrawPresenter presenter;
}
