/*
 * Stop-sale list for new-energy brands. It reuses StopSaleMotorFbbFragment and swaps in its own
 * layout. It binds its views without calling the parent's binding and forces brand energy type "2"
 * before the parent's presenter setup. It keeps the detail filter view hidden, both after the
 * parent's view setup and in handleOrderFunction.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo;

public class NewEnergyStopSaleMotorFbbFragment extends StopSaleMotorFbbFragment{
    public static Fragment newInstance(int brandId, String brandName) {
        NewEnergyStopSaleMotorFbbFragment f = new NewEnergyStopSaleMotorFbbFragment();
        Bundle bundle = new Bundle();
        // These literal keys match BUNDLE_INT_BRAND_ID and BUNDLE_STR_BRAND_NAME of the on-sale
        // fragment.
        bundle.putInt("bundle_int_brand_id", brandId);
        bundle.putString("bundle_str_brand_name", brandName);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_fg_motor_filter_by_brand_stop_sale2;
    }

    @Override
    public void butterKnife2FindViewById() {
        // Super is not called, so only these views are bound, and each must exist in the stop-sale
        // layout.
        brandNavImgLogo = rootView.findViewById(R.id.brand_nav_img_logo);
        brandNavTvName = rootView.findViewById(R.id.brand_nav_tv_name);
        brandNavBtnMore = rootView.findViewById(R.id.brand_nav_btn_more);
        brandInfoArea = rootView.findViewById(R.id.motor_filter_top);
        rvMotorList = rootView.findViewById(R.id.motor_filter_rv);
        vRelationBrandRV = rootView.findViewById(R.id.vRelationBrandRV);
        unLimitLl = rootView.findViewById(R.id.ll_unlimit);
    }

    @Override
    public void initPresenter() {
        motorsQueryDTO.setBrandEnergyType("2");
        super.initPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        brandDetailFilterView.setVisibility(View.GONE);
    }

    @Override
    public void handleOrderFunction(BrandInfo brandInfo) {
        // Ignores the brand: divider1 is shown and divider2 and the filter view are hidden
        // whatever brand is passed.
        rootView.findViewById(R.id.divider1).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.divider2).setVisibility(View.GONE);
        brandDetailFilterView.setVisibility(View.GONE);
    }

    @Override
    public void showDefaultEmptyForSale() {
        super.showEmptyView();
    }
}
