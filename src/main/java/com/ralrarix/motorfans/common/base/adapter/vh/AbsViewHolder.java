package com.ralrarix.motorfans.common.base.adapter.vh;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import osp.leobert.android.pandora.rv.IViewHolder;

/**
 * Base of the list cells shown by RvAdapter over the app's own DataSet. The views are bound
 * (ButterKnife, or the subclass's own bindViews) as soon as the holder is made; setData shows an
 * item.
 */
public abstract class AbsViewHolder<T> extends RecyclerView.ViewHolder implements IViewHolder<T> {

    public AbsViewHolder(@NonNull View itemView) {
        super(itemView);
        bindViews();
    }

    /**
     * Finds the cell's views; by default the ButterKnife bindings of the subclass.
     */
    public void bindViews() {
        ButterKnife.bind(this, itemView);
        bindView();
    }

    /** Older cells find their own views here, after the ButterKnife bindings. */
    public void bindView() {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public abstract void setData(T data);

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * Called by the adapter when the cell's view is attached to the window.
     */
    public void onViewAttachedToWindow() {
    }

    /**
     * Called by the adapter when the cell's view is detached from the window.
     */
    public void onViewDetachedFromWindow() {
    }
}
