/*
 * Shows one page at a time: a page image, loaded by url or replaced by a solid colour, under two
 * shape views whose shapes are kept per page in a DataStore. showPage starts the load and sets the
 * loading flag. ImageLoadCallback clears the flag, sizes the views through updateLayout and
 * replays the stored shapes. While loading is set, addFabric and removeFabric only record into the
 * store. updateLayout sizes from baseWidth, baseHeight and the container size, which
 * WatchLayoutTask fills after postLayout.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.data.DataStore;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.view.BoardView;
import com.zalrerex.sdk.whiteboard.view.WhiteboardView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WatchPresenter {
    BoardView boardView;
    ImageView imageView;
    private WhiteboardView drawFabricView;
    private WhiteboardView imageFabricView;
    DataStore dataStore;
    /**
     * Screen pixels per image pixel, or per page unit on special pages; both shape views and the
     * vertical scroll use it.
     */
    float scaleRatio;
    int imageWidth;
    int imageHeight;
    int containerWidth;
    int containerHeight;
    /**
     * When true, every added or removed shape is stored and showing the current page again keeps
     * its shapes.
     */
    boolean interactive;
    private boolean specialPage;
    int baseHeight;
    int baseWidth;
    float scrollY;
    /**
     * Starts at -1 so the first showPage always resets the shape views.
     */
    private int currentPageId;
    /**
     * Set while a page image loads; ImageLoadCallback clears it on both outcomes.
     */
    AtomicBoolean loading;

    public WatchPresenter(boolean interactive, BoardView mBoardView) {
        this.scaleRatio = 1f;
        this.imageWidth = 0;
        this.imageHeight = 0;
        this.containerWidth = 0;
        this.containerHeight = 0;
        this.specialPage = false;
        this.scrollY = 0f;
        this.currentPageId = -1;
        this.loading = new AtomicBoolean(false);
        this.interactive = false;
        this.boardView = mBoardView;
        this.imageView = boardView.getImageView();
        this.drawFabricView = boardView.getDrawFabricView();
        this.imageFabricView = boardView.getImageFabricView();
        this.interactive = interactive;
        this.dataStore = new DataStore();
    }

    // pptURL has the form "base|name_count,name_count,..."; every page image is fetched once
    public static void preloadImages(Context context, String pptURL) {
        List<String> urls = new ArrayList<String>();
        // pptURL must contain '|' and each non-empty entry an '_' followed by an integer, or this
        // throws. Example: base|slide_3,cover_1 gives baseslide_1.jpg, baseslide_2.jpg,
        // baseslide_3.jpg and basecover_1.jpg; a count of 1 or less keeps the whole entry as the
        // name.
        String[] parts = pptURL.split("\\|");
        String base = parts[0];
        String[] pages = parts[1].split(",");
        for (int i = 0; i < pages.length; ++i) {
            if (!TextUtils.isEmpty(pages[i])) {
                String[] fileInfo = pages[i].split("_");
                int pageCount = Integer.parseInt(fileInfo[1]);
                if (pageCount > 1) {
                    for (int j = 1; j <= pageCount; ++j) {
                        urls.add(String.format("%s%s_%s.jpg", base, fileInfo[0], j));
                    }
                    continue;
                }
                urls.add(String.format("%s%s.jpg", base, pages[i]));
            }
        }
        for (String url: urls) {
            // No listener is passed, so results are not reported.
            ImageLoader.loadImage(context, url, WhiteboardConfig.backupPaths, null);
        }
    }

    public final void postLayout() {
        this.boardView.postDelayed(new WatchLayoutTask(this), 100);
    }

    public final void scrollTo(float dx, float dy) {
        // dy is kept unscaled so a later layout can scroll again at the new scale; the scroll
        // itself is posted to the board's thread.
        this.scrollY = dy;
        this.boardView.post(new ScrollTask(this, dx));
    }

    public final void onPageChanged(int pageId) {
        if (this.dataStore != null) {
            this.dataStore.selectPage(pageId);
        }
        // The shape view is cleared only for the page on screen, and not while its image is
        // loading.
        if (this.currentPageId == pageId && !this.loading.get()) {
            this.drawFabricView.clear();
        }
    }

    public final void addFabric(int pageId, BaseShape fabric) {
        // Shapes are stored when interactive, or during a load so ImageLoadCallback can replay
        // them; they are drawn only for the page on screen when no load is pending.
        if (this.dataStore != null && (this.interactive || this.loading.get())) {
            this.dataStore.addFabric(pageId, fabric);
        }
        if (this.currentPageId == pageId && !this.loading.get()) {
            this.drawFabricView.updateShape(fabric);
        }
    }

    public final void updateLayout(int imageWidth, int imageHeight) {
        // A zero width or height leaves the views as they are, as after release or before any
        // image size is known.
        if (imageWidth != 0 && imageHeight != 0) {
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) this.imageView.getLayoutParams();
            imageParams.gravity = Gravity.CENTER;
            FrameLayout.LayoutParams drawParams = (FrameLayout.LayoutParams) this.drawFabricView.getLayoutParams();
            drawParams.gravity = Gravity.CENTER;
            float width = (float) this.baseWidth;
            float height = (float) this.baseHeight;
            // Special pages use a fixed 800-unit width; portrait images fill the base width and
            // are pinned to the top, so they may run past the container and be scrolled.
            if (this.specialPage) {
                this.scaleRatio = width / 800f;
                imageParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                drawParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else if (imageWidth < imageHeight) {
                width = (float) this.baseWidth;
                this.scaleRatio = width / (float) imageWidth;
                height = this.scaleRatio * (float) imageHeight;
                imageParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                drawParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else {
                // Widen the page to the container without exceeding the container height
                if (this.baseWidth < this.containerWidth) {
                    float fittedHeight = (float) this.baseWidth / (float) imageWidth * (float) imageHeight;
                    float widthScale = (float) this.containerWidth / (float) this.baseWidth;
                    // Example: container 1600x900, base 1200x900, image 800x600: fitted height
                    // 900, and widening by 1600/1200 would give 1200, above 900, so the height
                    // scale 900/900 = 1 keeps 1200x900 and scaleRatio becomes 1.5.
                    if (widthScale * fittedHeight > (float) this.containerHeight) {
                        float heightScale = (float) this.containerHeight / fittedHeight;
                        height = (float) this.baseHeight * heightScale;
                        width = heightScale * (float) this.baseWidth;
                    } else {
                        height *= widthScale;
                        width = (float) this.containerWidth;
                    }
                }
                this.scaleRatio = width / (float) imageWidth;
            }
            int roundedWidth = Math.round(width);
            int roundedHeight = Math.round(height);
            imageParams.width = roundedWidth;
            imageParams.height = roundedHeight;
            this.imageView.setLayoutParams(imageParams);
            drawParams.width = roundedWidth;
            drawParams.height = roundedHeight;
            this.drawFabricView.setLayoutParams(drawParams);
            this.drawFabricView.setScaleRatio(this.scaleRatio);
            this.imageFabricView.setScaleRatio(this.scaleRatio);
            // A kept scroll is applied again at the new scaleRatio; otherwise the board returns to
            // the top.
            if (this.scrollY > 0f) {
                this.scrollTo(0f, this.scrollY);
            } else if (this.boardView.getScrollY() != 0) {
                this.boardView.setScrollY(0);
            }
        }
    }

    public final void showPage(Context context, int id, String url, int color, BoardView.LoadCallback callback) {
        if (context != null && this.imageView != null) {
            boolean reset;
            // Shapes are kept only when the same page is shown again in interactive mode.
            if(this.currentPageId == id && this.interactive) {
                reset = false;
            } else {
                reset = true;
            }

            this.currentPageId = id;
            if(!this.interactive) {
                // Outside interactive mode the store's page follows the page being shown, here and
                // again in ImageLoadCallback.
                this.dataStore.selectPage(this.currentPageId);
            }

            // Ids above 10000 are special pages, shown on a solid colour with no image.
            this.specialPage = this.currentPageId > 10000;
            if(!TextUtils.isEmpty(url) && !this.specialPage) {
                this.loading.set(true);
                ImageLoader.loadImage(context, url, WhiteboardConfig.backupPaths, new ImageLoadCallback(this, reset, id, callback));
            } else {
                this.loading.set(false);
                // Without an image the container size is recorded as the image size. The layout is
                // computed from the 4:3 base size, which takes the wide-image path unless the page
                // is special.
                this.imageHeight = this.containerHeight;
                this.imageWidth = this.containerWidth;
                this.imageView.setImageDrawable(new ColorDrawable(color));
                this.updateLayout(this.baseWidth, this.baseHeight);
                if(reset) {
                    this.clearFabrics();
                }

                // Nothing is loading, so the stored shapes are restored at once and the callback
                // hears of success before showPage returns.
                if (this.dataStore != null) {
                    this.setDrawFabrics(this.dataStore.getDrawFabrics(id));
                    this.setImageFabrics(this.dataStore.getImageFabrics(id));
                }
                if (callback != null) {
                    callback.success();
                }
            }
        }
    }

    public final void setDrawFabrics(CopyOnWriteArrayList<BaseShape> list) {
        this.drawFabricView.setFabricViewData(list);
    }

    public final void clearFabrics() {
        this.imageFabricView.clear();
        this.drawFabricView.clear();
    }

    public final void setImageFabrics(CopyOnWriteArrayList<BaseShape> fabrics) {
        this.imageFabricView.setFabricViewData(fabrics);
    }

    public final void removeFabric(int page, BaseShape fabric) {
        if (this.dataStore != null && (this.interactive || this.loading.get())) {
            this.dataStore.removeFabric(page, fabric);
        }
        if (this.currentPageId == page && !this.loading.get()) {
            this.drawFabricView.updateShape(fabric);
        }
    }

    public final boolean hasPage(int page) {
        return dataStore != null ? dataStore.hasPage(page) : false;
    }

    public final void reset() {
        if (this.dataStore != null) {
            this.dataStore.clear();
        }
        this.clearFabrics();
    }

    /**
     * With the image size zeroed, later updateLayout calls from WatchLayoutTask do nothing until a
     * page is shown again.
     */
    public final void release() {
        this.clearFabrics();
        this.dataStore.release();
        this.imageHeight = 0;
        this.imageWidth = 0;
        ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
