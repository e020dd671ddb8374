/*
 * Drives a paged list of service agencies. initRecyclerView builds the data set and adapters,
 * firstVisible reads the cached location, and requestList fetches pages of 50 and appends them.
 * Every request callback shares page and requestGeneration: a page-1 reply replaces the list,
 * later replies append, and a reply to a request made before a type or location change is dropped.
 * initRecyclerView must run before any requestList, because the request path uses loadMoreSupport
 * and dataSet. Item, phone, map and back actions also log tracking events from TrackIds.
 */
package com.ralrarix.motorfans.map.mvp;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.burylog.home.BP_ServiceList;
import com.ralrarix.motorfans.cars.adapter.MotorAgencyVH2;
import com.ralrarix.motorfans.cars.adapter.MotorAgencyVO2;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.map.MapAgencyActivity;
import com.ralrarix.motorfans.map.MapConst;
import com.ralrarix.motorfans.map.api.SearchApiManager;
import com.ralrarix.motorfans.map.vo.MapAgencyVO;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.ContextExtKt;
import com.ralrarix.motorfans.util.LocationManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * 门店列表
 */
@BP_ServiceList
public class AgencyListPresenter extends BasePresenter<AgencyListContract.View> {

    /**
     * Sent as the "type" request parameter and given to item view holders; the constructor starts
     * it at 7.
     */
    @MapConst.LocusType
    private int serviceType;
    private final int pageSize = 50;
    /**
     * Next page to fetch, starting from 1. It only advances after a non-empty reply, so a retry
     * asks for the same page again.
     */
    private int page = 1;
    /**
     * Grows when the type or location changes, so replies to earlier requests are ignored.
     */
    private int requestGeneration;
    private RvAdapter2<PandoraRealRvDataSet<DataSet.Data>> adapter;
    private PandoraRealRvDataSet<DataSet.Data> dataSet;
    private LoadMoreSupport loadMoreSupport;
    private String cityName;
    private String provinceName;//全国范围时,也有可能会选择具体某个省不选择市,所以这里分开判断
    /**
     * Coordinates sent as lon and lat. firstVisible sets them from the location cache, not from
     * latLng.
     */
    private double longitude,latitude;
    /**
     * Point handed to the map screen. resetLocation replaces it with the chosen city's point, or
     * the province's point when the city has none.
     */
    private LatLng latLng;
    private TrackIds trackIds = new TrackIds();

    public AgencyListPresenter(@NonNull AgencyListContract.View view, String provinceName, String cityName, LatLng latLng) {
        super(view);
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.latLng = latLng;
        // Logs the page view as soon as the presenter is built.
        MotorLogManager.track(trackIds.pageViewId);
        serviceType = 7;
    }

    private void initDataSet(){

        dataSet = new PandoraRealRvDataSet(Pandora.real());
        // Agency items map to MotorAgencyVH2 rows. The creator receives serviceType by value, so a
        // later resetServiceType changes only the request parameter, not these rows.
        dataSet.registerDVRelation(
                Agency.class,
                new MotorAgencyVH2.Creator(new MotorAgencyVH2.ItemInteract() {

                    @Override
                    public void onCallClick(MotorAgencyVO2 vo) {
                    }

                    @Override
                    public void onItemClick(MotorAgencyVO2 vo) {
                        // Logs the clicked shop id under the item click event.
                        MotorLogManager.track(trackIds.itemClickId, Pair.create("id", String.valueOf(vo.getShopId())));
                    }

                    @Override
                    public String getCurrentCity() {
                        return "";
                    }

                    @Override
                    public void onAllCheckLegal(MotorAgencyVO2 vo) {
                    }

                    @Override
                    public void onPhoneClick(MotorAgencyVO2 vo) {
                        MotorLogManager.track(trackIds.phoneClickId, Pair.create("id", String.valueOf(vo.getShopId())));
                        // Both checks are needed because the context comes from the view; when
                        // either is missing, only the tracking event is sent.
                        if(view != null){
                            if(view.getAttachedContext()!=null){
                                ContextExtKt.getAgencyPhone(view.getAttachedContext(), vo.getShopId(), disposable -> {
                                    // Registers the phone lookup's disposable with the presenter,
                                    // the same place the list requests go.
                                    AgencyListPresenter.this.addDisposable(disposable);
                                    return null;
                                },null);
                            }
                        }
                    }
                }, serviceType)
        );

        adapter = new RvAdapter2(dataSet);
        // Binds the real data set to the adapter, which is how clearAllData and addAll in
        // requestList reach the screen.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
    }

    /**
     * 告知显示 哪个城市
     */
    private void showLocation() {
        if (view == null) return;
        // The city name comes first. An empty city, as after choosing all cities, falls back to
        // the province; with both empty, nothing is shown.
        if (!TextUtils.isEmpty(cityName)) {
            view.displayLocation(cityName);
        } else if (!TextUtils.isEmpty(provinceName)) {
            view.displayLocation(provinceName);
        }
    }

    /**
     * 进入页面第1次进入, 显示loading
     */
    private void showLoadingIfFirstPage() {
        // Only the first page gets the full-page loading view; later pages use the load-more
        // footer.
        if (page == 1 && view != null) {
            view.showLoadingView();
        }
    }

    public void firstVisible() {

        showLoadingIfFirstPage();
        // Must run before requestList, which sends these coordinates. It also rewinds to page 1
        // but does not fetch.
        LocationCache cache = LocationManager.getInstance().getLocationCache();
        latitude = cache.getLatitude();
        longitude = cache.getLongitude();
        page = 1;
        showLocation();
    }

    /**
     * 初始化列表
     * @param rv 列表
     */
    public void initRecyclerView(RecyclerView rv) {

        if (view == null) return;
        initDataSet();

        LinearLayoutManager llm = new LinearLayoutManager(view.getAttachedContext());
        // Wraps the item adapter with header/footer support, which LoadMoreSupport wraps again;
        // the RecyclerView gets that outer adapter.
        HeaderFooterAdapter hfa = new HeaderFooterAdapter(adapter);

        this.loadMoreSupport = LoadMoreSupport.attachedTo(rv).withAdapter(hfa);

        rv.setLayoutManager(llm);
        rv.setItemAnimator(null);
        rv.setAdapter(loadMoreSupport.getAdapter());
        // Reaching the end of the list calls requestList with the current page, which a successful
        // reply has already advanced.
        loadMoreSupport.setOnLoadMoreListener(this::requestList);
    }

    public void onBackPressed(){
        MotorLogManager.track(trackIds.backClickId);
    }
    /**
     * Event ids passed to MotorLogManager.track. As an inner class, each instance belongs to one
     * presenter.
     */
    public class TrackIds {

        public String pageViewId = "P_30210";
        public String backClickId = "A_30210000987";
        public String mapClickId = "A_30210000986";
        public String phoneClickId = "A_30210000988";
        public String itemClickId = "A_30210000989";

    }

    public void onMapImageClick() {
        if(view==null)
            return;
        MotorLogManager.track(trackIds.mapClickId);
        // Opens the map around latLng with type 7, the value the presenter starts with, whatever
        // serviceType is now.
        MapAgencyActivity.newInstance(view.getAttachedContext(), latLng, 7);
    }


    /**
     * 请求列表
     */
    public void requestList() {
        // Starting a fresh list clears the load-more state left from the previous one.
        if (page == 1) {
            loadMoreSupport.reset();
        }

        ArrayMap<String, String> params = new ArrayMap<>();

        UserInfoEntity vo = IUserInfoHolder.userInfo;
        // The user id is sent only for a uid above 0. Empty city or province names are left out,
        // while lon and lat are always sent.
        if (vo.getUid() > 0) {
            params.put("autherid", String.valueOf(vo.getUid()));

        }
        params.put("type", String.valueOf(serviceType));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(cityName)) {
            params.put("cityName", cityName);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            params.put("provinceName", provinceName);
        }
        params.put("lon", String.valueOf(longitude));
        params.put("lat", String.valueOf(latitude));

        // Captured per request. If resetLocation or resetServiceType bumps the counter before the
        // reply arrives, onSuccess drops the reply.
        final int generation = requestGeneration;
        Disposable di = SearchApiManager.getApi()
                .fetchServiceList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MapAgencyVO>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(MapAgencyVO data) {

                        // Example: the type changes while page 3 loads, so generation stays 0
                        // while requestGeneration becomes 1; the reply is ignored and cannot
                        // append to the new list.
                        if (view == null || generation != requestGeneration) return;
                        view.dismissLoadingDialog();

                        // Page 1 replaces the whole list, even when the reply is empty.
                        if (page == 1) {
                            dataSet.clearAllData();
                        }

                        if (data != null && !Check.isListNullOrEmpty(data.getAgencyList())) {
                            if (page == 1) {
                                view.dismissStateView();
                                view.notifyRecyclerScroll2Top();
                            }
                            dataSet.addAll(new ArrayList<>(data.getAgencyList()));
                            loadMoreSupport.endLoadMore();
                            // Example: page 1 returns 50 agencies, page becomes 2, and the next
                            // load-more asks for page 2.
                            page++;
                        } else {
                            // An empty reply means no results when it comes for page 1, or the end
                            // of the list on later pages.
                            if (page == 1) {
                                view.showEmptyView();
                            } else {
                                loadMoreSupport.setNoMore();
                            }
                        }


                    }

                    @Override
                    public void onFailure(RetrofitException exception) {
                        super.onFailure(exception);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                        // A failed first page clears the list and shows the error view; a failed
                        // later page keeps the loaded rows and shows the error in the footer.
                        // Either retry calls requestList with page unchanged.
                        if (page == 1 && view != null) {
                            dataSet.clearAllData();
                            view.showErrorView(AgencyListPresenter.this::retryFirstPage);
                        } else {
                            loadMoreSupport.showError(AgencyListPresenter.this::retryNextPage);
                        }
                    }

                    @Override
                    public boolean needInterceptFailureMsg(int category) {
                        return true;
                    }
                });

        addDisposable(di);
    }

    private void retryNextPage() {
        requestList();
    }

    private void retryFirstPage() {
        requestList();
    }

    /**
     * 重新定位触发的刷新
     */
    public void resetLocation(ChooseAddressVO2Impl provinceChoice, ChooseAddressVO2Impl cityChoice) {
        // Rewinds paging, invalidates in-flight replies and then updates the names. It shows the
        // loading dialog but leaves the fetch to a later requestList call.
        page = 1;
        requestGeneration++;
        provinceName = provinceChoice.getName();
        cityName = cityChoice.isAllCity()?"":cityChoice.getName();//选择全部城市时,不传cityName
        latLng = cityChoice.getLatLng();
        if (latLng == null) {
            latLng = provinceChoice.getLatLng();
        }
        view.showLoadingDialog();
        showLocation();
    }

    public void resetServiceType(int serviceType) {
         // Unlike resetLocation, this fetches page 1 right away after invalidating older replies.
         this.serviceType = serviceType;
         this.page = 1;
         requestGeneration++;
         view.showLoadingDialog();
         requestList();
    }
}
