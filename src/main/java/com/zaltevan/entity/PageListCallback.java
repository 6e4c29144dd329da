/*
 * Shared reply handler for paged lists. A caller builds one per request with the page number it
 * asked for, and a subclass only says where the rows sit in the payload. Both an error and a reply
 * first end the swipe animations. A failed reply shows its message and leaves the rows as they
 * are.
 */
package com.zaltevan.entity;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zaltevan.base.BaseAdapter;
import com.zaltevan.utils.IToast;

import java.util.List;

import okhttp3.Call;

/**
 * One page of a list shown through a BaseAdapter in a SwipeToLoadLayout: page 1 replaces the rows,
 * a later page adds to them, load-more stays on while pages remain, and any answer ends the pull.
 */
public abstract class PageListCallback<T> extends PublicEntityCallback {
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final BaseAdapter<T> adapter;
    private final int page;

    public PageListCallback(SwipeToLoadLayout swipeToLoadLayout, BaseAdapter<T> adapter, int page) {
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.adapter = adapter;
        this.page = page;
    }

    /** The page's rows in the answer. */
    protected abstract List<T> rows(EntityPublic entity);

    @Override
    public void onError(Call call, Exception e, int id) {
        stop();
    }

    @Override
    public void onResponse(PublicEntity response, int id) {
        stop();
        if (!response.isSuccess()) {
            IToast.show(response.getMessage());
            return;
        }
        // page is fixed when the callback is built, so a reply is handled as the page it was asked
        // for, not as the caller's current counter.
        if (page == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(rows(response.getEntity()));
        // Pages count from 1. With totalPageSize 3, page 2 keeps load-more on and page 3 turns it
        // off.
        swipeToLoadLayout.setLoadMoreEnabled(response.getEntity().getPage().getTotalPageSize() > page);
        adapter.notifyDataSetChanged();
    }

    private void stop() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
