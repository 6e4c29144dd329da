/*
 * Receives the outcome of loading one page image for a WatchPresenter and brings the presenter's
 * fields and views up to date. A failure only clears the loading flag and passes the url and
 * message on. A success records the bitmap size, shows it, redoes the layout, clears old shapes
 * when asked and clears the loading flag. It then replays the page's stored shapes, so shapes that
 * were stored but not drawn during the load appear at this point.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

import android.graphics.Bitmap;

import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.view.BoardView;

import java.util.concurrent.CopyOnWriteArrayList;

final class ImageLoadCallback implements ImageLoader.OnImageLoaderListener {
    private boolean relayout;
    private BoardView.LoadCallback callback;
    private int pageId;

    ImageLoadCallback(WatchPresenter presenter, boolean relayout, int pageId, BoardView.LoadCallback callback) {
        this.presenter = presenter;
        this.relayout = relayout;
        this.pageId = pageId;
        this.callback = callback;
    }

    @Override
    public final void onLoadFail(int errorCode, String msg, String url) {
        ZalreRexLogger.e(msg);
        this.presenter.loading.set(false);
        if (this.callback != null) {
            this.callback.failure(url, msg);
        }
    }

    @Override
    public final void onLoadSuccess(Bitmap bitmap) {
        // scrollY is zeroed before updateLayout so the new layout returns the board to the top.
        this.presenter.scrollY = 0f;
        this.presenter.imageHeight = bitmap.getHeight();
        this.presenter.imageWidth = bitmap.getWidth();
        this.presenter.imageView.setImageBitmap(bitmap);
        this.presenter.updateLayout(this.presenter.imageWidth, this.presenter.imageHeight);
        // relayout is false only when the same page is shown again in interactive mode.
        if(this.relayout) {
            this.presenter.clearFabrics();
        }

        this.presenter.loading.set(false);
        if (this.presenter.dataStore != null) {
            CopyOnWriteArrayList<BaseShape> drawFabrics = this.presenter.dataStore.getDrawFabrics(this.pageId);
            if (drawFabrics != null && !drawFabrics.isEmpty()) {
                this.presenter.setDrawFabrics(drawFabrics);
            }
            CopyOnWriteArrayList<BaseShape> imageFabrics = this.presenter.dataStore.getImageFabrics(this.pageId);
            if (imageFabrics != null && !imageFabrics.isEmpty()) {
                this.presenter.setImageFabrics(imageFabrics);
            }
            if (!this.presenter.interactive) {
                this.presenter.dataStore.selectPage(this.pageId);
            }
        }
        if (this.callback != null) {
            this.callback.success();
        }
    }

    private WatchPresenter presenter;
}
