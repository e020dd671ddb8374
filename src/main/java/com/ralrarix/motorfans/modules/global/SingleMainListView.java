package com.ralrarix.motorfans.modules.global;

/**
 * A page whose main content is one paged list: it learns how each page load ended.
 */
public interface SingleMainListView {

    /** A page came: its number, the page size asked for and how many items it brought. */
    void onLoadSuccess(int page, int pageSize, int dataSize);

    /** A later page failed: the retry listener asks for it again. */
    void onLoadingFailure(OnRetryClickListener listener);
}
