package com.ralrarix.motorfans.cars.listener;

/** Told when a page's list was scrolled on: 1 towards its end, -1 back towards its start. */
public interface OnRecyclerViewScroll {
    void onScroll(int direction);
}
