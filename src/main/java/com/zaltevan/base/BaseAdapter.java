/*
 * Base for ListView adapters: it holds the context, a LayoutInflater and the backing list, and
 * answers count, item and id from that list, while subclasses write getView.
 */
package com.zaltevan.base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * A list adapter over a list it keeps by reference: callers change the list and notify.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    private final Context context;
    private final List<T> list;
    private final LayoutInflater layoutInflater;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        // Built once here so that subclasses' getView can reuse it through getLayoutInflater.
        this.layoutInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }
}
