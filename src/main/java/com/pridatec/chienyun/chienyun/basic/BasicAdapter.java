/*
 * Base for ListView adapters: keeps a list and a context for subclasses, which only write getView,
 * and derives count, item and id from the list.
 */
package com.pridatec.chienyun.chienyun.basic;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the caller's own list object.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Context context;

    public BasicAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    public void setListForAdapter(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public View inflateView(Context context, int layout) {
        return View.inflate(context, layout, null);
    }
}
