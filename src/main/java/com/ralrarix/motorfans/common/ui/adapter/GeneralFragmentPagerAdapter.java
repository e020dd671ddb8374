/*
 * Serves a fixed list of fragments as pages, with titles matched by index. The page count comes
 * only from the fragment list, so missing titles just leave those pages untitled.
 */
package com.ralrarix.motorfans.common.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of given fragments with their titles (same index), kept by the fragment manager. */
public class GeneralFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public GeneralFragmentPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments,
                                       @Nullable List<String> titles) {
        // With this behavior only the current page's fragment is resumed; the other pages are held
        // at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. The given
        // lists are kept by reference, not copied.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.titles = titles == null ? new ArrayList<String>() : titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When there are fewer titles than fragments, the pages past the end of the title list get
        // a null title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
