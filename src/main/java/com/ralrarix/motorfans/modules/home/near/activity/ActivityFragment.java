/*
 * Lists one region's dealer activities with paged loading. newInstance stores the city and
 * province in the arguments, and getIntentInfo reads them back. initView wires the data set,
 * adapter and load-more footer, and initData shows the loading state and fetches page 1. Each
 * request captures the page it asked for, and page advances only on success, so a failed page is
 * retried with the same number. Requests are held in a CompositeDisposable that onDestroy clears.
 */
package com.ralrarix.motorfans.modules.home.near.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.home.IndexApi;
import com.ralrarix.motorfans.modules.home.vh.AgencyActivityVH2;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;
import com.ralrarix.motorfans.util.Check;
import com.zenderen.android.framework.CommonFragment;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.base.LoadMoreSupport;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * One page of ActivityPagerActivity: the dealers' activities of a region (a city, or a whole
 * province when no city is given), page by page as the list is scrolled.
 */
public class ActivityFragment extends CommonFragment {

    private static final String ARG_CITY = "arg_city";
    private static final String ARG_PROVINCE = "arg_province";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private String cityName;
    private String provinceName;
    /**
     * Next page to request, starting at 1; moved forward only in onPageLoaded.
     */
    private int page = 1;
    private final PandoraRealRvDataSet<AgencyActivityVO2Impl> dataSet = new PandoraRealRvDataSet<>(Pandora.real());
    private LoadMoreSupport loadMoreSupport;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static ActivityFragment newInstance(String cityName, String provinceName) {
        ActivityFragment fragment = new ActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CITY, cityName);
        args.putString(ARG_PROVINCE, provinceName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_fragment_near_activity;
    }

    @Override
    protected void getIntentInfo() {
        Bundle args = getArguments();
        if (args != null) {
            cityName = args.getString(ARG_CITY);
            provinceName = args.getString(ARG_PROVINCE);
        }
    }

    @Override
    protected void initView() {
        // Registered before the adapter is built, so every AgencyActivityVO2Impl in the data set
        // is drawn by AgencyActivityVH2.
        dataSet.registerDVRelation(AgencyActivityVO2Impl.class, new AgencyActivityVH2.Creator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // LoadMoreSupport wraps the RvAdapter2, and that wrapper is what the RecyclerView gets.
        loadMoreSupport = LoadMoreSupport.attachedTo(mRecyclerView).withAdapter(new RvAdapter2<>(dataSet));
        mRecyclerView.setAdapter(loadMoreSupport.getAdapter());
        // Scrolling to the end calls loadPage with the current page value.
        loadMoreSupport.setOnLoadMoreListener(this::loadPage);
    }

    @Override
    protected void initData() {
        showLoadingView();
        loadPage();
    }

    private void loadPage() {
        // Captured so the callbacks know which page this response belongs to, even if page changes
        // before it arrives.
        final int requested = page;
        disposables.add(IndexApi.Factory.getInstance().getNearActivityList(cityName, provinceName, requested)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<AgencyActivityVO2Impl>>() {
                    @Override
                    public void onSuccess(List<AgencyActivityVO2Impl> data) {
                        onPageLoaded(requested, data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        // If page 1 fails, an error view replaces the screen and its retry starts
                        // again from the loading view. A later page shows the error in the
                        // load-more footer, which retries just that page.
                        if (requested == 1) showErrorView(() -> initData());
                        else loadMoreSupport.showError(ActivityFragment.this::loadPage);
                    }
                }));
    }

    private void onPageLoaded(int requested, List<AgencyActivityVO2Impl> data) {
        // An empty first page shows the empty view and leaves page at 1; an empty later page
        // instead reaches setNoMore below.
        if (requested == 1 && Check.isListNullOrEmpty(data)) {
            showEmptyView();
            return;
        }
        dismissStateView();
        // Page 1 replaces everything, so a retry after an error starts from a clean list.
        if (requested == 1) dataSet.setData(data);
        else if (data != null) dataSet.addAll(data);
        // A successful response for page 2 sets page to 3, the page the next load-more asks for.
        page = requested + 1;
        // A null or empty later page is taken as the end of the list and the footer stops loading;
        // otherwise it is reset for the next scroll.
        if (Check.isListNullOrEmpty(data)) loadMoreSupport.setNoMore();
        else loadMoreSupport.endLoadMore();
    }

    @Override
    public void onDestroy() {
        // Disposes pending requests so their callbacks do not touch views after the fragment is
        // destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
