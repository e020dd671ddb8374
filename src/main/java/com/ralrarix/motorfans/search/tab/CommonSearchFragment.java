package com.ralrarix.motorfans.search.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.search.BaseSearchFragment;
import com.zenderen.android.ui.StateView;

/**
 * A tab of the search result screen that lays out its own list (the combined tab): it keeps the
 * word (searchKey), searches it anew from its first page (doRefreshSearch) each time the screen
 * searches a word, and asks its host (the screen) to search another word.
 */
public abstract class CommonSearchFragment extends BaseSearchFragment {

    /** The screen holding the tab. */
    public interface Host {
        /** Searches the word on the whole screen (its box and every tab). */
        void requestSearch(String word);
    }

    protected Host host;
    protected String searchKey = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Host) {
            host = (Host) context;
        }
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        if (stateView == null && rootView instanceof ViewGroup) {
            stateView = StateView.bind(rootView);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!searchKey.isEmpty()) {
            search(searchKey);
        }
    }

    /** Searches the word from its first page once the views are there (else when they are). */
    @Override
    public void search(String word) {
        searchKey = word == null ? "" : word.trim();
        keyword = searchKey;
        if (rootView == null || searchKey.isEmpty()) {
            return;
        }
        showLoadingView();
        doRefreshSearch(searchKey);
    }

    @Override
    protected void fetch(String keyword, int page) {
        searchKey = keyword;
        doSearch();
    }

    /** Hides the progress shown while a search runs. */
    protected void hideSearchDialog() {
        dismissLoadingDialog();
    }

    /** Asks for the next page of the word's results. */
    public abstract void doSearch();

    /** Searches the word from its first page. */
    public abstract void doRefreshSearch(String searchKey);
}
