package com.ralrarix.motorfans.common.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ListView adapter over one list of items; subclasses make the rows (getView). */
public abstract class SingleDataSetListAdapter<T> extends BaseAdapter {
    protected List<T> mData;
    private final Context context;

    public SingleDataSetListAdapter(List<T> data, Context context) {
        this.mData = data != null ? data : new ArrayList<>();
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getmData() {
        return mData;
    }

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
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
