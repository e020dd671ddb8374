/*
 * Lays out header views first, then the inner adapter's rows, then footer views, and maps each
 * position to one of the three. Header and footer views are hosted in FrameLayout holders that
 * this adapter creates. Inner rows are passed to the inner adapter with the header count taken off
 * their position. An observer on the inner adapter shifts its change events by the header count.
 * When the adapter is attached, a GridLayoutManager's span lookup is wrapped so headers and
 * footers fill the row. In a staggered grid, full span is set on the holder each time it is
 * attached to the window.
 */
package com.zenderen.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter with header rows before its rows and footer rows after them (e.g. the
 * load-more footer). Header and footer rows take the whole width in grids. The inner adapter's
 * changes are passed on shifted by the header count.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderFooterAdapter<A extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // These view types mark the hosting holders, so an inner adapter using either value would have
    // its rows treated as header or footer rows.
    public static final int TYPE_HEADER = 0x111111;
    public static final int TYPE_FOOTER = 0x222222;

    private final A adapter;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public HeaderFooterAdapter(A adapter) {
        this.adapter = adapter;
        // Inner positions become outer ones by adding the header count: with 2 headers, an insert
        // at inner 0 is announced at 2.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is not shifted; the whole list is rebound instead.
                notifyDataSetChanged();
            }
        });
    }

    public A getAdapter() {
        return adapter;
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    public int getFooterViewsCount() {
        return footers.size();
    }

    public void addHeaderView(View view) {
        if (view == null || headers.contains(view)) return;
        headers.add(view);
        // The new header sits just after the old ones, so its position is the new size minus one.
        notifyItemInserted(headers.size() - 1);
    }

    public void removeHeaderView(View view) {
        int index = headers.indexOf(view);
        if (index < 0) return;
        headers.remove(index);
        notifyItemRemoved(index);
    }

    public void addFooterView(View view) {
        if (view == null || footers.contains(view)) return;
        footers.add(view);
        // The new footer is the last position: with 1 header, 5 rows and this first footer, 1 + 5
        // + 1 - 1 = 6.
        notifyItemInserted(headers.size() + adapter.getItemCount() + footers.size() - 1);
    }

    public void removeFooterView(View view) {
        int index = footers.indexOf(view);
        if (index < 0) return;
        footers.remove(index);
        // A footer's position is its index after every header and inner row.
        notifyItemRemoved(headers.size() + adapter.getItemCount() + index);
    }

    public boolean isHeader(int position) {
        return position < headers.size();
    }

    public boolean isFooter(int position) {
        // Only meaningful after isHeader is false: headers come first in every check here.
        return position >= headers.size() + adapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headers.size() + adapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return TYPE_HEADER;
        if (isFooter(position)) return TYPE_FOOTER;
        return adapter.getItemViewType(position - headers.size());
    }

    @Override
    public long getItemId(int position) {
        // Header and footer positions have no stable id.
        if (isHeader(position) || isFooter(position)) return RecyclerView.NO_ID;
        return adapter.getItemId(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both types get an empty full-width frame; the real header or footer view is put in at
        // bind time, since one holder may show different ones.
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            FrameLayout holderView = new FrameLayout(parent.getContext());
            holderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseRecyclerViewHolder(holderView);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position) || isFooter(position)) {
            // Footer index comes from the position: with 2 headers and 10 rows, position 12 is
            // footer 0.
            View view = isHeader(position) ? headers.get(position) : footers.get(position - headers.size() - adapter.getItemCount());
            FrameLayout container = (FrameLayout) holder.itemView;
            // Skipped when the view is already in this frame, so rebinding the same position does
            // no work.
            if (view.getParent() != container) {
                // The frame may still hold a view from its last position.
                container.removeAllViews();
                // A view can have only one parent, and adding one that still has a parent throws,
                // so it is taken out of the frame that held it before.
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
            }
            return;
        }
        adapter.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list asks for a full bind, so it goes to the two-argument bind; headers
        // and footers ignore payloads.
        if (isHeader(position) || isFooter(position) || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            adapter.onBindViewHolder(holder, position - headers.size(), payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            // Header and footer positions take the grid's whole span count; the other positions go
            // to the layout's own lookup, shifted back to inner positions.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position)) return grid.getSpanCount();
                    // With no lookup, each inner row takes one span.
                    return inner == null ? 1 : inner.getSpanSize(position - headers.size());
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeader(position) || isFooter(position)) {
            // Headers and footers are full span in a staggered grid; holders of another class get
            // it directly.
            if (holder instanceof BaseRecyclerViewHolder) makeStaggeredGridFullSpan((BaseRecyclerViewHolder) holder);
            else fullSpan(holder);
        } else {
            adapter.onViewAttachedToWindow(holder);
            // The hook runs for inner rows too; in this class it changes nothing for them, but a
            // subclass may make them full span.
            if (holder instanceof BaseRecyclerViewHolder) makeStaggeredGridFullSpan((BaseRecyclerViewHolder) holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getLayoutPosition();
        // The view type decides here, so headers and footers are never passed to the inner
        // adapter, whatever their position is by now.
        if (holder.getItemViewType() != TYPE_HEADER && holder.getItemViewType() != TYPE_FOOTER) adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // As on detach, holders hosting a header or footer are kept from the inner adapter.
        if (!(holder.getItemViewType() == TYPE_HEADER || holder.getItemViewType() == TYPE_FOOTER)) {
            adapter.onViewRecycled(holder);
        }
    }

    /**
     * In a staggered grid, makes header and footer rows take the whole width; subclasses decide for
     * other rows too.
     */
    protected void makeStaggeredGridFullSpan(BaseRecyclerViewHolder holder) {
        // Uses the layout position, as onViewAttachedToWindow does.
        int position = holder.getLayoutPosition();
        if (isHeader(position) || isFooter(position)) fullSpan(holder);
    }

    private static void fullSpan(RecyclerView.ViewHolder holder) {
        // Only a staggered grid's layout params can be full span; in any other layout this does
        // nothing.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
