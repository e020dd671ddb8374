/*
 * Creates one RLFragment per ItemInfo, in list order, from the item's group tag and rank type. The
 * page count is the size of the list.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrarix.motorfans.common.base.adapter.BaseFragmentPagerAdapter;

import java.util.List;

class SubFgAdapter extends BaseFragmentPagerAdapter {
    private final List<ItemInfo> items;

    public SubFgAdapter(FragmentManager fm, List<ItemInfo> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes the list directly, so the page order matches the order of the items
        // supplied.
        ItemInfo info = items.get(position);
        return RLFragment.newInstance(info.groupTag, info.type);
    }

    @Override
    public int getCount() {
        return items.size();
    }


    public static final class ItemInfo {
        public final String groupTag;
        public final String title;

        public String type;

        public ItemInfo(String groupTag, String type, String title) {
            this.groupTag = groupTag;
            this.type = type;
            this.title = title;
        }
    }


}
