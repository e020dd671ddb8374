/*
 * Lists the models one dealer sells for one brand, as one page of a view pager. newInstance packs
 * the shop id and brand id into the arguments, getIntentInfo reads them back, and initView ties
 * the Pandora data set to the RecyclerView adapter. The request runs only when the page is first
 * shown to the user and asks for a single page of up to ROWS models. The reply either shows the
 * empty view or fills the data set, and a failure offers a retry that repeats the whole load.
 * Running requests are held in disposables and cleared when the fragment is destroyed.
 */
package com.ralrarix.motorfans.cars;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.AbsViewPagerFragment;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.api.CarportApiManager;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.carbarn.vh.MotorStyleInfoVH;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * The models of one brand that a dealer sells (a brand tab of the dealer page); a model opens its
 * page.
 */
public class MotorListInBrandFragment extends AbsViewPagerFragment {

    /**
     * Argument keys that newInstance writes and getIntentInfo reads, so both sides must keep using
     * these constants.
     */
    private static final String ARG_SHOP_ID = "arg_shop_id";
    private static final String ARG_BRAND_ID = "arg_brand_id";
    /** A dealer sells few models of a brand: one page holds them. */
    private static final int ROWS = 100;

    public RecyclerView recyclerView;

    private String shopId;
    /**
     * Stays 0 when the fragment has no arguments, because getIntentInfo then reads nothing.
     */
    private int brandId;
    private final PandoraRealRvDataSet<DataSet.Data> dataSet = new PandoraRealRvDataSet<>(Pandora.real());
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static MotorListInBrandFragment newInstance(String shopId, int brandId) {
        Bundle args = new Bundle();
        args.putString(ARG_SHOP_ID, shopId);
        args.putInt(ARG_BRAND_ID, brandId);
        MotorListInBrandFragment fragment = new MotorListInBrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_fg_motor_list_in_brand;
    }

    @Override
    protected void getIntentInfo() {
        if (getArguments() != null) {
            shopId = getArguments().getString(ARG_SHOP_ID);
            brandId = getArguments().getInt(ARG_BRAND_ID);
        }
    }

    @Override
    protected void initView() {
        // Rows of type MotorInfoVoImpl are drawn by MotorStyleInfoVH, and a tap opens the model's
        // detail page with its goodId passed as text.
        dataSet.registerDVRelation(MotorInfoVoImpl.class, new MotorStyleInfoVH.Creator(
                info -> MotorDetailActivity2.Starter.start(getContext(), String.valueOf(info.getGoodId()))));
        RvAdapter2<PandoraRealRvDataSet<DataSet.Data>> adapter = new RvAdapter2<>(dataSet);
        // Binding the real data set to the adapter is what lets dataSet.setData update the list
        // later.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        showLoadingView();
        // Asks for page 1 only, so at most ROWS models are listed.
        disposables.add(CarportApiManager.getApi()
                .getShopBrandMotors(shopId, brandId, 1, ROWS)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<MotorInfoVoImpl>>() {
                    @Override
                    public void onSuccess(List<MotorInfoVoImpl> data) {
                        super.onSuccess(data);
                        // A null or empty reply shows the empty view and leaves the data set as it
                        // was.
                        if (Check.isListNullOrEmpty(data)) {
                            showEmptyView();
                        } else {
                            dismissStateView();
                            dataSet.setData(data);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        // The retry runs the whole first-visible load again, including the loading
                        // view.
                        showErrorView(() -> onFirstUserVisible());
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Cancels any request still running, so its callbacks do not reach the destroyed views.
        disposables.clear();
        super.onDestroy();
    }
}
