/*
 * Feeds a RecyclerView from a Pandora DataSet. Counts, view types and cells come from the data
 * set, and each bound item sets itself into its cell. Around each bind, visitors detach a reactive
 * cell from the data of its old item and attach it to the data of the new one. Cells that are
 * AbsViewHolder2 also get window attach and detach events.
 */
package com.ralrarix.motorfans.common.base.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.IReactiveViewHolder;
import osp.leobert.android.pandora.rv.IViewHolder;
import osp.leobert.android.pandora.rv.ReactiveData;

/**
 * RecyclerView adapter over a Pandora data set (a DataSet, given as DS): the data set's DV
 * relations make the cells, each item hands itself to its cell, and a reactive cell is tied to
 * its item while bound. The adapter is refreshed whenever the data set changes.
 */
public class RvAdapter2<DS> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * DS is cast to DataSet, so any other type fails with ClassCastException in the constructor.
     */
    private final DataSet dataSet;
    private final String name;

    /**
     * Plain cells need nothing. For a reactive cell, the cell's reactive data, if any, is bound to
     * that cell.
     */
    private static final IViewHolder.Visitor BIND = new IViewHolder.Visitor() {
        @Override
        public void visit(IViewHolder viewHolder) {
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void visit(IReactiveViewHolder viewHolder) {
            ReactiveData data = viewHolder.getReactiveDataIfExist();
            if (data != null) data.bindReactiveVh(viewHolder);
        }
    };

    /**
     * Plain cells need nothing. For a reactive cell, the cell's reactive data, if any, is unbound.
     */
    private static final IViewHolder.Visitor UNBIND = new IViewHolder.Visitor() {
        @Override
        public void visit(IViewHolder viewHolder) {
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void visit(IReactiveViewHolder viewHolder) {
            ReactiveData data = viewHolder.getReactiveDataIfExist();
            if (data != null) data.unbindReactiveVh();
        }
    };

    public RvAdapter2(DS dataSet) {
        this(dataSet, "RvAdapter2");
    }

    /**
     * name tells this adapter apart in the log.
     */
    public RvAdapter2(DS dataSet, String name) {
        this.dataSet = (DataSet) dataSet;
        this.name = name;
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Logs each new cell under this adapter's name, so several adapters can be told apart.
        Log.d(name, "create view holder of type " + viewType);
        return (RecyclerView.ViewHolder) dataSet.createViewHolderV2(parent, viewType);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IViewHolder viewHolder = (IViewHolder) holder;
        // UNBIND runs first so that a reused cell lets go of its previous item's reactive data
        // before the new item is set; BIND then ties the cell to the new data.
        viewHolder.accept(UNBIND);
        DataSet.D item = dataSet.getItem(position);
        item.setToViewHolder(viewHolder);
        viewHolder.accept(BIND);
    }

    /**
     * A recycled cell keeps no binding to the data it last showed.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((IViewHolder<?>) holder).accept(UNBIND);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Only AbsViewHolder2 cells get window events; other cells are skipped.
        if (holder instanceof AbsViewHolder2) ((AbsViewHolder2<?>) holder).onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof AbsViewHolder2) ((AbsViewHolder2<?>) holder).onViewDetachedFromWindow();
    }
}
