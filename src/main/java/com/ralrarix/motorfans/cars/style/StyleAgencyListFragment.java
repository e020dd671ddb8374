/*
 * Shows the dealers (agencies) for one car style in a paged RecyclerView, fed by an
 * AgencyPresenter that first searches the city, then the province, then the whole country when a
 * level returns nothing. A single StateViewVO2 placeholder item stands in for the list until the
 * first page arrives; the success and failure callbacks check for it to tell a first-page result
 * from a later page. Item clicks are logged, routed to detail, phone, price or test-drive screens,
 * and reported to a CtrRecyclerPresenter. A CtrLocationAdapter observer keeps each agency's
 * ctrLocation in step with its display position.
 */
package com.ralrarix.motorfans.cars.style;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.zenderen.android.framework.AbsViewPagerFragment;
import com.zenderen.base.LoadMoreSupport;
import com.fenrovio.libdataanalysis.ctr.CtrBuilder;
import com.fenrovio.libdataanalysis.ctr.CtrDataHandler;
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.AgencyCategory;
import com.ralrarix.motorfans.cars.adapter.MotorAgencyVO2;
import com.ralrarix.motorfans.cars.adapter.MotorStoreVH2;
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2;
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.modules.agency.Helper;
import com.ralrarix.motorfans.modules.agency.drive.BookTestDriveActivity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.ContextExtKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.PandoraBoxAdapter;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.tracker.pager.PagerChainTracker;

public class StyleAgencyListFragment extends AbsViewPagerFragment implements Contact.View {

    private static final String INTENT_INFO_KEY = "key_intent_info";
    private static final String INTENT_CATEGORY_KEY = "key_intent_category";

    public RecyclerView recyclerView;

    /**
     * Replaced by the category argument in getIntentInfo; until then, and when there are no
     * arguments, the presenter is built with 1.
     */
    private @AgencyCategory int category = 1;
    private CarStyleIntentEntity intentEntity;
    private AgencyPresenter presenter;
    private LoadMoreSupport loadMoreSupport;
    /**
     * Holds the state view placeholder and the Agency items; the adapter, the load-more wrapper
     * and the CTR observer all read this same data set.
     */
    private PandoraRealRvDataSet<DataSet.Data> dataSet;
    private RvAdapter2<PandoraRealRvDataSet<DataSet.Data>> adapter;
    private StateViewVO2.Impl stateView;
    @Nullable
    private CtrRecyclerPresenter ctrPresenter;

    /**
     * Registered on the adapter in initView so that every full data change renumbers the agencies'
     * ctrLocation.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new CtrLocationAdapter(this);

    /**
     * Set in onAttach from the hosting activity; the test-drive and WeChat handlers read the
     * parent car model through it.
     */
    @Nullable
    private DetailContact.Parent parent;

    /**
     * Packs the category and the intent entity into the arguments bundle, which getIntentInfo
     * reads back.
     */
    public static StyleAgencyListFragment newInstance(@AgencyCategory int category, CarStyleIntentEntity intentEntity) {
        Bundle args = new Bundle();
        args.putParcelable(INTENT_INFO_KEY, intentEntity);
        args.putInt(INTENT_CATEGORY_KEY, category);
        StyleAgencyListFragment fragment = new StyleAgencyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void butterKnife2FindViewById() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
    }

    /**
     * Read through a method reference, so the CTR collector always sees the current real data set.
     */
    private PandoraBoxAdapter realAdapter() {
        return dataSet.getRealDataSet();
    }

    @Override
    public void getIntentInfo() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.intentEntity = bundle.getParcelable(INTENT_INFO_KEY);
            this.category = bundle.getInt(INTENT_CATEGORY_KEY);
        }
    }

    /**
     * Restarts the list for a new location: it stores the location on the presenter, turns off
     * load-more and resets paging, then leaves only the state view in the list before fetching
     * page one again. It does nothing when no presenter exists yet.
     */
    public void reloadForCity(LatLng latLng, String cityName, String provinceName) {
        if (this.presenter == null) {
            return;
        }
        recyclerView.scrollTo(0, 0);

        this.presenter.setLatLng(latLng);
        this.presenter.setCityName(cityName);
        this.presenter.setProvinceName(provinceName);

        // Load-more stays off until a success callback turns it back on, so no next-page request
        // can run while the new first page is loading.
        loadMoreSupport.enable(false);
        loadMoreSupport.reset();
        presenter.resetPage();

        // After clearing, the state view is the only item, which is the condition the callbacks
        // test to treat the next result as a first page.
        dataSet.clearAllData();
        stateView.setState(4);
        dataSet.add(stateView);
        presenter.fetchAgencyList();
    }


    /**
     * Relies on initView having created stateView, loadMoreSupport and the presenter; with no
     * intent entity, nothing is added or injected.
     */
    @Override
    public void initData() {
        if (this.intentEntity != null) {
            dataSet.add(stateView);
            loadMoreSupport.setEnable(false);
            presenter.inject(this.intentEntity);
        }
    }

    @Override
    public void initListener() {
        loadMoreSupport.setOnLoadMoreListener(this::loadMore);
    }

    /**
     * Builds the presenter only once, so the call from initView and any later call share the same
     * instance.
     */
    @Override
    public void initPresenter() {
        if (null == presenter) {
            presenter = new AgencyPresenter(this, this.category);
        }
    }


    /**
     * Must run before initData and initListener because it creates the data set, adapter,
     * load-more wrapper and state view they use; it calls initPresenter itself so the item
     * callbacks can read the presenter.
     */
    @Override
    public void initView() {
        initPresenter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);

        dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        adapter = new RvAdapter2<>(dataSet);

        // Each registerDVRelation pairs an item class with a view holder creator: state views and
        // Agency items each get their own row type.
        dataSet.registerDVRelation(StateViewVO2.Impl.class, new StateViewVH2.Creator());

        if (this.intentEntity != null) {
            String.valueOf(this.intentEntity.brandId);
        }

        dataSet.registerDVRelation(Agency.class, new MotorStoreVH2.Creator(new MotorStoreVH2.ItemInteractV2.Impl() {
            @Override
            public String getCurrentCity() {
                // Uses the province name when the city name is empty; for example, cityName "" and
                // provinceName "P" give "P".
                return TextUtils.isEmpty(presenter.cityName) ? presenter.provinceName : presenter.cityName;
            }

            @Override
            public void onItemClick(Context context, MotorAgencyVO2 agency) {
                trackAgencyEvent(StyleAgencyListFragment.this, "A_40236001186", String.valueOf(agency.getShopId()));
                if (context != null) {
                    Helper.Companion.notifyAgencyItemClick(context, agency, "");
                }

                // ctrPresenter is only assigned later in initView, hence the null checks in these
                // click handlers.
                if (ctrPresenter != null) {
                    ctrPresenter.onCtrClick(agency);
                }
            }

            @Override
            public void onPhoneClick(Context context, MotorAgencyVO2 agency) {
                trackAgencyEvent(StyleAgencyListFragment.this, "A_40236001187", String.valueOf(agency.getShopId()));
                if (StyleAgencyListFragment.this.getContext() != null) {
                    // The first callback passes the request's disposable to the presenter, when it
                    // exists, so the presenter holds it; the second logs a further event. Both
                    // return null because they are Kotlin function types that return Unit.
                    ContextExtKt.getAgencyPhone(StyleAgencyListFragment.this.getContext(), agency.getShopId(), disposable -> {
                        if (presenterOf(StyleAgencyListFragment.this) != null) {
                            presenterOf(StyleAgencyListFragment.this).addDisposable(disposable);
                        }
                        return null;
                    }, () -> {
                        trackAgencyEvent(StyleAgencyListFragment.this, "A_40236002260", String.valueOf(agency.getShopId()));
                        return null;
                    });
                }

                if (ctrPresenter != null) {
                    ctrPresenter.onCtrClick(agency);
                }
            }

            @Override
            public void getPrice(Context context, MotorAgencyVO2 agency) {
                trackAgencyEvent(StyleAgencyListFragment.this, "A_40236001188", String.valueOf(agency.getShopId()));
                // The ask-price screen opens only if the login check passes, but the CTR click
                // below is reported right away, whatever the check's outcome.
                CheckableJobs.getInstance()
                        .next(new HasLoginCheckJob(context, true))
                        .onAllCheckLegal(() -> openAskPrice(agency))
                        .start();
                if (ctrPresenter != null) {
                    ctrPresenter.onCtrClick(agency);
                }
            }

            @Override
            public void onActivityClick(Context context, MotorAgencyVO2 agency, String activityID) {
                MotorLogManager.track("A_10402002917", Pair.create("shop_id", String.valueOf(agency.getShopId())), Pair.create("activity_id", activityID));
                WebActivityStarter.startAgencyActivity(getContext(), activityID, String.valueOf(agency.getShopId()));

                if (ctrPresenter != null) {
                    ctrPresenter.onCtrClick(agency);
                }
            }

            @Override
            public void onTrailRunClick(@NonNull Context context, @NonNull MotorAgencyVO2 agency) {
                // Nothing happens unless both the parent and its car model info exist; goodName is
                // copied onto the converted entity before the test-drive screen starts.
                if (parentOf(StyleAgencyListFragment.this) != null) {
                    CarModelInfoEntity modelInfoEntity = parentOf(StyleAgencyListFragment.this).fetchParentCarModelInfoEntity();
                    if (modelInfoEntity != null) {
                        MotorLogManager.track("A_40236002916", Pair.create("car_id", modelInfoEntity.carId + ""),
                                Pair.create("shop_id", agency.asAgency().shopId + ""));
                        MotorModelEntity motorModInfo = modelInfoEntity.convert2MotorModelEntity();
                        motorModInfo.goodName = modelInfoEntity.goodName;
                        BookTestDriveActivity.actionStart(context, motorModInfo, agency.asAgency());
                    }
                }
            }

            @Override
            public void onWeChatClick(Context context, MotorAgencyVO2 agency) {
                super.onWeChatClick(context, agency);
                MotorStyleModelEntity entity = parentOf(StyleAgencyListFragment.this).fetchParentCarModelInfoEntity();
                MotorLogManager.track("A_40236003099", Pair.create("shop_id", String.valueOf(agency.asAgency().shopId)),
                        Pair.create("car_id", entity != null ? entity.carId + "" : ""));
            }

            // Opens the ask-price screen only when the host is a MotorStyleDetailActivity with car
            // model info; otherwise the click has no effect.
            private void openAskPrice(MotorAgencyVO2 agency) {
                CarModelInfoEntity mCarModel = null;
                if (getActivity() != null && getActivity() instanceof MotorStyleDetailActivity) {
                    mCarModel = ((MotorStyleDetailActivity) getActivity()).getCarModelInfoEntity();
                }

                if (mCarModel != null) {
                    ContentBean contentBean = mCarModel.paras2ContentBean();
                    MotorAskPriceActivity.actionStart(getContext(), contentBean, agency.asAgency(), LatAndLonEntity.newBuilder()
                            .lat(agency.getLatitude()).lon(agency.getLongitude()).city(agency.getCity()).
                                    province(agency.getProvince()).build(), mCarModel.tradeIsValid);
                }
            }
        }).setShowTrialRun(true));

        // The CTR presenter watches the RecyclerView and reports through this collector, and the
        // event codes passed to it are used as given.
        NormalCtrCollectListener ctrCollectListener = new NormalCtrCollectListener(this::realAdapter);
        ctrPresenter = new CtrRecyclerPresenter(recyclerView, ctrCollectListener, "P_40236", "A_40236002409");

        // For each Agency, the handler adds the host activity's location string as the city when
        // the host is a MotorStyleDetailActivity.
        Map<Class<?>, CtrDataHandler<?>> ctrMap = new ArrayMap<>();
        ctrMap.put(Agency.class, new CtrDataHandler<Agency>() {
            @Override
            public void handle(@NotNull CtrBuilder ctrBuilder, Agency agency) {
                if (null != getActivity() && getActivity() instanceof MotorStyleDetailActivity) {
                    ctrBuilder.setCity(((MotorStyleDetailActivity) getActivity()).mRightLocationFullStr);
                }
            }
        });
        ctrPresenter.appendCtrDataHandler(ctrMap);

        // Registered on the inner adapter, which the data set is bound to on the next line, so
        // changes to the data set reach the CtrLocationAdapter.
        adapter.registerAdapterDataObserver(adapterObserver);

        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
        // The RecyclerView gets the load-more wrapper's adapter rather than the inner adapter, so
        // the wrapper can append its footer and trigger paging.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView, true)
                .withAdapter(adapter);
        recyclerView.setAdapter(loadMoreSupport.getAdapter());

        /* 提示消息 */
        stateView = new StateViewVO2.Impl(
                4,
                -1,
                DisplayUtils.convertDpToPx(MyApplication.getInstance(), 300));
        // The placeholder is built in state 4 with a height of 300 dp converted to pixels; the
        // message is shown when the search finds no dealer.
        stateView.msg = "没有销售当前款型的经销商";
        // A retry tap sets state 4 again and asks the presenter for the next page.
        stateView.setOnRetryClickListener(this::onRetryClick);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting activity must implement DetailContact.Parent, or this cast throws.
        this.parent = (DetailContact.Parent) getActivity();
    }

    /**
     * The presenter is torn down before the base class finishes destroying the fragment.
     */
    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * On the first display, it copies the activity's city, province and coordinates to the
     * presenter only if they differ, then always fetches page one. Unlike onUserVisible, it clears
     * nothing, because the list still holds just the state view.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        if (getActivity() != null && getActivity() instanceof MotorStyleDetailActivity) {
            Pair<String, String> cityAndProvinceName = ((MotorStyleDetailActivity) getActivity()).getCityAndProvinceName();
            if (cityAndProvinceName != null && null != presenter) {
                if (!TextUtils.equals(cityAndProvinceName.first, presenter.cityName) ||
                        !TextUtils.equals(cityAndProvinceName.second, presenter.provinceName)) {
                    presenter.setLatLng(((MotorStyleDetailActivity) getActivity()).getLatLngInfo());
                    presenter.setCityName(cityAndProvinceName.first);
                    presenter.setProvinceName(cityAndProvinceName.second);
                }
            }
        }

        if (null != presenter) {
            presenter.fetchAgencyList();
        }
    }

    /**
     * If the list holds only the state view, the first page failed, so the placeholder switches to
     * state 1 and is redrawn. Otherwise the placeholder is removed and the load-more footer offers
     * a retry that asks for the next page.
     */
    @Override
    public void onGetAgencyListFailure(int errorCode) {
        dismissLoadingDialog();
        if (dataSet.getCount() == 1 && dataSet.getDataByIndex(0) instanceof StateViewVO2.Impl) {
            this.stateView.setState(1);
            adapter.notifyDataSetChanged();
        } else {
            dataSet.remove(stateView);
            loadMoreSupport.showError(() -> refreshList());
        }

    }

    /**
     * An empty city result resets paging and falls back to the province search. A non-empty one
     * replaces the state view with the agencies in one transaction, advances the page and
     * re-enables load-more.
     */
    @Override
    public void onGetAgencyListSuccessInCity(List<Agency> agencyList) {
        if (Check.isListNullOrEmpty(agencyList)) {
            presenter.resetPage();
            presenter.fetchAgencyListInProvince();
        } else {

            dataSet.startTransaction();
            dataSet.remove(stateView);
            dataSet.addAll(new ArrayList<>(agencyList));

            dismissLoadingDialog();
            dataSet.endTransaction();
            // The page counter advances only after a successful, non-empty load, so a failed
            // request retries the same page.
            presenter.page++;
            loadMoreSupport.endLoadMore();
            if (!loadMoreSupport.isEnable()) loadMoreSupport.enable(true);
        }
    }

    /**
     * Used by the load-more error footer; it does nothing without a presenter.
     */
    private void refreshList() {
        if (presenter != null) {
            presenter.loadNextPage();
        }
    }

    /**
     * An empty country result leaves the placeholder in state 2 when nothing else is listed, or
     * else marks the list as finished. Otherwise the agencies are appended and paging continues.
     */
    @Override
    public void onGetAgencyListSuccessInCountry(List<Agency> agencyList) {
        dismissStateView();
        dismissLoadingDialog();
        if (Check.isListNullOrEmpty(agencyList)) {
            if (dataSet.getCount() == 1 && dataSet.getDataByIndex(0) instanceof StateViewVO2.Impl) {
                this.stateView.setState(2);
                adapter.notifyDataSetChanged();
            } else {
                loadMoreSupport.setNoMore();
            }
        } else {
            // When the list held only the state view, the first country agency gets otherFlag set,
            // marking where country results begin.
            if (dataSet.getCount() <= 1 && dataSet.getDataByIndex(0) instanceof StateViewVO2.Impl)
                agencyList.get(0).otherFlag = true;

            dataSet.remove(stateView);
            dataSet.addAll(new ArrayList<>(agencyList));

            loadMoreSupport.endLoadMore();
            presenter.page++;
            if (!loadMoreSupport.isEnable()) loadMoreSupport.enable(true);
        }
    }

    private void onRetryClick(View v) {
        if (null != presenter) {
            stateView.setState(4);
            presenter.loadNextPage();
        }
    }

    /**
     * An empty province result resets paging, then falls back to the country search if nothing has
     * been listed yet, or else ends the list. Non-empty results are appended inside one
     * transaction.
     */
    @Override
    public void onGetAgencyListSuccessInProvince(List<Agency> agencyList) {
        if (Check.isListNullOrEmpty(agencyList)) {
            presenter.resetPage();
            if (dataSet.getCount() == 1 && dataSet.getDataByIndex(0) instanceof StateViewVO2.Impl) {
                presenter.fetchAgencyListInCountry();
            } else {
                dataSet.remove(stateView);
                loadMoreSupport.setNoMore();
            }

        } else {
            dataSet.startTransaction();
            dataSet.remove(stateView);

            // When the city search found nothing, the list is empty here (0 ≤ 20) and a city name
            // is set, so the first province agency is flagged.
            if (dataSet.getCount() <= 20 && !TextUtils.isEmpty(presenter.cityName))
                agencyList.get(0).otherFlag = true;

            dataSet.addAll(new ArrayList<>(agencyList));

            // A batch shorter than 20 is taken as the last page; for example, 12 agencies end
            // load-more without advancing the page, while 20 advance it.
            if (agencyList.size() < 20) {
                loadMoreSupport.setNoMore();
            } else {
                loadMoreSupport.endLoadMore();
                presenter.page++;
            }
            dataSet.endTransaction();
            if (!loadMoreSupport.isEnable()) loadMoreSupport.enable(true);
        }
    }

    /**
     * On later displays, a changed city or province triggers a full reloadForCity, which clears
     * the current list.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (getActivity() != null && getActivity() instanceof MotorStyleDetailActivity) {
            Pair<String, String> cityAndProvinceName = ((MotorStyleDetailActivity) getActivity()).getCityAndProvinceName();
            if (cityAndProvinceName != null) {
                if (null != presenter) {
                    if (!TextUtils.equals(cityAndProvinceName.first, presenter.cityName) ||
                            !TextUtils.equals(cityAndProvinceName.second, presenter.provinceName)) {
                        reloadForCity(((MotorStyleDetailActivity) getActivity()).getLatLngInfo(), cityAndProvinceName.first, cityAndProvinceName.second);
                    }
                }
            }
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_recycleview;
    }

    /**
     * These static accessors let the CtrLocationAdapter and the anonymous callbacks reach private
     * state; trackAgencyEvent forwards to trackClick.
     */
    public static PandoraRealRvDataSet dataSetOf(StyleAgencyListFragment fragment) {
        return fragment.dataSet;
    }

    public static DetailContact.Parent parentOf(StyleAgencyListFragment fragment) {
        return fragment.parent;
    }

    public static AgencyPresenter presenterOf(StyleAgencyListFragment fragment) {
        return fragment.presenter;
    }

    public static void trackAgencyEvent(StyleAgencyListFragment fragment, String eventID, String storeId) {
        fragment.trackClick(eventID, storeId);
    }

    public static CtrRecyclerPresenter ctrPresenterOf(StyleAgencyListFragment fragment) {
        return fragment.ctrPresenter;
    }

    private void trackClick(String eventId, String storeId) {
        // Nothing is logged without an intent entity, because the car style id is a required
        // parameter.
        if (this.intentEntity == null) return;
        // The last parameter is the last action of the page two steps back in the pager chain, or
        // an empty string when there is none.
        MotorLogManager.track(eventId,
                new Pair<>("id", String.valueOf(this.intentEntity.carStyleId)),
                new Pair<>("storeid", storeId),
                Pair.create("fromeventid_penult",
                        PagerChainTracker.Companion.lastActionOfBeforePage(2) == null ? "" : PagerChainTracker.Companion.lastActionOfBeforePage(2)));
    }
}
