package com.ralrarix.motorfans.modules.global;

import com.zenderen.android.ui.StateView;
import com.zenderen.base.LoadMoreLayout;

/**
 * Retries a failed page load; it serves both the state view's and the load-more footer's retry.
 * setPage tells the listener which page failed.
 */
public interface OnRetryClickListener extends StateView.OnRetryClickListener, LoadMoreLayout.OnRetryClickListener {
    @Override
    void onRetryClick();

    /** The page that failed; by default not kept. */
    default void setPage(int page) {
    }
}
