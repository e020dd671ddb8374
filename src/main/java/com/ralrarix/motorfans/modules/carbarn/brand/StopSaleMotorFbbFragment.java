/*
 * Shows a brand's models that are no longer on sale, reusing the parent's list and changing only
 * the query and which views show. initPresenter marks the query as stopped ("0") but keeps
 * whatever energy type was set before the parent's setup. initView finds the sort bar, follow
 * button and scroll view before the parent's initView runs, then hides the follow button, related
 * brands and the "not found" entry. Brand info arriving shows the sort bar; an empty result shows
 * the empty view plus the "not found" entry.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo;

/**
 * A brand's stopped models (no longer sold), with the sort bar.
 */
public class StopSaleMotorFbbFragment extends NewEnergyOnSaleMotorFbbFragment {

    // Bound by StopSaleMotorFbbFragment_ViewBinding.
    RelativeLayout motorFilterStateviewStub;
    TextView brandNavBtnFollow;
    MotorOrderFunctionView orderFunctionView;

    /** Related brands, shown under the list. */
    protected RecyclerView vRelationBrandRV;
    /** The "not found" entry under the list. */
    protected View unLimitLl;
    /** The sort bar. */
    protected View brandDetailFilterView;

    public static Fragment newInstance(int brandId, String brandName) {
        StopSaleMotorFbbFragment f = new StopSaleMotorFbbFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INT_BRAND_ID, brandId);
        bundle.putString(BUNDLE_STR_BRAND_NAME, brandName);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_fg_motor_filter_by_brand_stop_sale;
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        vRelationBrandRV = rootView.findViewById(R.id.vRelationBrandRV);
        unLimitLl = rootView.findViewById(R.id.ll_unlimit);
    }

    @Override
    public void initPresenter() {
        // A subclass may have limited the energy type already; that stays.
        String energyType = motorsQueryDTO.getBrandEnergyType();
        super.initPresenter();
        // "0" is the stopped state in MotorsQueryDTO.
        motorsQueryDTO.setOnSale("0");
        motorsQueryDTO.setBrandEnergyType(energyType);
    }

    @Override
    public void initView() {
        // These lookups run before super.initView, so the fields already hold views while the
        // parent's setup runs.
        orderFunctionView = rootView.findViewById(R.id.motor_order_function);
        brandDetailFilterView = orderFunctionView;
        brandNavBtnFollow = rootView.findViewById(R.id.brand_nav_btn_follow);
        // Looked up only when still null, so a scroll view set earlier is kept.
        if (stickyScrollView == null) stickyScrollView = rootView.findViewById(R.id.bio_sticky_nested_scrolling_view);
        super.initView();
        // findViewById gives null when the layout lacks the id, hence the checks on each view
        // hidden here.
        if (brandNavBtnFollow != null) brandNavBtnFollow.setVisibility(View.GONE);
        if (vRelationBrandRV != null) vRelationBrandRV.setVisibility(View.GONE);
        if (unLimitLl != null) unLimitLl.setVisibility(View.GONE);
    }

    @Override
    public void displayBrandInfo(@Nullable BrandInfo brandInfo) {
        super.displayBrandInfo(brandInfo);
        // A null brand leaves the sort bar as it was.
        if (brandInfo != null) handleOrderFunction(brandInfo);
    }

    /** Shows the sort bar under the brand's head. */
    public void handleOrderFunction(BrandInfo brandInfo) {
        // The brandInfo argument is not read; this only swaps which divider shows and reveals the
        // sort bar.
        rootView.findViewById(R.id.divider1).setVisibility(View.GONE);
        rootView.findViewById(R.id.divider2).setVisibility(View.VISIBLE);
        brandDetailFilterView.setVisibility(View.VISIBLE);
    }

    @Override
    public View decorRootView(View rootView) {
        View root = super.decorRootView(rootView);
        // Set after super.decorRootView returns, so this text replaces any empty text set earlier
        // on the same state view.
        stateView.setEmptyViewText("暂无停售车型");
        return root;
    }

    @Override
    public void showDefaultEmptyForSale() {
        // Brings back the "not found" entry that initView hid.
        showEmptyView();
        if (unLimitLl != null) unLimitLl.setVisibility(View.VISIBLE);
    }
}
