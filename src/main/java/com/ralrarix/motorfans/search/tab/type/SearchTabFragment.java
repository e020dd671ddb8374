package com.ralrarix.motorfans.search.tab.type;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.edit.SelectPublishActivity;
import com.ralrarix.motorfans.search.BaseSearchFragment;
import com.ralrarix.motorfans.search.SearchContents;

/**
 * A search result tab of one kind of content (e.g. "question"): the contents of that kind holding
 * the word, and below them the row that asks the riders instead (opens publishing with the word
 * as its topic).
 */
public class SearchTabFragment extends BaseSearchFragment {
    private static final String ARG_TYPE = "type";

    public LinearLayout vAskLL;
    public View searchBtn;
    private String type = "question";

    public static SearchTabFragment newInstance(String type) {
        SearchTabFragment fragment = new SearchTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentInfo() {
        if (getArguments() != null && getArguments().getString(ARG_TYPE) != null) {
            type = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_search_tab_type;
    }

    @Override
    protected void initListener() {
        searchBtn.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) SelectPublishActivity.newInstance(activity, keyword);
        });
    }

    @Override
    protected void fetch(String keyword, int page) {
        if (request != null) request.dispose();
        request = SearchContents.fetch(this, type, keyword, page);
    }
}
