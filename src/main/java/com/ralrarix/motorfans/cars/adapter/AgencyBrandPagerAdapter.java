/*
 * Feeds the brand tabs of a dealer page. Each position makes a new MotorListInBrandFragment for
 * that brand and uses the brand name as the tab title. The shop id and brand list are kept as
 * given, so the count and titles follow that list, and the adapter must be notified if the list
 * changes.
 */
package com.ralrarix.motorfans.cars.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrarix.motorfans.cars.MotorListInBrandFragment;
import com.ralrarix.motorfans.common.base.adapter.BaseFragmentPagerAdapter;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;

import java.util.List;

/**
 * The brand tabs of a dealer page: one page per brand the dealer sells, listing its models there.
 */
public class AgencyBrandPagerAdapter extends BaseFragmentPagerAdapter {

    private final String shopId;
    private final List<BrandInfo> brands;

    public AgencyBrandPagerAdapter(String shopId, FragmentManager fm, List<BrandInfo> brands) {
        super(fm);
        this.shopId = shopId;
        this.brands = brands;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Built from the shop id and the brand's brandId; the fragment loads that brand's models
        // itself.
        return MotorListInBrandFragment.newInstance(shopId, brands.get(position).brandId);
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return brands.get(position).brandName;
    }
}
