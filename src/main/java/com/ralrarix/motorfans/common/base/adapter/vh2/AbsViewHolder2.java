package com.ralrarix.motorfans.common.base.adapter.vh2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import com.zenderen.base.BaseRecyclerViewHolder;

import butterknife.ButterKnife;
import osp.leobert.android.pandora.rv.IViewHolder;

/**
 * Base of the list cells shown by RvAdapter2. The views are bound (ButterKnife, or the subclass's
 * own bindViews) as soon as the holder is made; setData shows an item.
 */
public abstract class AbsViewHolder2<T> extends BaseRecyclerViewHolder implements IViewHolder<T> {

    public AbsViewHolder2(View itemView) {
        super(itemView);
        bindViews();
    }

    /**
     * Finds the cell's views; by default the ButterKnife bindings of the subclass.
     */
    public void bindViews() {
        ButterKnife.bind(this, itemView);
    }

    /** The view of the cell with that id, or null. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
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
