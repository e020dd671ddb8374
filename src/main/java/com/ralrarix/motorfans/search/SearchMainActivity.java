/*
 * The result screen: a search box, a tab strip and a pager with a combined tab and four tabs of
 * one kind each, all searching the same keyword. The tabs list is the single set of instances that
 * the pager adapter serves and that search() reaches, so after a recreation the fragments restored
 * by the fragment manager replace the fresh ones before anything is searched. Text typed in the
 * box asks SearchBrandPresenter for matching brands through SuggestionView, and they fill a list
 * under the box. A keyboard search, a tapped suggestion or a tab's requestSearch all end in
 * search(), which records the keyword, hides the suggestions and sends the word to every tab.
 */
package com.ralrarix.motorfans.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.ClearableEditText;
import com.ralrarix.motorfans.search.car.brand.BrandContact;
import com.ralrarix.motorfans.search.car.brand.SearchBrandPresenter;
import com.ralrarix.motorfans.search.entity.SearchCarBrandDTO;
import com.ralrarix.motorfans.search.tab.CommonSearchFragment;
import com.ralrarix.motorfans.search.tab.all.AllSearchTabFragment;
import com.ralrarix.motorfans.search.tab.car.SearchTabCarFragment;
import com.ralrarix.motorfans.search.tab.essay.SearchTabEssayFragment;
import com.ralrarix.motorfans.search.tab.shop.SearchTabShopFragment;
import com.ralrarix.motorfans.search.tab.type.SearchTabFragment;
import com.zenderen.android.ui.StateView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The search results (opened by the home tab's search screen with the word as EXTRA_KEYWORD): a
 * search box, the combined tab (every kind of result) and one tab per kind of result (models,
 * articles, questions, stores), each searching the same word. While a new word is typed, the brands that match it are offered under the box;
 * searching (keyboard action or a suggestion) passes the word to every tab.
 */
public class SearchMainActivity extends AppCompatActivity implements CommonSearchFragment.Host {
    public static final String EXTRA_KEYWORD = "keyword";

    ClearableEditText searchET;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    RecyclerView mRecyclerAuto;

    private Unbinder unbinder;
    private final List<BaseSearchFragment> tabs = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<SearchCarBrandDTO> suggestions = new ArrayList<>();
    private final SuggestionAdapter suggestionAdapter = new SuggestionAdapter();
    private SearchBrandPresenter suggestPresenter;
    /**
     * The last word searched. Suggestions are shown only while the box holds something else.
     */
    private String keyword = "";

    public static void start(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchMainActivity.class).putExtra(EXTRA_KEYWORD, keyword));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        unbinder = ButterKnife.bind(this);
        // A missing extra becomes an empty keyword rather than null.
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (keyword == null) keyword = "";

        tabs.add(AllSearchTabFragment.newInstance());
        titles.add(getString(R.string.search_tab_all));
        tabs.add(SearchTabCarFragment.newInstance());
        titles.add(getString(R.string.search_tab_car));
        tabs.add(SearchTabEssayFragment.newInstance());
        titles.add(getString(R.string.search_tab_essay));
        tabs.add(SearchTabFragment.newInstance("question"));
        titles.add(getString(R.string.search_tab_question));
        tabs.add(SearchTabShopFragment.newInstance());
        titles.add(getString(R.string.search_tab_shop));
        // This must run before the tabs are searched below. FragmentPagerAdapter reuses a fragment
        // it finds under its tag and does not call getItem, so without this step the search would
        // reach instances that are never shown.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.set(i, restoredTab(i, tabs.get(i)));
        }
        for (BaseSearchFragment tab : tabs) {
            tab.search(keyword);
        }
        // With the limit equal to the tab count (five), every page stays alive, so switching tabs
        // keeps the results each tab already loaded.
        mViewPager.setOffscreenPageLimit(tabs.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        mTabLayout.setViewPager(mViewPager);

        mRecyclerAuto.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerAuto.setAdapter(suggestionAdapter);
        mRecyclerAuto.setVisibility(View.GONE);
        suggestPresenter = new SearchBrandPresenter(new SuggestionView());

        // The text is set before the TextWatcher is added, so the starting keyword does not
        // trigger a suggestion request. The cursor then goes to the end.
        searchET.setText(keyword);
        searchET.setSelection(searchET.getText() == null ? 0 : searchET.getText().length());
        searchET.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(searchET.getText() == null ? null : searchET.getText().toString());
                return true;
            }
            return false;
        });
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s == null ? "" : s.toString().trim();
                // Clearing the box, or typing back to the word that was last searched, hides the
                // list instead of asking for brands.
                if (word.isEmpty() || word.equals(keyword)) {
                    hideSuggestions();
                } else {
                    // Always asks for the first page of brands matching the trimmed text.
                    suggestPresenter.fetchNetTask(word, 1);
                }
            }
        });
    }

    /** Searches the word in every tab; a blank word does nothing. */
    void search(@Nullable String word) {
        String text = word == null ? "" : word.trim();
        if (text.isEmpty()) return;
        // The keyword is updated before setText below. The TextWatcher then sees text equal to the
        // keyword and hides the suggestions instead of fetching them again.
        keyword = text;
        hideSuggestions();
        // The box is rewritten only when its trimmed text differs. For example, a box holding "
        // ducati " searched as "ducati" is left as typed, and the cursor stays where it is.
        if (!text.equals(String.valueOf(searchET.getText()).trim())) {
            searchET.setText(text);
            searchET.setSelection(text.length());
        }
        for (BaseSearchFragment tab : tabs) {
            tab.search(text);
        }
    }

    /** A tab's suggested word (e.g. a recommended keyword of the combined tab) is searched everywhere. */
    @Override
    public void requestSearch(String word) {
        search(word);
    }

    /**
     * Returns the live field, not a copy.
     */
    String getKeyword() {
        return keyword;
    }

    List<BaseSearchFragment> getTabs() {
        return tabs;
    }

    private BaseSearchFragment restoredTab(int position, BaseSearchFragment fresh) {
        // This is the tag FragmentPagerAdapter gives the page at this position in this pager, for
        // example "android:switcher:<pager id>:2" for the third tab.
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof BaseSearchFragment ? (BaseSearchFragment) f : fresh;
    }

    private void hideSuggestions() {
        suggestions.clear();
        suggestionAdapter.notifyDataSetChanged();
        mRecyclerAuto.setVisibility(View.GONE);
    }

    public void clickFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the views are unbound.
        if (suggestPresenter != null) suggestPresenter.onDestroy();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    private final class SuggestionView implements BrandContact.View {
        @Override
        public void showNetTasks(List<SearchCarBrandDTO> tasks) {
            // A response can arrive after the user searched or cleared the box. For example,
            // brands for "ya" that come back after "yamaha" was tapped are dropped, because the
            // box now equals the keyword.
            String typed = searchET == null ? "" : String.valueOf(searchET.getText()).trim();
            if (typed.isEmpty() || typed.equals(keyword)) return;
            suggestions.clear();
            if (tasks != null) suggestions.addAll(tasks);
            suggestionAdapter.notifyDataSetChanged();
            // The list is shown only when the response has at least one brand.
            mRecyclerAuto.setVisibility(suggestions.isEmpty() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void showNetErrorView() {
            hideSuggestions();
        }

        /**
         * The suggestion list has no loading, empty or error states of its own. Only showNetTasks
         * and showNetErrorView change what is shown, so these callbacks do nothing.
         */
        @Override
        public void showSearchLoading() {
        }

        @Override
        public void hideSearchLoading() {
        }

        @Override
        public Context getAttachedContext() {
            // Once the activity is finishing, the presenter is given null instead of this
            // activity.
            return isFinishing() ? null : SearchMainActivity.this;
        }

        @Override
        public void showLoadingView() {
        }

        @Override
        public void showEmptyView() {
        }

        @Override
        public void showErrorView(StateView.OnRetryClickListener listener) {
        }

        @Override
        public void showErrorView(String msg, StateView.OnRetryClickListener listener) {
        }

        @Override
        public void dismissStateView() {
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void showLoadingDialog(String msg) {
        }

        @Override
        public void showLoadingDialog(boolean cancelable) {
        }

        @Override
        public void showLoadingDialog(String msg, boolean cancelable) {
        }

        @Override
        public void dismissLoadingDialog() {
        }
    }

    private final class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_item_search_suggestion, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String name = suggestions.get(position).getBrandName();
            ((TextView) holder.itemView.findViewById(R.id.tv_search_suggestion)).setText(name);
            // The listener is set again on every bind, so a recycled row searches the brand it now
            // shows.
            holder.itemView.setOnClickListener(v -> search(name));
        }

        @Override
        public int getItemCount() {
            return suggestions.size();
        }
    }
}
