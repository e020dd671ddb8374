package com.ralrarix.motorfans.modules.carbarn.brand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.StickyNestedScrollingView;

/**
 * A brand's models on sale, of every energy type, with a sort bar (displacement, price).
 */
public class OnSaleMotorFbbFragment extends NewEnergyOnSaleMotorFbbFragment {
    /** Sort order of the sort bar's displacement part. */
    public static final String ORDER_VOLUME = "volume";
    /** Sort order of the sort bar's price part. */
    public static final String ORDER_PRICE = "price";

    // Bound by OnSaleMotorFbbFragment_ViewBinding.
    TextView brandNavBtnFollow;
    StickyNestedScrollingView stickyNestedScrollingView;
    RelativeLayout llFunctions;
    ViewGroup nspChild;
    RelativeLayout motorFilterStateviewStub;
    RecyclerView rvRecommendMotors;
    MotorOrderFunctionView orderFunctionView;
    ViewGroup llRecommend;

    public static Fragment newInstance(int brandId, String brandName) {
        OnSaleMotorFbbFragment f = new OnSaleMotorFbbFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INT_BRAND_ID, brandId);
        bundle.putString(BUNDLE_STR_BRAND_NAME, brandName);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_fg_motor_filter_by_brand;
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Every energy type, not only new energy.
        motorsQueryDTO.setBrandEnergyType(null);
    }

    @Override
    public void initView() {
        super.initView();
        brandNavBtnFollow.setVisibility(View.GONE);
        llRecommend.setVisibility(View.GONE);
        orderFunctionView.setOnItemClickListener(new MotorOrderFunctionView.OnItemClickListener() {
            @Override
            public void onDisplacementClicked() {
                reorder(ORDER_VOLUME);
            }

            @Override
            public void onPriceClicked() {
                reorder(ORDER_PRICE);
            }
        });
    }

    /** Loads the list again from its first page in the given order. */
    private void reorder(String orderBy) {
        motorsQueryDTO.setOrderBy(orderBy);
        motorsQueryDTO.setPage(1);
        if (dataEmitter != null) dataEmitter.onNext(motorsQueryDTO);
    }
}
