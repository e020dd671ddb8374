package com.ralrarix.motorfans.search.tab.essay;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.search.BaseSearchFragment;
import com.ralrarix.motorfans.search.SearchContents;

/** The article tab of the search results: the articles that hold the word; a tap opens one. */
public class SearchTabEssayFragment extends BaseSearchFragment {

    public static SearchTabEssayFragment newInstance() {
        return new SearchTabEssayFragment();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_search_tab_list;
    }

    @Override
    protected void fetch(String keyword, int page) {
        if (request != null) request.dispose();
        request = SearchContents.fetch(this, "essay", keyword, page);
    }
}
