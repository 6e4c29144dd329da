/*
 * Posted by scrollTo, it scrolls the board to the stored x and to scrollY times the scaleRatio
 * current when it runs, each cut to int pixels.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

final class ScrollTask implements Runnable {
    private float targetX;

    ScrollTask(WatchPresenter presenter, float targetX) {
        this.presenter = presenter;
        this.targetX = targetX;
    }

    @Override
    public final void run() {
        this.presenter.boardView.scrollTo((int)this.targetX, (int)(this.presenter.scrollY * this.presenter.scaleRatio));
    }

    private WatchPresenter presenter;
}
