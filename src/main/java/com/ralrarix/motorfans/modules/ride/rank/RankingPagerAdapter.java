/*
 * Feeds a ViewPager from a list of RankingPager entries. Each entry gives a tab title and a tag
 * from which getItem builds a new list fragment, and the page count is the size of that list.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrarix.motorfans.common.base.adapter.BaseFragmentPagerAdapter;

import java.util.List;

class RankingPagerAdapter extends BaseFragmentPagerAdapter {

    private final List<RankingPager> pagers;

    public RankingPagerAdapter(FragmentManager fm, List<RankingPager> pagers) {
        super(fm);
        this.pagers = pagers;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pagers.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call, keyed by the pager entry's fragment tag.
        return RideRankingListFragment.newInstance(pagers.get(position).getFragmentTag());
    }

    @Override
    public int getCount() {
        return pagers.size();
    }
    public void retainTag(int position){
        // Reads the value at index position of the inherited tags, keeps it as the only entry
        // under key position, and then tells the pager to refresh.
        String tag = tags.valueAt(position);
        tags.clear();
        tags.put(position,tag);
        notifyDataSetChanged();
    }
    public static final class RankingPager {
        private final String title;
        private final String fragmentTag;

        public RankingPager(String title, String fragmentTag) {
            this.title = title;
            this.fragmentTag = fragmentTag;
        }
        public String getTitle(){return title;}
        public String getFragmentTag(){return fragmentTag;}
    }
}
