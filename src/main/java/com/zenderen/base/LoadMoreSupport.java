package com.zenderen.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * Loads the next page of a RecyclerView when the user scrolls to its end: a LoadMoreLayout footer
 * shows loading, failure (tap to retry) or the end; the OnLoadMoreListener asks for the page. The
 * page's caller ends each load with endLoadMore(), setNoMore() or showError().
 */
@SuppressWarnings("rawtypes")
public class LoadMoreSupport {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final RecyclerView recyclerView;
    private final boolean adapterSetByCaller;
    private HeaderFooterAdapter adapter;
    private LoadMoreLayout footer;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enable = true;
    private boolean loading;
    private boolean noMore;
    private String noMoreText;
    private Runnable noMoreClick;

    /** Watches the scrolling; the next page loads once the row THRESHOLD rows before the last shows. */
    public final ReachBottomListener reachBottomListener = new ReachBottomListener();

    public final class ReachBottomListener extends RecyclerView.OnScrollListener {
        /** How many rows before the last one the next load starts (0: when the last row shows). */
        public int THRESHOLD = 0;

        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (dy > 0 || dx > 0) checkLoadMore();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) checkLoadMore();
        }
    }

    private LoadMoreSupport(RecyclerView recyclerView, boolean adapterSetByCaller) {
        this.recyclerView = recyclerView;
        this.adapterSetByCaller = adapterSetByCaller;
        recyclerView.addOnScrollListener(reachBottomListener);
    }

    public static <V extends RecyclerView> LoadMoreSupport attachedTo(V recyclerView) {
        return new LoadMoreSupport(recyclerView, false);
    }

    /** With adapterSetByCaller the RecyclerView is not given the adapter; the caller sets getAdapter() itself. */
    public static LoadMoreSupport attachedTo(RecyclerView recyclerView, boolean adapterSetByCaller) {
        return new LoadMoreSupport(recyclerView, adapterSetByCaller);
    }

    /** The list's adapter (wrapped in a HeaderFooterAdapter unless it is one), which gets the footer. */
    @SuppressWarnings("unchecked")
    public LoadMoreSupport withAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter instanceof HeaderFooterAdapter ? (HeaderFooterAdapter) adapter : new HeaderFooterAdapter(adapter);
        footer = new LoadMoreLayout(recyclerView.getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.adapter.addFooterView(footer);
        if (!adapterSetByCaller) recyclerView.setAdapter(this.adapter);
        return this;
    }

    public HeaderFooterAdapter getAdapter() {
        return adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void enable(boolean enable) {
        this.enable = enable;
        if (!enable && footer != null && footer.getState() == LoadMoreLayout.STATE_LOADING) footer.showIdle();
    }

    public void setEnable(boolean enable) {
        enable(enable);
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Whether the end was reached (no more pages to load). */
    public boolean isNoMore2Load() {
        return noMore;
    }

    /** Shows the loading footer (a load started by the page itself). */
    public void showLoading() {
        loading = true;
        if (footer != null) footer.showLoading();
    }

    /** The page came; more may follow. */
    public void endLoadMore() {
        loading = false;
        noMore = false;
        if (footer != null) footer.showIdle();
    }

    /**
     * The page came; more may follow. The idle footer shows nothing either way; showTail is what
     * the caller will pass to setNoMore if this was the last page.
     */
    public void endLoadMore(boolean showTail) {
        endLoadMore();
    }

    /** There are no more pages; the end footer shows. */
    public void setNoMore() {
        setNoMore(true);
    }

    /** There are no more pages; showTail says whether the end footer shows. */
    public void setNoMore(boolean showTail) {
        loading = false;
        noMore = true;
        if (footer == null) return;
        if (showTail) footer.showNoMore(noMoreText, noMoreClick);
        else footer.showIdle();
    }

    /** The text of the end footer and what a tap on it does (null for nothing). */
    public void setNoMore(String text, Runnable onClick) {
        noMoreText = text;
        noMoreClick = onClick;
        if (noMore && footer != null && footer.getState() == LoadMoreLayout.STATE_NO_MORE) footer.showNoMore(text, onClick);
    }

    /** The page failed; a tap on the footer retries through the listener. */
    public void showError(final LoadMoreLayout.OnRetryClickListener listener) {
        loading = false;
        if (footer == null) return;
        footer.showError(() -> {
            loading = true;
            footer.showLoading();
            if (listener != null) listener.onRetryClick();
        });
    }

    /** Back to the start: not loading, more pages possible, no footer. */
    public void reset() {
        loading = false;
        noMore = false;
        if (footer != null) footer.showIdle();
    }

    /** Starts the next load when the last row is shown, the support is enabled and nothing is loading. */
    void checkLoadMore() {
        if (!enable || loading || noMore || onLoadMoreListener == null || adapter == null) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int last = lastVisiblePosition(manager);
        if (last < 0 || last < adapter.getItemCount() - 1 - adapter.getFooterViewsCount() - reachBottomListener.THRESHOLD) return;
        if (adapter.getItemCount() - adapter.getFooterViewsCount() - adapter.getHeaderViewsCount() <= 0) return;
        loading = true;
        if (footer != null) footer.showLoading();
        onLoadMoreListener.onLoadMore();
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : last) max = Math.max(max, p);
            return max;
        }
        return -1;
    }

    /** Ends a load of a page of the list: fewer rows than a page means the end. */
    public static void loadFinish(LoadMoreSupport support, List<?> page, int pageSize) {
        loadFinish(support, page == null ? 0 : page.size(), pageSize, true);
    }

    /** Ends a load that brought dataSize rows: none means the end (shown when showTail). */
    public static void loadFinish(LoadMoreSupport support, int dataSize, boolean showTail) {
        if (support == null) return;
        if (dataSize <= 0) support.setNoMore(showTail);
        else support.endLoadMore();
    }

    /** Ends a load that brought dataSize rows of a page of pageSize: fewer means the end. */
    public static void loadFinish(LoadMoreSupport support, int dataSize, int pageSize, boolean showTail) {
        if (support == null) return;
        if (dataSize < pageSize) support.setNoMore(showTail);
        else support.endLoadMore();
    }
}
