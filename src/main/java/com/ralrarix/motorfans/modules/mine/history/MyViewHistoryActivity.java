/*
 * Hosts the viewing-history list as the only page of a one-tab pager and runs its edit mode from
 * the toolbar. onCreate binds the views and reuses a HistoryListFragment the fragment manager
 * already holds, or makes a new one. It then wires the toolbar and the bottom bar to that
 * fragment. The edit toggle, check-all and delete buttons all forward to that one fragment, so the
 * activity itself keeps only the editing flag.
 */
package com.ralrarix.motorfans.modules.mine.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.adapter.GeneralFragmentPagerAdapter;
import com.ralrarix.motorfans.common.ui.widget.MViewPager;
import com.ralrarix.motorfans.view.bar.BarStyle4;

import java.util.Collections;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * "浏览历史": what the signed-in user viewed (the Mine tab's history count opens it). "编辑" shows the
 * rows' check boxes and the bottom bar: check all, delete the checked ones.
 */
public class MyViewHistoryActivity extends AppCompatActivity {

    BarStyle4 commonToolbar;
    TextView tvAllDelete;
    TextView tvDelete;
    RelativeLayout bottomBar;
    XTabLayout mTabLayout;
    MViewPager mViewPager;

    /**
     * Released in onDestroy before the superclass call, so the bound views are let go as the
     * activity is torn down.
     */
    private Unbinder unbinder;
    private HistoryListFragment listFragment;
    /**
     * Starts false, so the first tap on the toolbar's right text turns editing on.
     */
    private boolean editing;

    /**
     * Takes no extras; the page needs nothing from the caller.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyViewHistoryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_my_view_history);
        unbinder = ButterKnife.bind(this);
        // After a recreation the fragment manager already holds the old list fragment. Reusing it
        // keeps the bottom-bar buttons wired to the fragment the manager restored, not to a fresh
        // one.
        listFragment = findRestoredListFragment();
        if (listFragment == null) {
            listFragment = HistoryListFragment.newInstance();
        }
        commonToolbar.setTitle(R.string.mine_history_title);
        commonToolbar.displayLeft(R.drawable.ic_back, v -> finish());
        // The right text toggles edit mode, and setEditing also swaps its label between edit and
        // done.
        commonToolbar.displayRight(getString(R.string.mine_history_edit), v -> setEditing(!editing));
        // One fragment and one title. setupWithViewPager below reads the tab titles from this
        // adapter, so the tab bar shows that single title.
        mViewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(),
                Collections.singletonList(listFragment),
                Collections.singletonList(getString(R.string.mine_collection_tab_content))));
        mTabLayout.setupWithViewPager(mViewPager);
        tvAllDelete.setOnClickListener(v -> listFragment.selectAll());
        tvDelete.setOnClickListener(v -> listFragment.deleteSelected());
    }

    /**
     * Returns the first HistoryListFragment among the fragments the manager holds, or null when
     * there is none, as on a first launch.
     */
    private HistoryListFragment findRestoredListFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HistoryListFragment) {
                return (HistoryListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Keeps the flag, the toolbar label, the bottom bar and the list in step. For example, true
     * sets the label to done, shows the bar and passes true on to the list.
     */
    private void setEditing(boolean editing) {
        this.editing = editing;
        commonToolbar.getRightTextView().setText(editing ? R.string.mine_history_done : R.string.mine_history_edit);
        bottomBar.setVisibility(editing ? View.VISIBLE : View.GONE);
        listFragment.setEditing(editing);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
