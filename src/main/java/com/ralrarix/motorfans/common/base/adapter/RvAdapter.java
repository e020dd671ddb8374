package com.ralrarix.motorfans.common.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/**
 * RecyclerView adapter over the app's own DataSet (given as DS): the data set's DV relations make
 * the cells and each item hands itself to its cell. DataSet.notifyChanged refreshes it.
 */
public class RvAdapter<DS> extends RecyclerView.Adapter<AbsViewHolder> {

    private final DataSet dataSet;

    public RvAdapter(@NonNull DS dataSet) {
        this.dataSet = (DataSet) dataSet;
        this.dataSet.bindAdapter(this);
    }

    @Override
    public int getItemCount() {
        return dataSet.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.getItemViewTypeV2(position);
    }

    @NonNull
    @Override
    public AbsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return dataSet.createViewHolderV2(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull AbsViewHolder holder, int position) {
        dataSet.getItem(position).setToViewHolder(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull AbsViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AbsViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }
}
