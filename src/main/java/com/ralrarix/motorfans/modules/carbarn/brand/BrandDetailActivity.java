package com.ralrarix.motorfans.modules.carbarn.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo;
import com.zenderen.android.framework.CommonActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A brand's page: its models on sale and its stopped models, each on a tab. The brand itself is
 * loaded once here and handed to every tab page ({@link Contract.HostView}).
 */
public class BrandDetailActivity extends CommonActivity implements Contract.HostView {
    public static final String EXTRA_BRAND_ID = "bundle_int_brand_id";
    public static final String EXTRA_BRAND_NAME = "bundle_str_brand_name";

    // Bound by BrandDetailActivity_ViewBinding.
    ImageView bar1ImgLeft;
    SlidingTabLayout xTabLayout;
    ViewPager viewPager;
    View btnViewMore;

    /** The back button. */
    protected View backView;
    /** The pager of the tabs. */
    protected ViewPager tabPager;
    /** The entry to the brand's own page ("more"). */
    protected View moreView;
    protected View searchImage;
    protected View mNavMoreIv;

    protected int brandId;
    protected String brandName;
    /** The energy type the page is limited to ("2" new energy), null for all. */
    protected String energyType;
    protected Contract.HostPresenter presenter;

    @Nullable
    private BrandInfo brandInfo;
    private final List<Contract.View> pages = new ArrayList<>();

    public static void startActivity(Context context, int brandId, String brandName) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra(EXTRA_BRAND_ID, brandId);
        intent.putExtra(EXTRA_BRAND_NAME, brandName);
        context.startActivity(intent);
    }

    /** One tab: a sale state (1 on sale, 0 stopped) of the brand. */
    public static class Info {
        public final int saleStatus;
        public final int brandId;
        public final String brandName;
        public final String title;

        public Info(int saleStatus, int brandId, String brandName, String title) {
            this.saleStatus = saleStatus;
            this.brandId = brandId;
            this.brandName = brandName;
            this.title = title;
        }
    }

    /** The tabs' pages; subclasses pick the page of each tab. */
    public static class Adapter extends FragmentStatePagerAdapter {
        protected final List<Info> data;

        public Adapter(FragmentManager fm, List<Info> data) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.data = data;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Info info = data.get(position);
            return info.saleStatus == 0
                    ? StopSaleMotorFbbFragment.newInstance(info.brandId, info.brandName)
                    : OnSaleMotorFbbFragment.newInstance(info.brandId, info.brandName);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).title;
        }
    }

    public PagerAdapter newAdapter(List<Info> data) {
        return new Adapter(getSupportFragmentManager(), data);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void getIntentInfo() {
        brandId = getIntent().getIntExtra(EXTRA_BRAND_ID, 0);
        brandName = getIntent().getStringExtra(EXTRA_BRAND_NAME);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_brand_detail;
    }

    @Override
    public void butterKnife2FindViewById() {
        ButterKnife.bind(this);
        backView = bar1ImgLeft;
        tabPager = viewPager;
        moreView = btnViewMore;
        searchImage = findViewById(R.id.brand_detail_search);
        mNavMoreIv = findViewById(R.id.brand_detail_more);
    }

    @Override
    protected void initPresenter() {
        presenter = new BrandDetailPresenter(this);
    }

    @Override
    protected void initView() {
        List<Info> tabs = new ArrayList<>();
        tabs.add(new Info(1, brandId, brandName, getString(R.string.brand_detail_tab_on_sale)));
        tabs.add(new Info(0, brandId, brandName, getString(R.string.brand_detail_tab_stopped)));
        tabPager.setAdapter(newAdapter(tabs));
        xTabLayout.setViewPager(tabPager);
        moreView.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(v -> finish());
        // The brand page of all energy types has no search or "more" sheet of its own.
        searchImage.setVisibility(View.GONE);
        mNavMoreIv.setVisibility(View.GONE);
        moreView.setOnClickListener(v -> {
            if (brandInfo != null) BrandDetailActivity.startActivity(this, brandId, brandName);
        });
        presenter.fetchBrandInfo(brandId, energyType);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /** The brand arrived: every page shows it. */
    @Override
    public void onBrandInfoLoaded(@Nullable BrandInfo info) {
        this.brandInfo = info;
        for (Contract.View page : new ArrayList<>(pages)) {
            deliverBrandInfo(page);
        }
    }

    /**
     * Hands the brand to a page once its views are there (a page tells it is attached before it
     * has made them).
     */
    private void deliverBrandInfo(Contract.View page) {
        if (page instanceof Fragment && ((Fragment) page).getView() == null) {
            getWindow().getDecorView().post(() -> {
                if (pages.contains(page)) deliverBrandInfo(page);
            });
            return;
        }
        page.displayBrandInfo(brandInfo);
    }

    @Override
    public void onBrandPageAttach(Contract.View page) {
        if (!pages.contains(page)) pages.add(page);
        if (brandInfo != null) deliverBrandInfo(page);
    }

    @Override
    public void onBrandPageDetach(Contract.View page) {
        pages.remove(page);
    }

    @Override
    public void retryIfNecessary(int brandId) {
        if (brandInfo == null) presenter.fetchBrandInfo(brandId, energyType);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
