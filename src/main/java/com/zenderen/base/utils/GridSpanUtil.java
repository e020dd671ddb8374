package com.zenderen.base.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Lets chosen rows of a grid take the whole width. */
public final class GridSpanUtil {
    /** The span size of a row of the grid. */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager manager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /** Whether a row of a staggered grid takes the whole width. */
    public interface FullSpanCondition {
        boolean isFullSpan();
    }

    private GridSpanUtil() {
    }

    /** Gives a GridLayoutManager's rows the span sizes of the callback. */
    public static void makeGridFullSpan(RecyclerView recyclerView, final SpanSizeCallback callback) {
        if (recyclerView == null || callback == null) return;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) return;
        final GridLayoutManager manager = (GridLayoutManager) lm;
        final GridLayoutManager.SpanSizeLookup old = manager.getSpanSizeLookup();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return callback.getSpanSize(manager, old, position);
            }
        });
        manager.setSpanCount(manager.getSpanCount());
    }

    /** In a staggered grid, the holder's row takes the whole width when the condition holds. */
    public static void makeStaggeredGridFullSpan(RecyclerView.ViewHolder holder, FullSpanCondition condition) {
        if (holder == null || condition == null) return;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && condition.isFullSpan()) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
