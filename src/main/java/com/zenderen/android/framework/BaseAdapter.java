/*
 * A ListView adapter over its own list of rows: setData replaces that list and tells the view,
 * getView reuses or inflates the row layout and hands it to bindView, and getViewFromHolder caches
 * each row's child views in the row's tag so repeated binds skip findViewById.
 */
package com.zenderen.android.framework;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/** A ListView adapter of one row layout: getView inflates (or reuses) the row and calls bindView. */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    @LayoutRes
    private final int layout;
    /**
     * The adapter owns this list; setData copies items in, so later changes to the caller's list
     * show only after another setData, and changes through getData need notifyDataSetChanged.
     */
    private final List<T> data = new ArrayList<>();

    public BaseAdapter(@LayoutRes int layout) {
        this.layout = layout;
    }

    /** Replaces the rows. */
    public void setData(List<T> items) {
        // A null items list leaves the adapter empty.
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        bindView(position, view, getItem(position));
        return view;
    }

    public abstract void bindView(int position, View itemView, T item);

    /** The view of a row with the id, looked up once and then kept in the row's tag. */
    @SuppressWarnings("unchecked")
    public View getViewFromHolder(View itemView, int id) {
        // The row's tag must hold only this SparseArray; any other tag object fails the cast.
        SparseArray<View> views = (SparseArray<View>) itemView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            itemView.setTag(views);
        }
        View view = views.get(id);
        // An id the row lacks is cached as null and looked up again on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
