package com.ralrarix.motorfans.search.tab;

import com.zenderen.android.mvp.BasePresenter;

/** Searches the results of a tab's kind (searchType) for its view. */
public abstract class CommonPresenter extends BasePresenter<CommonContact.View> {
    protected final String searchType;

    public CommonPresenter(CommonContact.View view, @ISearchType String searchType) {
        super(view);
        this.searchType = searchType;
    }

    /** Fetches the page of results of the word; lastScore is the last result's sort score ("" for the first page). */
    public abstract void fetchSearchResults(String keyword, int page, String lastScore);
}
