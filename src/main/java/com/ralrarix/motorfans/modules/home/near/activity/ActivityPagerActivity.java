/*
 * Shows dealer activities in a ViewPager of ActivityFragment pages under a tab strip. newInstance
 * puts the city and province in the intent, getIntentInfo reads them, and initView builds the tabs
 * from them; initListener and initData do nothing. onViewClicked opens the dealer application page
 * through WebActivityStarter.
 */
package com.ralrarix.motorfans.modules.home.near.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.adapter.GeneralFragmentPagerAdapter;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.zenderen.android.framework.CommonActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The dealers' activities near the user (the nearby page's "more activities"): one page for the
 * city and one for the whole province, under a tab strip. "Release" leads a dealer to the form to
 * join, through which dealers publish their activities.
 */
public class ActivityPagerActivity extends CommonActivity {

    private static final String EXTRA_CITY = "extra_city";
    private static final String EXTRA_PROVINCE = "extra_province";

    @BindView(R.id.sliding_tab_trip)
    MPagerSlidingTabStrip mSlidingTabTrip;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    private String cityName;
    private String provinceName;

    public static void newInstance(Context context, String cityName, String provinceName) {
        // A null context starts nothing and returns quietly.
        if (context == null) return;
        Intent intent = new Intent(context, ActivityPagerActivity.class);
        intent.putExtra(EXTRA_CITY, cityName);
        intent.putExtra(EXTRA_PROVINCE, provinceName);
        context.startActivity(intent);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_near_activity_pager;
    }

    @Override
    protected void getIntentInfo() {
        cityName = getIntent().getStringExtra(EXTRA_CITY);
        provinceName = getIntent().getStringExtra(EXTRA_PROVINCE);
    }

    @Override
    protected void initView() {
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // A city tab appears only when a city was given; its page filters by both city and
        // province.
        if (!TextUtils.isEmpty(cityName)) {
            titles.add(cityName);
            pages.add(ActivityFragment.newInstance(cityName, provinceName));
        }
        // A province tab is added only when it differs from the city, so a city and province with
        // the same name give one tab. Its page passes a null city so the whole province is loaded.
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.equals(provinceName, cityName)) {
            titles.add(provinceName);
            pages.add(ActivityFragment.newInstance(null, provinceName));
        }
        // With neither name given, one tab titled by hm_activity_all loads activities with both
        // filters null.
        if (pages.isEmpty()) {
            titles.add(getString(R.string.hm_activity_all));
            pages.add(ActivityFragment.newInstance(null, null));
        }
        // Titles and pages are built in step, so tab i is titled for page i.
        mViewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), pages, titles));
        // Set after the adapter, because the strip reads its tabs from the pager's adapter.
        mSlidingTabTrip.setViewPager(mViewPager);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    void onViewClicked() {
        WebActivityStarter.startApplyAgency(this);
    }
}
