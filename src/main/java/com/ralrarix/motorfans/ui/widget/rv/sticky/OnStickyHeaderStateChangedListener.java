package com.ralrarix.motorfans.ui.widget.rv.sticky;

/** Told when a StickyDecorationV2's pinned header is pushed (offset in px, at most 0) or unpinned. */
public interface OnStickyHeaderStateChangedListener {
    void onScrollRequest(int offset);

    void onNonSticky();
}
