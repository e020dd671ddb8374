/*
 * Builds the home tab's pager and keeps its "new function" dot in step with what the user opens.
 * initView takes the page titles and fragments from AbCasesV315, appends the nearby page to both,
 * and hands the same pages list to PagesAdapter, so the adapter and the fragment share it. The tab
 * strip is bound to the pager with those titles. initListener then hides the zone page's dot
 * whenever that page is reached, and lets the gift banner be closed.
 */
package com.ralrarix.motorfans.modules.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.MotorSlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.search.main.HomeSearchActivity;
import com.ralrarix.motorfans.ab.AbCasesV315;
import com.ralrarix.motorfans.modules.home.near.HomeNearFragment;
import com.ralrarix.motorfans.view.NumBadge;
import com.zenderen.android.framework.CommonFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The main screen's home tab: a search row and message icon on top, and a pager of the home pages
 * (follow, zone, discovery; which ones and in what order is AbCasesV315.Companion.createPages(); then
 * the nearby page) under a sliding tab strip. It opens on the discovery page.
 */
public class HomeFragmentV2 extends CommonFragment {

    MotorSlidingTabLayout vTabLayout;
    ViewPager vViewpager;
    TextView vSearchTV;
    ImageView imgBanner20;
    RelativeLayout vGiftContainerRL;
    ImageView vGiftClose;
    ImageView imgMsg;
    NumBadge msgBudge;

    private final List<Fragment> pages = new ArrayList<>();

    public static HomeFragmentV2 newInstance() {
        return new HomeFragmentV2();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_fragment_home_v2;
    }

    @Override
    protected void getIntentInfo() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        Pair<List<String>, List<HomeBaseFragment>> created = AbCasesV315.Companion.createPages();
        // Copied so the nearby title can be appended without changing the list createPages
        // returned.
        final List<String> titles = new ArrayList<>(created.getFirst());
        // Emptied first so that a second initView call does not add the pages twice.
        pages.clear();
        pages.addAll(created.getSecond());
        // the nearby page (places, riders and posts around the user) comes last
        titles.add(getString(R.string.hm_tab_near));
        // Added right after its title, so titles and pages keep equal length and matching order;
        // getPageTitle and getItem rely on that.
        pages.add(HomeNearFragment.newInstance());

        // Keeps every page alive, e.g. three pages from createPages plus nearby gives a limit of
        // 4, so swiping never destroys one.
        vViewpager.setOffscreenPageLimit(pages.size());
        vViewpager.setAdapter(new PagesAdapter(getChildFragmentManager(), titles, pages));
        // Tab i and page i match because both come from the same ordered lists.
        vTabLayout.setViewPager(vViewpager, titles.toArray(new String[0]));

        Integer discovery = AbCasesV315.Companion.getHomePageIndex().get("Discovery");
        // A missing key or an index outside the pages leaves the pager on its first page.
        if (discovery != null && discovery >= 0 && discovery < pages.size()) {
            // false jumps straight to the page with no scroll animation.
            vViewpager.setCurrentItem(discovery, false);
        }
        AbCasesV315.Companion.showFuncIndicatorIfNecessary(vTabLayout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // A tap on a tab lands here, and a swipe lands in onPageSelected below, so the zone dot is
        // hidden either way; a null zone position means no zone page exists.
        vTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Integer zone = AbCasesV315.Companion.indexZonePosition();
                if (zone != null && zone == position) {
                    AbCasesV315.Companion.hideZoneNewFuncIndicator(vTabLayout);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Integer zone = AbCasesV315.Companion.indexZonePosition();
                if (zone != null && zone == position) {
                    AbCasesV315.Companion.hideZoneNewFuncIndicator(vTabLayout);
                }
            }
        });
        // The gift banner only hides for this view's lifetime; nothing here records that it was
        // closed.
        vGiftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vGiftContainerRL.setVisibility(View.GONE);
            }
        });
    }

    /** The search row: opens the search screen. */
    void click2Search() {
        HomeSearchActivity.start(requireContext());
    }

    private static final class PagesAdapter extends FragmentPagerAdapter {
        private final List<String> titles;
        private final List<Fragment> fragments;

        @SuppressWarnings("deprecation")
        PagesAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            // pages learn that they are seen through setUserVisibleHint (AbsViewPagerFragment)
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.titles = titles;
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instead of creating a new one, so position must stay
            // below fragments.size().
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
