/*
 * Drives the drawing board: it sizes the page image and the shape view, turns touches into clicks
 * or text entry, and hands shape storage to a FabricStore. postLayout schedules DrawLayoutTask 100
 * ms later, which fills containerWidth, containerHeight, width and height and then calls
 * applyLayout; applyLayout reads those fields, so they must be set before it runs. applyLayout
 * publishes offsets, origin and canvas size as static WhiteboardConfig values, which every
 * instance shares. With the text tool, one tap puts the board's EditText into its FrameLayout and
 * the next turns the typed text into a shape.
 */
package com.zalrerex.sdk.whiteboard.presenter.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;
import com.zalrerex.sdk.whiteboard.shape.BaseShape;
import com.zalrerex.sdk.whiteboard.view.BoardView;
import com.zalrerex.sdk.whiteboard.view.DataSource;
import com.zalrerex.sdk.whiteboard.view.WhiteboardView;

import java.util.List;

public final class DrawPresenter {
    /**
     * Shared by all instances: it starts at 10 and each constructor overwrites it with the
     * system's scaled touch slop. An up event within this distance of the down point on both axes
     * counts as a click.
     */
    private static float touchSlop;
    private final FabricStore fabricStore;
    float scaledHeight;

    /**
     * True while the EditText is attached to the board's FrameLayout; hideTextEditor checks it so
     * the view is never removed twice.
     */
    private boolean editing;
    boolean landscape;
    private final EditText editText;
    private int textLeft;
    private int textTop;
    WhiteboardView drawFabricView;
    ImageView imageView;
    BoardView boardView;
    private InputMethodManager inputMethodManager;
    private Context context;
    int offsetX;
    int containerWidth;
    int containerHeight;
    int height;
    int width;
    float scale;

    static {
        touchSlop = 10f;
    }

    public DrawPresenter(BoardView root) {
        this.downX = 0f;
        this.downY = 0f;
        this.editing = false;
        this.landscape = false;
        this.pageCount = 0;
        this.offsetX = 0;
        this.containerWidth = 0;
        this.containerHeight = 0;
        this.layoutPending = false;
        this.boardView = root;
        this.context = root.getContext();
        this.imageView = root.getImageView();
        this.drawFabricView = root.getDrawFabricView();
        this.editText = root.getEditText();
        this.fabricStore = new FabricStore(this);
        this.inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        touchSlop = (float) ViewConfiguration.get(this.context).getScaledTouchSlop();
    }

    // Fits the page into the board and stores the offsets and size used by the drawing commands
    void applyLayout(int pageWidth, int pageHeight, boolean landscape) {
        FrameLayout.LayoutParams imgLp = (FrameLayout.LayoutParams) this.imageView.getLayoutParams();
        imgLp.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams drawLp = (FrameLayout.LayoutParams) this.drawFabricView.getLayoutParams();
        drawLp.gravity = Gravity.CENTER;
        float imgVisibleWidth = (float) this.width;
        this.scaledHeight = (float) this.height;
        this.landscape = landscape;
        // A page wider than tall, or any page when not in landscape, is fitted to the presenter's
        // width; only a portrait or square page in landscape is fitted to the container height.
        // Example, not landscape, width 1200, container 1200x900, page 800x600: scale 1.5,
        // scaledHeight 900, vertical offset (900 - 900) / 2 = 0.
        if(pageWidth > pageHeight || !landscape) {
            this.scale = imgVisibleWidth / (float) pageWidth;
            this.scaledHeight = this.scale * (float)pageHeight;
            this.drawFabricView.setCmdPPTRatio(800f/(float)pageWidth);
            // A page at least as wide as tall is centred vertically, while a portrait page is
            // pinned to the top through both views' gravity.
            if(pageWidth >= pageHeight) {
                WhiteboardConfig.boardOffsetX = 0f;
                WhiteboardConfig.boardOffsetY = (((float) this.containerHeight) - this.scaledHeight) / 2f;
            } else {
                imgLp.gravity = Gravity.TOP;
                drawLp.gravity = Gravity.TOP;
            }
        } else {
            // Portrait or square page in landscape: fit to the container height and centre
            // horizontally. Example, container 1600x900, page 600x800: scale 1.125, visible width
            // 675, offset x (1600 - 675) / 2 = 462.5.
            this.scale = ((float) this.containerHeight) / ((float) pageHeight);
            imgVisibleWidth = this.scale * ((float) pageWidth);
            this.drawFabricView.setCmdPPTRatio(600f/(float)pageHeight);
            WhiteboardConfig.boardOffsetX = (((float) this.containerWidth) - imgVisibleWidth) / 2f;
            WhiteboardConfig.boardOffsetY = 0f;
        }

        // Landscape replaces the scale with the container width over 800 and divides the pixel
        // offsets by it, so offsets and origin are in page units; continuing the example, scale 2
        // turns offset x 462.5 into 231.25.
        if(landscape) {
            this.scale = ((float) this.containerWidth) / 800f;
            WhiteboardConfig.boardOffsetY /= this.scale;
            WhiteboardConfig.boardOffsetX /= this.scale;
            WhiteboardConfig.originY = WhiteboardConfig.boardOffsetY;
            WhiteboardConfig.originX = WhiteboardConfig.boardOffsetX;
        } else {
            WhiteboardConfig.originY = WhiteboardConfig.boardOffsetY / this.scale;
            WhiteboardConfig.originX = WhiteboardConfig.boardOffsetX / this.scale;
            WhiteboardConfig.boardOffsetX = 0f;
            WhiteboardConfig.boardOffsetY = 0f;
        }
        WhiteboardConfig.offsetX = WhiteboardConfig.boardOffsetX;
        WhiteboardConfig.offsetY = WhiteboardConfig.boardOffsetY;

        // Adding 0.5 before the int cast rounds these non-negative sizes to the nearest pixel;
        // both views get the same rounding so they stay the same size.
        WhiteboardConfig.canvasWidth = (int) ((imgVisibleWidth) + 0.5f);
        WhiteboardConfig.canvasHeight = (int) ((this.scaledHeight) + 0.5f);

        this.drawFabricView.setCmdScaleRatio(this.scale);
        imgLp.width = (int) (imgVisibleWidth + 0.5f);
        imgLp.height = (int) (this.scaledHeight + 0.5f);
        this.imageView.setLayoutParams(imgLp);
        drawLp.width = (int) (imgVisibleWidth + 0.5f);
        drawLp.height = (int) (this.scaledHeight + 0.5f);
        this.drawFabricView.setLayoutParams(drawLp);
    }

    private void hideTextEditor() {
        if(this.editing && this.editText != null) {
            this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
            this.boardView.getFrameLayout().removeView(this.editText);
            this.editing = false;
        }
    }

    /**
     * The task runs on the board's thread; if the board still has no size by then it changes
     * nothing, and postLayout has to be called again.
     */
    public final void postLayout() {
        this.boardView.postDelayed(new DrawLayoutTask(this), 100);
    }

    public final void drawFabrics(List<BaseShape> fabrics, List<BaseShape> pptFabrics, List<BaseShape> stepList, List<List<BaseShape>> flowFabrics, BaseShape file) {
        this.fabricStore.addFabrics(fabrics, file);
    }

    /**
     * Returns true only when the event was used as a click or a text-tool tap; moves, cancels and
     * a down while drawing is enabled return false, and a down with edge flags set is ignored
     * outright.
     */
    public final boolean handleTouch(MotionEvent event) {
        boolean consumed = false;
        int action = event.getActionMasked();
        if(action != MotionEvent.ACTION_DOWN || event.getEdgeFlags() == 0) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The down point serves the later up event, both for the click distance and as
                    // the text editor's position.
                    this.downX = event.getX();
                    this.downY = event.getY();
                    if(!WhiteboardConfig.drawEnabled) {
                        if(this.boardView.isFocusable() && this.boardView.isFocusableInTouchMode() && !this.boardView.isFocused()) {
                            this.boardView.requestFocus();
                        }
                        this.boardView.performClick();
                        consumed = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float distanceX = Math.abs(this.downX - event.getX());
                    float distanceY = Math.abs(this.downY - event.getY());
                    // Draw type 5 toggles text entry: the first tap opens the editor, the next
                    // commits any text as a shape at the stored position and closes the editor.
                    if(this.drawFabricView.getDrawType() == 5) {
                        int posX = (int) this.downX;
                        int posY = (int) this.downY;
                        FrameLayout.LayoutParams params;
                        if(this.editing) {
                            String text = this.editText.getText().toString();
                            if(!TextUtils.isEmpty(text)) {
                                this.editText.setText("");
                                this.drawFabricView.addText(this.context, text, this.textLeft, this.textTop);
                            }
                            this.hideTextEditor();
                        } else {
                            this.editText.setTextSize(this.drawFabricView.getTextSize());
                            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            // Margins are relative to the board, so half the gap between the
                            // container and the centred shape view is taken off, with the vertical
                            // gap clamped at zero. Example: container 1600x900, shape view
                            // 1200x900, tap at (500, 300) gives top 300 and left 500 - 200 = 300.
                            int infoHeight = (this.containerHeight - this.drawFabricView.getHeight()) / 2;
                            this.textTop = posY - (infoHeight <= 0 ? 0 : infoHeight);
                            this.textLeft = posX - (this.containerWidth - this.drawFabricView.getWidth()) / 2;
                            params.topMargin = this.textTop;
                            params.leftMargin = this.textLeft;
                            this.editText.setLayoutParams(params);
                            this.boardView.getFrameLayout().addView(this.editText, params);
                            this.editText.setFocusable(true);
                            this.editText.requestFocus();
                            this.inputMethodManager.showSoftInput(this.editText, InputMethodManager.SHOW_FORCED);
                            this.editing = true;
                        }
                        consumed = true;
                    } else {
                        // Any other tool first closes an open editor, then treats a short tap on a
                        // clickable board as a click.
                        this.hideTextEditor();
                        if(this.boardView.isClickable() && distanceX <= touchSlop && distanceY <= touchSlop) {
                            if(this.boardView.isFocusable() && this.boardView.isFocusableInTouchMode() && !this.boardView.isFocused()) {
                                this.boardView.requestFocus();
                            }
                            this.boardView.performClick();
                            consumed = true;
                        }
                    }
                    break;
            }
        }

        return consumed;
    }

    public final void setDataSource(DataSource source) {
        this.fabricStore.setDataSource(source);
    }

    public final int getPageCount() {
        return 0;
    }

    public final int getFabricCount() {
        return this.fabricStore.getSize();
    }

    public final void refresh() {
        this.fabricStore.trimIfEmpty();
        this.drawFabricView.clear();
    }

    public final void redraw() {
        this.drawFabricView.clear();
    }

    /**
     * The store's reset calls back into redraw, so the shape view is cleared as well.
     */
    public final void clear() {
        this.fabricStore.reset();
    }

    private float downX;
    private float downY;
    int pageCount;
    private boolean layoutPending;
}
