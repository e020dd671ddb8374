package com.ralrarix.motorfans.ui.widget.rv.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the list's top pinned: the items for which
 * needStickyForPosition is true start sections; the container (laid over the list) shows the
 * section of the first visible item, and the next section's first item pushes it up as it comes.
 */
public abstract class StickyDecorationV2 extends RecyclerView.ItemDecoration {

    private final FakeStickyHeaderContainer container;
    private OnStickyHeaderStateChangedListener onStickyChangeListener;

    public StickyDecorationV2(FakeStickyHeaderContainer container) {
        this.container = container;
    }

    /** Told when the pinned header is pushed up or unpinned. */
    public void setOnStickyChangeListener(OnStickyHeaderStateChangedListener listener) {
        this.onStickyChangeListener = listener;
    }

    /** True when the item at that adapter position starts a section. */
    public abstract boolean needStickyForPosition(int position);

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        View first = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
        int firstPosition = first == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(first);
        int section = RecyclerView.NO_POSITION;
        for (int position = firstPosition; position >= 0; position--) {
            if (needStickyForPosition(position)) {
                section = position;
                break;
            }
        }
        if (section == RecyclerView.NO_POSITION) {
            container.clear();
            if (onStickyChangeListener != null) onStickyChangeListener.onNonSticky();
            return;
        }
        container.stickTo(section);
        float offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > section && needStickyForPosition(position)) {
                // the next section's first item pushes the pinned header up
                offset = Math.min(0, child.getTop() - container.getHeight());
                break;
            }
        }
        container.setTranslationY(offset);
        if (onStickyChangeListener != null) onStickyChangeListener.onScrollRequest((int) offset);
    }
}
