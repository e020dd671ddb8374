/*
 * Keeps its own list of rows, notifies RecyclerView when that list changes, and leaves filling a
 * row to subclasses through onBind. The context is taken when the adapter attaches, or from the
 * parent on first row creation. Click listeners are set on every bind and look up the listener and
 * the row's current position at click time, so the listener can be set or changed after rows are
 * bound.
 */
package com.zenderen.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of one row layout (or one preset row view) over a list; onBind fills a
 * row, and a click on a row goes to the OnItemClickListener.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T t, int position);
    }

    @LayoutRes
    protected int layoutResId;
    /** A row view given instead of a layout. */
    protected View itemView;
    /**
     * Owned by the adapter: setData copies the given items in, so later changes to the caller's
     * list do not show, while getData returns this list itself.
     */
    private final List<T> data = new ArrayList<>();
    private Context context;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerViewAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public BaseRecyclerViewAdapter(View itemView) {
        this.itemView = itemView;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();
        // A layout id of 0 or less with no preset view leaves nothing to show, so this fails at
        // once.
        if (layoutResId <= 0 && itemView == null) {
            throw new IllegalArgumentException("can not find a valid item view");
        }
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = itemView != null ? itemView : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BaseRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerViewHolder holder, int position) {
        final T item = getItem(position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, since the bound position goes stale after
            // inserts; NO_POSITION during a removal drops the click.
            int p = holder.getAdapterPosition();
            if (onItemClickListener != null && p != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, getItem(p), p);
            }
        });
        onBind(holder, position, item);
    }

    public abstract void onBind(BaseRecyclerViewHolder holder, int position, T item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the rows. */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    /** Replaces the rows (as setData). */
    public void replaceAll(List<T> items) {
        setData(items);
    }

    /** Appends rows. */
    public void addData(List<T> items) {
        if (items == null || items.isEmpty()) return;
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }
}
