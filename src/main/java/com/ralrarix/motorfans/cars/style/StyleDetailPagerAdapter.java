/*
 * Serves a fixed list of (title, fragment) pairs to a view pager: the page count is the list's
 * size, and each position yields the pair's fragment as the page and its string as the tab title.
 * The list's order sets the page order, and the list is used as given, not copied.
 */
package com.ralrarix.motorfans.cars.style;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrarix.motorfans.common.base.adapter.BaseFragmentPagerAdapter;

import java.util.List;

public class StyleDetailPagerAdapter extends BaseFragmentPagerAdapter {

    public List<Pair<String, Fragment>> tabs;

    public StyleDetailPagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).second;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).first;
    }


}
