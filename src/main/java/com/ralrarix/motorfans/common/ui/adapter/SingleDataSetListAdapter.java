/*
 * Base ListView adapter over one List, with a LayoutInflater ready for subclasses. Count, item and
 * id all come from mData, which updateData swaps out and clearData empties.
 */
package com.ralrarix.motorfans.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ListView adapter over one list of items; subclasses make the rows (getView). */
public abstract class SingleDataSetListAdapter<T> extends BaseAdapter {
    protected List<T> mData;
    private final Context context;
    protected final Context mContext;
    protected final LayoutInflater mInflater;

    public SingleDataSetListAdapter(List<T> data, Context context) {
        // A null list becomes an empty ArrayList, so getCount and getItem never see null.
        this.mData = data != null ? data : new ArrayList<>();
        this.context = context;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /** Shows these items instead. */
    public void updateData(List<T> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getmData() {
        return mData;
    }

    /**
     * This empties the list object itself, which is the caller's list when one was passed in.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow the row and not the item when the data
        // changes.
        return position;
    }
}
