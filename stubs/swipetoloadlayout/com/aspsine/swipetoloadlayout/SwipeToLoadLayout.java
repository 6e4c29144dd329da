/* Stand-in for SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout, not served). */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Holds one scrolling child, the one with id swipe_target (else the first child). Pulling it
 * down while it is at its top refreshes; pulling it up while it is at its bottom loads more. A
 * spinner shows in the uncovered gap until setRefreshing(false) / setLoadingMore(false).
 */
public class SwipeToLoadLayout extends ViewGroup {
    private View target;
    private ProgressBar header;
    private ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    /** How far the child is moved: positive pulled down, negative pulled up. */
    private int offset;
    private final int trigger;
    private final int touchSlop;
    private float downX;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = (int) (64 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        target = id != 0 ? findViewById(id) : null;
        if (target == null) {
            target = getChildAt(0);
        }
        // The header and footer here are always plain spinners made by the layout, unlike
        // SwipeToLoadLayout, which uses the child views with ids swipe_refresh_header and
        // swipe_load_more_footer.
        header = spinner();
        footer = spinner();
    }

    private ProgressBar spinner() {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar);
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** true shows the spinner and calls onRefresh; false ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        setOffset(refreshing ? trigger : 0);
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** true shows the spinner and calls onLoadMore; false ends the load. */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        setOffset(loadingMore ? -trigger : 0);
        if (loadingMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void setOffset(int offset) {
        this.offset = offset;
        header.setVisibility(offset > 0 ? VISIBLE : GONE);
        footer.setVisibility(offset < 0 ? VISIBLE : GONE);
        // The child jumps straight to the new offset, unlike SwipeToLoadLayout, which scrolls it
        // there with an animation.
        requestLayout();
    }

    /** A pull of dy (down if positive) can start: the child is at that edge and someone listens. */
    private boolean canPull(float dy) {
        if (target == null || refreshing || loadingMore) {
            return false;
        }
        return dy > 0 ? refreshEnabled && refreshListener != null && !target.canScrollVertically(-1)
                : loadMoreEnabled && loadMoreListener != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX) && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                setOffset(canPull(dy) ? (int) Math.max(-2 * trigger, Math.min(2 * trigger, dy / 2)) : 0);
                break;
            case MotionEvent.ACTION_UP:
                if (offset >= trigger) {
                    setRefreshing(true);
                } else if (offset <= -trigger) {
                    setLoadingMore(true);
                } else {
                    setOffset(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setOffset(0);
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = target == null ? 0 : target.getMeasuredWidth();
        int height = target == null ? 0 : target.getMeasuredHeight();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (target == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        // Each spinner is centred in the gap the pull uncovers.
        placeCentred(header, (r - l) / 2, getPaddingTop() + offset / 2);
        placeCentred(footer, (r - l) / 2, b - t - getPaddingBottom() + offset / 2);
    }

    private static void placeCentred(View view, int x, int y) {
        int w = view.getMeasuredWidth() / 2;
        int h = view.getMeasuredHeight() / 2;
        view.layout(x - w, y - h, x + w, y + h);
    }
}
