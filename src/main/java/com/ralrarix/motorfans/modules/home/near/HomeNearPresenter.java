/*
 * Runs the nearby home tab. It settles on a location, then loads the weather, zone info, nearby
 * riders, ads, activity banners, ride totals and a paged feed into a HomeNearDataSet that drives a
 * RecyclerView. Each refresh issues a new requestId, and every async loader compares the id it
 * captured with the current one so that results from an older refresh are dropped. A location
 * permission check and a GPS check lead to a one-shot location fix, and a changed city brings up a
 * confirm dialog at once or when the tab becomes visible. initRecyclerView must run before init,
 * refresh and the event handlers, because they read the data set, the layout manager and the
 * load-more support it creates.
 */
package com.ralrarix.motorfans.modules.home.near;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherLive;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.NotificationUtil;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.google.gson.reflect.TypeToken;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ad.mob.MobAdInjector;
import com.ralrarix.motorfans.ad.mtg.MtgAdInjector;
import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo;
import com.ralrarix.motorfans.burylog.BuryPointFactory;
import com.ralrarix.motorfans.business.ad.AdListPresenter;
import com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract;
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVHCreator;
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2;
import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.cars.MotorAgencyListActivity;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.common.ui.dialog.ShowDialog;
import com.ralrarix.motorfans.common.utils.PhoneUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.data.ctr.CtrPresenter;
import com.ralrarix.motorfans.data.httpcache.Task;
import com.ralrarix.motorfans.data.httpcache.TaskRepository;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.event.CollectChangedEvent;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mall.YouZanActivity;
import com.ralrarix.motorfans.map.BeforeMapSearchPeopleActivity;
import com.ralrarix.motorfans.map.LocationPermissionDialog;
import com.ralrarix.motorfans.map.MapSearchPeopleActivity;
import com.ralrarix.motorfans.map.MotorServiceListActivity;
import com.ralrarix.motorfans.map.RidingActivity;
import com.ralrarix.motorfans.map.RidingCountActivity;
import com.ralrarix.motorfans.map.RidingMemoryCache;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.address.ChooseProvinceActivity;
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter;
import com.ralrarix.motorfans.modules.feed.GeneralFeedDvPresenter;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.global.widget.EntranceItemVO2;
import com.ralrarix.motorfans.modules.global.widget.EntrancesVHCreator;
import com.ralrarix.motorfans.modules.global.widget.EntrancesVO2;
import com.ralrarix.motorfans.modules.home.IndexActionSyncPresenter;
import com.ralrarix.motorfans.modules.home.IndexApi;
import com.ralrarix.motorfans.modules.home.center.HomeCenterApi;
import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity;
import com.ralrarix.motorfans.modules.home.center.bean.RidingListEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.TopicApi;
import com.ralrarix.motorfans.modules.home.near.activity.ActivityPagerActivity;
import com.ralrarix.motorfans.modules.home.near.widget.RideEntranceItemInteract;
import com.ralrarix.motorfans.modules.home.near.widget.RideEntranceVHCreator;
import com.ralrarix.motorfans.modules.home.near.widget.RideEntranceVO2;
import com.ralrarix.motorfans.modules.home.recommend.CollectionHelper;
import com.ralrarix.motorfans.modules.home.vh.AgencyActivityBannerVH2;
import com.ralrarix.motorfans.modules.home.vh.AgencyActivityBannerVO2Impl;
import com.ralrarix.motorfans.modules.home.vh.NearCityTipVHCreator;
import com.ralrarix.motorfans.modules.home.vh.NearCityTipVO2;
import com.ralrarix.motorfans.modules.home.vh.NearCityTipVO2Impl;
import com.ralrarix.motorfans.modules.home.vh.NearPeopleVH2;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.ride.rank.RideRankingPagerActivity;
import com.ralrarix.motorfans.modules.zone.detail.ZoneDetailActivity;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.util.WeatherManager;
import com.ralrarix.motorfans.util.WeatherResultCallback;
import com.ralrarix.motorfans.util.callback.GetLocationListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.tracker.BuryPoint;
import osp.leobert.android.tracker.BuryPointContextWrapper;

/**
 * The view lives in the superclass and is read as view throughout. Many callbacks check it for
 * null before use because they can fire after the request that started them.
 */
public class HomeNearPresenter extends HomeNearContract.Presenter implements IUserInfoHolder {
    private final String tag = "HomeNearPresenter";
    /**
     * The three request codes are the case labels in onActivityResult's switch, so they must stay
     * distinct.
     */
    private final int requestCodeChooseCity = 200;
    private final int requestCodeLocationPermission = 201;
    private final int requestCodeGpsSettings = 202;
    /**
     * Holds the next feed page to request. refresh sets it to 1, and it goes up only after a page
     * arrives with at least one item, so a failed page is asked for again with the same number.
     */
    private int page;
    /**
     * Starts true. It turns false only when a fix fails with code 12 while GPS is off. After that,
     * a permission grant goes to checkGpsEnabled instead of straight to requestLocation, until a
     * GPS check sets it back to true.
     */
    private boolean gpsAvailable = true;
    /**
     * Checked before the city-change dialog is shown. While false, a detected change is stored and
     * pendingCityChange is set instead.
     */
    private boolean visibleForUser;
    /**
     * Set when a new city is detected while the tab is hidden. setUserVisible shows the dialog on
     * the next visible call, and both dialog buttons clear the flag.
     */
    private boolean pendingCityChange;
    /**
     * Once true, onLocationPermissionGranted stops starting fixes. This class never resets it, so
     * the automatic request runs once per presenter. The GPS and settings paths call
     * requestLocation directly.
     */
    private boolean locationRequested;
    /**
     * A fresh UUID per refresh. It is null before the first refresh, and TextUtils.equals treats
     * two nulls as equal, so loaders started then still apply their results.
     */
    private String requestId;
    /**
     * Paging cursor for the feed. Slot 0 is sent as lastPartId and slot 2 as lastTime. Page 1
     * resets the slots to "-1", "" and "", and getFilterLastIds fills them from each page that
     * arrives.
     */
    private String[] lastIds = new String[3];
    /**
     * A fix whose city differs from the stored one, kept while the user decides. Both dialog
     * buttons set it back to null.
     */
    private AMapLocation newLocation;
    /**
     * The persisted type-0 location row. init fills it, and the city dialog and the choose-city
     * result overwrite and save it.
     */
    private NearLocationPO location;
    /**
     * Created by dataSet.initEntrances in init. The ride listener, the ride totals and the ranking
     * loaders all write into this one object.
     */
    private RideEntranceVO2.Impl rideEntranceVO;
    private GeneralFeedDvPresenter feedPresenter;
    private IndexActionSyncPresenter<HomeNearDataSet> indexActionSyncPresenter;
    private WeatherManager weatherManager = new WeatherManager();

    // 数据集
    private HomeNearDataSet dataSet;
    private RvAdapter2<HomeNearDataSet> adapter;
    private LinearLayoutManager layoutManager;
    private LoadMoreSupport loadMoreSupport;
    /**
     * Formats kilometres with exactly two decimals. For example, a mileage of 1500 divided by 1000
     * becomes "1.50".
     */
    private DecimalFormat mileageFormat = new DecimalFormat("0.00");
    /**
     * The last ride totals received. registerRidingListener uses them to restore the mileage when
     * no ride is active.
     */
    private RidingDetailEntity ridingDetail;
    /**
     * Mirrors the ride state from RidingMemoryCache onto the entrance card. Only the progress and
     * pause callbacks change anything.
     */
    private RidingMemoryCache.RidingStateListener ridingListener = new RidingMemoryCache.RidingStateListener() {
        @Override
        public void onRidingGet(String curState, String coord, ArrayList<AMapLocation> list, float mileage, String sTime, int totalTime) {
            // The state is re-read from the cache instead of using curState. Mileage is shown only
            // while a ride exists, so the stored totals stay visible otherwise.
            if (RidingMemoryCache.getInstance().isRiding()) {
                if (RidingMemoryCache.getInstance().isPause()) {
                    rideEntranceVO.onPauseType();
                } else {
                    rideEntranceVO.onRidingType();
                }
                rideEntranceVO.setMileage(mileageFormat.format((double) mileage / 1000.0));
            }
        }

        @Override
        public void setTime(String s) {

        }

        @Override
        public void onRidingStop(long time) {

        }

        @Override
        public void onRidingKill() {

        }

        @Override
        public void onRidingGo() {

        }

        @Override
        public void onRidingPause() {
            rideEntranceVO.onPauseType();
        }
    };


    HomeNearPresenter(HomeNearContract.IView view) {
        super(view);
        L.d("HomeNearPresenter","======= new HomeNearPresenter");
        MotorLogManager.track("P_YC0252");
        EventBus.getDefault().register(this);
    }

    @Override
    void loadData() {
        if (location != null) {
            // 获取地区信息
            addDisposable(IndexApi.Factory.getInstance()
                    .getNearByZone(location.getCityName())
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(new CommonRetrofitSubscriber<ZoneInfo>() {
                        @Override
                        public void onSuccess(ZoneInfo data) {
                            handleZoneInfo(data);
                        }

                        // Calls the superclass onSuccess itself, and drops a null zone or a data
                        // set that is not built yet.
                        public void handleZoneInfo(ZoneInfo zoneBean) {
                            super.onSuccess(zoneBean);
                            if (null != zoneBean && null != dataSet) {
                                dataSet.setZoneInfo(zoneBean);
                            }
                        }
                    }));
        }
    }

    /**
     * Cuts names longer than six characters to their first six plus "...". An eight-character name
     * becomes six characters followed by "...", and a six-character name is returned unchanged. A
     * null name would throw.
     */
    private String shortenCityName(String cityName) {
        if (cityName.length() > 6) {
            return cityName.substring(0, 6) + "...";
        }
        return cityName;
    }

    /**
     * Sets the shortened city label at once, then asks for the live weather asynchronously.
     * location must be non-null here.
     */
    private void loadWeather() {
        view.setCity(shortenCityName(location.getCityName()));
        weatherManager.getCityWeather(view.getAttachedContext(), location.getCityName(), new WeatherResultCallback() {
            @Override
            public void onSuccess(String city, LocalWeatherLive response) {
                if (view != null) {
                    // The temperature gets a "°C" suffix and is joined with the simplified weather
                    // name. The same simplified name also picks the icon.
                    String degree = response.getTemperature() + "°C";
                    String weather = weatherManager.getSimpleName(response.getWeather());
                    view.setWeatherText(weatherManager.getWeatherResId(weather), degree + weather);
                }
            }

            @Override
            public void onFailed(String city) {
                // A failure is shown only if it is for the city currently stored. A late failure
                // for a previous city cannot overwrite the label after a switch.
                if (view != null && TextUtils.equals(city, location.getCityName())) {
                    view.setWeatherText(weatherManager.getUnknownWeatherResId(), "未知");
                }
            }
        });
    }

    /**
     * 请求附近骑行人
     */
    private void loadNearByRidingUsers() {
        // Nearby riders need a position, so nothing is sent before init has set one.
        if (location == null) {
            return;
        }
        // Captures the refresh id so the callbacks below can tell whether a newer refresh has
        // started since.
        final String snapshotRequestId = requestId;
        HashMap<String, String> params = new HashMap<>();
        params.put("lon", String.valueOf(location.getLongitude()));
        params.put("lat", String.valueOf(location.getLatitude()));
        // The uid is sent only for a logged-in user, meaning a uid above 0.
        if (MyApplication.userInfo.getUid() > 0) {
            params.put("uid", String.valueOf(MyApplication.userInfo.getUid()));
        }
        // Sends a box of one degree on each side of the position. For example, a longitude of
        // 120.5 gives lon_left 119.5 and lon_right 121.5, and latitudes work the same way.
        params.put("lon_left", String.valueOf(location.getLongitude() - 1));
        params.put("lon_right", String.valueOf(location.getLongitude() + 1));
        params.put("lat_top", String.valueOf(location.getLatitude() + 1));
        params.put("lat_bottom", String.valueOf(location.getLatitude() - 1));
        params.put("type", "random");
        addDisposable(TopicApi.Factory.getInstance().getNearByRidingUserList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<NearByRidingEntity>() {
                    @Override
                    public void onSuccess(NearByRidingEntity data) {
                        handleRidingUsers(data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        // On failure the riders row is cleared only if this is still the current
                        // refresh. An old request cannot wipe newer data.
                        if (TextUtils.equals(snapshotRequestId, requestId)) {
                            dataSet.updateRidingEntity(null);
                        }
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }

                    public void handleRidingUsers(NearByRidingEntity ridingEntity) {
                        if (TextUtils.equals(snapshotRequestId, requestId)) {
                            dataSet.updateRidingEntity(ridingEntity);
                        }
                    }
                }));
    }

    /**
     * 请求广告数据
     */
    private void loadAds() {
        // Asks for the ad list for the stored province and city. A null flow means no ad request,
        // and the ad data stays as it is.
        Flowable<List<AdInfoBean>> adFlow = AdListPresenter.Companion.getAdFlow("40", 1, 20,
                location.getProvinceName(), location.getCityName(), null);
        if (adFlow != null) {
            addDisposable(adFlow
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<List<AdInfoBean>>() {
                        @Override
                        public void onNext(List<AdInfoBean> adList) {
                            handleAds(adList);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleAds(List<AdInfoBean> adList) {
                            // Keeps only ads that report isUseful and sorts them by position in
                            // ascending order. For example, positions 3 and 1 end up as 1 then 3.
                            // A list of one or none needs no sort.
                            if (view != null) {
                                List<AdInfoBean> filterList = new ArrayList<>();
                                for (AdInfoBean bean : adList) {
                                    if (bean.isUseful()) {
                                        filterList.add(bean);
                                    }
                                }
                                if (filterList.size() > 1) {
                                    Collections.sort(filterList,
                                            (t1, t2) -> Integer.compare(t1.position, t2.position));
                                }
                                dataSet.setAdData(filterList);
                            }
                        }
                    }));
        }
    }

    /**
     * Unlike the other loaders, it has no location guard, so it relies on refresh being called
     * only after init has set location.
     */
    private void loadActivityBanner() {
        final String snapshotRequestId = requestId;
        addDisposable(IndexApi.Factory.getInstance().getNearActivityBanner(location.getCityName(), location.getProvinceName())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<AgencyActivityVO2Impl>>() {
                    @Override
                    public void onSuccess(List<AgencyActivityVO2Impl> data) {
                        handleActivityBanner(data);
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }

                    public void handleActivityBanner(List<AgencyActivityVO2Impl> activityList) {
                        // Applied only while attached and still on the same refresh.
                        if (view != null && TextUtils.equals(snapshotRequestId, requestId)) {
                            dataSet.setActivityData(activityList);
                        }
                    }
                }));
    }

    /**
     * 获取骑行汇详情数据
     */
    private void loadRidingTotal() {
        // Totals are per user, so logged-out users are skipped. onUserInfoRefresh runs this again
        // after a login event.
        if (!Utility.checkHasLogin()) {
            return;
        }
        final String snapshotRequestId = requestId;
        L.d(tag, "requestRidingTotalData : 获取骑行汇总数据");
        addDisposable(HomeCenterApi.Factory.getInstance().getRidingDetail(userInfo.getUid())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<RidingDetailEntity>() {
                    @Override
                    public void onSuccess(RidingDetailEntity data) {
                        handleRidingDetail(data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // While a ride is active, the ride listener owns the mileage text, so a
                        // failure blanks it only when no ride is running.
                        if (!RidingMemoryCache.getInstance().isRiding()) {
                            rideEntranceVO.setMileage("");
                        }
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }

                    public void handleRidingDetail(RidingDetailEntity ridingDetailEntity) {
                        // The totals are always cached for registerRidingListener. The mileage is
                        // shown immediately only when not riding, so a live ride's distance is not
                        // replaced.
                        if (view != null && ridingDetailEntity != null && TextUtils.equals(snapshotRequestId, requestId)) {
                            HomeNearPresenter.this.ridingDetail = ridingDetailEntity;
                            if (!RidingMemoryCache.getInstance().isRiding()) {
                                rideEntranceVO.setMileage(ridingDetailEntity.sumDistance);
                            }
                        }
                    }
                }));
    }

    /**
     * Turns each DTO into a list row, skipping DTOs with no row. It then injects two kinds of ads
     * based on the current page. It returns null for null or empty input, and callers treat null
     * and empty the same through Check.isListNullOrEmpty.
     */
    private List<DataSet.Data> mergeWithAds(List<IndexDTO> incoming){
        if (Check.isListNullOrEmpty(incoming)) {
            return null;
        }
        List<DataSet.Data> feedList = new ArrayList<>();
        for (IndexDTO indexDTO : incoming) {
            DataSet.Data item = indexDTO.getHomeNearItemVo();
            if (item != null) {
                feedList.add(item);
            }
        }
        feedList = MtgAdInjector.injectV2("16", page, 20, feedList);
        // The second injector needs an Activity. Without one, the list keeps only the first
        // injector's ads.
        Activity activity = ApplicationContext.getActivityContext(view.getAttachedContext());
        if (activity != null) {
            feedList = MobAdInjector.injectV2(activity, "16", page, feedList);
        } else {
            L.e("lmsg", "mobad activity null");
        }
        return feedList;
    }

    /**
     * Loads one feed page at the current page value. Pull-to-refresh and load-more both go through
     * here, told apart only by page.
     */
    private void loadNearList() {
        if (location == null) {
            return;
        }
        // The first page clears the cursor and resets the load-more footer, so stale cursors and a
        // previous "no more" state do not carry over.
        if (page == 1) {
            lastIds[0] = "-1";
            lastIds[1] = "";
            lastIds[2] = "";
            loadMoreSupport.reset();
        }
        final String snapshotRequestId;
        snapshotRequestId = requestId;
        ArrayMap<String, String> params = new ArrayMap<>();
        if (userInfo.getUid() > 0) {
            params.put("autherid", String.valueOf(userInfo.getUid()));
        }
        params.put("page", String.valueOf(page));
        params.put("limit", "20");
        params.put("lastPartId", lastIds[0]);
        // lastTime is sent only once a previous page has set it.
        if (!TextUtils.isEmpty(lastIds[2])) {
            params.put("lastTime", lastIds[2]);
        }
        params.put("digest", "3");
        params.put("latitude", String.valueOf(location.getLatitude()));
        params.put("longitude", String.valueOf(location.getLongitude()));
        params.put("city", location.getCityName());
        addDisposable(IndexApi.Factory.getInstance().getHomeNearList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<IndexDTO>>() {
                    @Override
                    public void onSuccess(List<IndexDTO> data) {
                        handleNearList(data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // The first page reports the error through the superclass and stops the
                        // pull-to-refresh spinner. Later pages show a retry footer that calls
                        // loadNearList again with the unchanged page.
                        if (page == 1) {
                            super.onFailure(e);
                            if (view != null) {
                                view.refreshFinish();
                            }
                        } else {
                            loadMoreSupport.showError(this::retryLoadNearList);
                        }
                    }

                    private void retryLoadNearList() {
                        loadNearList();
                    }

                    public void handleNearList(List<IndexDTO> nearList) {
                        // Drops the response if the view is gone or a newer refresh has replaced
                        // requestId.
                        if (!(view == null || !TextUtils.equals(snapshotRequestId, requestId))) {
                            List<DataSet.Data> feedList = mergeWithAds(nearList);
                            // 插入广告view
                            if (Check.isListNullOrEmpty(feedList)) {
                                // An empty result clears the feed and stops the spinner on the
                                // first page. In every empty case it marks the list as having no
                                // more pages.
                                if (page == 1) {
                                    dataSet.clearFeed();
                                    view.refreshFinish();
                                }
                                loadMoreSupport.setNoMore();
                            } else {
                                if (page == 1) {
                                    dataSet.setFeedData(location.getCityName(), feedList);
                                    view.refreshFinish();
                                    // Only the first page is cached. The cache step removes
                                    // collection-type items from nearList in place, so on page 1
                                    // getFilterLastIds below reads the filtered list.
                                    saveHomeNearCache(nearList);
                                } else {
                                    dataSet.appendFeedData(feedList);
                                }
                                // Advances the page only after rows were applied, then stores the
                                // next cursor from this page.
                                page++;
                                loadMoreSupport.endLoadMore();
                                BaseFeedDvPresenter.Companion.getFilterLastIds(lastIds, nearList);
                            }
                        }
                    }

                }));
    }

    /**
     * Creates the data set and maps each item class to the creator of its view holder. The feed
     * presenter then adds its own mappings before the adapter and binding are built, so every type
     * is known before the first bind.
     */
    private void setupDataSet() {
        dataSet = new HomeNearDataSet();
        dataSet.registerDVRelation(EntrancesVO2.Impl.class, new EntrancesVHCreator(this::onEntranceClicked));
        dataSet.registerDVRelation(RideEntranceVO2.Impl.class, new RideEntranceVHCreator(new RideEntranceItemInteract() {
            @Override
            public void onBoardClicked(RideEntranceVO2 vo, View board) {
                onRideButtonClicked(board);
            }

            // The second board action opens the ride ranking for logged-in users and sends
            // everyone else to login.
            @Override
            public void onBoardClicked2(RideEntranceVO2 vo, View board) {
                MotorLogManager.track("A_300840198");
                if (Utility.checkHasLogin()) {
                    RideRankingPagerActivity.startActivity(board.getContext());
                } else {
                    Activity activity = ApplicationContext.getActivityContext(board);
                    Utility.startLogin(activity);
                }
            }
        }));
        dataSet.registerDVRelation(NearByRidingEntity.class, new NearPeopleVH2.Creator(this::openNearPeople));
        dataSet.registerDVRelation(AdBannerListVO2.Impl.class, new AdBannerListVHCreator(new AdBannerListItemInteract.Impl()));
        dataSet.registerDVRelation(AgencyActivityBannerVO2Impl.class, new AgencyActivityBannerVH2.Creator(new AgencyActivityBannerVH2.ItemInteract() {
            @Override
            public void onItemClick(AgencyActivityVO2Impl agencyActivityVO2) {
                MotorLogManager.track("A_10208000983", Pair.create("id", agencyActivityVO2.getId()),
                        Pair.create("type", "activity"));
            }

            // Opens the activity list for the stored city and province.
            @Override
            public void onMoreClick() {
                MotorLogManager.track("A_10208001094");
                ActivityPagerActivity.newInstance(view.getAttachedContext(),
                        location.getCityName(), location.getProvinceName());
            }
        }));
        dataSet.registerDVRelation(NearCityTipVO2Impl.class, new NearCityTipVHCreator(this::onCityTipClicked));
        feedPresenter = new GeneralFeedDvPresenter(view.getAttachedContext(),
                2, new BuryPointContextWrapper() {
            // Maps the feed's refer keys to tracking points for this page. Unknown keys fall back
            // to the superclass mapping.
            @Override
            protected Set<BuryPoint> transferKeyInternal(String refer) {
                if (TextUtils.equals(refer, "index_feed_item_key")) {
                    return Collections.singleton(BuryPointFactory.normal("A_10208000984"));
                }
                //对于赞、回复等内在按钮做统计
                if (TextUtils.equals(refer, "transfer_bottom_praise")) {
                    return Collections.singleton(BuryPointFactory.normal("A_10208001206"));
                }
                if (TextUtils.equals(refer, "transfer_bottom_reply")) {
                    return Collections.singleton(BuryPointFactory.normal("A_10208001207"));
                }
                if (TextUtils.equals(refer, "transfer_bottom_recyclerview_reply")) {
                    return Collections.singleton(BuryPointFactory.normal("A_10208001220"));
                }

                return super.transferKeyInternal(refer);
            }

            @Override
            protected List<Pair<String, String>> createContextDataInternal(String s) {
                // No extra context data is attached to feed tracking from this page.
                return null;
            }
        }, view.getChildFragmentManager());
        feedPresenter.addOnActionCallBack(new BaseFeedDvPresenter.OnActionCallBack() {
            @Override
            public void onCollectionMoreClick(String zoneId, String zoneName, String zoneBg) {
                // 合辑更多的点击; 未使用
            }

            @Override
            public void onMomentLinkClickCallBack(String linkId, String linkType, String momentId) {
                // 帖子中的link点击
                MotorLogManager.track("A_10208001263",
                        Pair.create("id", linkId),
                        Pair.create("type", linkType),
                        Pair.create("momentid", momentId));
            }

            @Override
            public void onItemRemoveClickCallBack(String id, String otherData, View removeView) {
                // 帖子移除点击; 未使用
            }

            @Override
            public void onDislikeClicked(IndexDTO vo, View clickedView) {
                // "not interested" is not offered on the nearby page
            }

            @Override
            public void navigate2CarMore(String brandName) {
                // 点击“更多车型”; 未使用
            }
        });
        // Adds the feed item types to the same data set, so feed rows and header rows share one
        // adapter.
        feedPresenter.bindDVRelation(dataSet);
        adapter = new RvAdapter2<>(dataSet);
        // Binds the data set to the adapter so that changes made through the data set reach the
        // RecyclerView.
        Pandora.bind2RecyclerViewAdapter(dataSet.getDataSet(), adapter);
        indexActionSyncPresenter = new IndexActionSyncPresenter<>(dataSet);
    }

    /**
     * Routes an entrance tap by its type number. Types 1 and 2 need login and send logged-out
     * users to login instead. Types 3 and 4 pass the stored location along. Any value not listed
     * in the cases does nothing.
     */
    private void onEntranceClicked(EntranceItemVO2 vo) {
        if (view == null) {
            return;
        }
        Activity activity = ApplicationContext.getActivityContext(view.getAttachedContext());
        if (activity == null) {
            return;
        }
        switch (vo.type()) {
            case 1:
                MotorLogManager.track("A_YC0252001368");
                // Returns right after starting login, so the target page is not opened behind the
                // login screen.
                if (!userInfo.hasLogin()) {
                    Utility.startLogin(activity);
                    return;
                } else {
                    WebActivityStarter.startJiaYou(activity);
                }
                break;
            case 3:
                MotorLogManager.track("A_10208000981");
                MotorAgencyListActivity.actionStartMainWithLocationInfo(view.getAttachedContext(),
                        location.getProvinceName(), location.getCityName(), location.getLatLng());
                break;
            case 2:
                MotorLogManager.track("A_YC0252001369");
                if (!userInfo.hasLogin()) {
                    Utility.startLogin(activity);
                    return;
                } else {
                    WebActivityStarter.startWeiZhangChaXun(activity);
                }
                break;
            case 4:
                MotorLogManager.track("A_10208000982");
                String title = activity.getString(R.string.hm_title_service_rescue);
                // 救援或者服务
                MotorServiceListActivity.newInstance(activity, 7, this.location, title);
                break;
            case 8:
                MotorLogManager.track("A_YC0252001370");
                WebActivityStarter.startInsurance(activity);
                break;
            case 6:
                MotorLogManager.track("A_YC0252001371");
                WebActivityStarter.startMotorCollege(activity);
                break;
            case 7:
                MotorLogManager.track("A_YC0252001372");
                YouZanActivity.newIndexInstance(activity);
                break;
        }
    }

    /**
     * 附近的人
     */
    private void openNearPeople() {
        MotorLogManager.track("A_300840199");
        if (null == view || null == view.getAttachedContext()) {
            return;
        }

        // Goes straight to the map when this account has set its "never display" flag or nobody is
        // logged in (uid 0 or below). The flag key includes the uid, so each account keeps its own
        // choice.
        if ((boolean) SharePrefrenceUtil.getInstance()
                .read("never_display_lbs_notify_" + userInfo.getUid(), false)
                || userInfo.getUid() <= 0) {
            MapSearchPeopleActivity.newInstance(view.getAttachedContext(), location.getLatLng(), true);
        } else {
            BeforeMapSearchPeopleActivity.Companion.newInstance(view.getAttachedContext(), location.getLatLng());
        }
    }

    private void onCityTipClicked(NearCityTipVO2 vo) {
        MotorLogManager.track("A_YC0252001922", Pair.create("id", vo.getZoneId()));
        ZoneDetailActivity.Companion.launch(view.getAttachedContext(), vo.getZoneId());
    }

    /**
     * 显示切换城市对话框
     */
    private void showCityChangedDialog() {
        // Returns only when the tab is hidden and there is no new location. Otherwise it reads
        // newLocation's city for the message.
        if ((!visibleForUser && newLocation == null)) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog(view.getAttachedContext(),
                null,
                view.getSupportFragment().getString(R.string.location_city_changed, new Object[]{newLocation.getCity()}),
                "不了",
                "切换",
                this::onCityChangeCancelled,
                this::onCityChangeConfirmed);
        commonDialog.setCancelable(false);
        commonDialog.showDialog();
        commonDialog.setOnDismissListener(this::onCityDialogDismissed);
    }

    /**
     * Keeps the stored location and drops the detected one, so the same change is offered again
     * only after a new fix.
     */
    private void onCityChangeCancelled(View __) {
        pendingCityChange = false;
        newLocation = null;
    }

    /**
     * Overwrites and saves the stored location before loadWeather, because loadWeather reads it.
     * Then it starts a view refresh, which reloads every section for the new city.
     */
    private void onCityChangeConfirmed(View view) {
        location.setData(newLocation, 0);
        location.save();
        loadWeather();
        this.view.startRefresh();
        pendingCityChange = false;
        newLocation = null;
    }

    /**
     * Both dialog outcomes end here, so reachLbs runs after the user has decided.
     */
    private void onCityDialogDismissed(DialogInterface dialog) {
        if (null != view) {
            view.reachLbs();
        }
    }

    /**
     * Takes one fix and compares its city with the stored one. An empty city is ignored. A
     * different city is kept in newLocation and either prompted now or deferred until visible. The
     * same city just reports reachLbs.
     */
    private void requestLocation() {
        locationRequested = true;
        LocationManager.getInstance().getLocationOnce(
                new GetLocationListener() {
                    @Override
                    public void onLocationResult(AMapLocation aMapLocation) {
                        // location must already be set, since the log line reads it before the
                        // empty-city check.
                        L.d(tag, "cache === " + location.getCityName() + " new === " + aMapLocation.getCity());
                        if (TextUtils.isEmpty(aMapLocation.getCity())) {
                            return;
                        }
                        if (!TextUtils.equals(location.getCityName(),
                                aMapLocation.getCity())
                                && view != null) {
                            newLocation = aMapLocation;
                            if (visibleForUser) {
                                showCityChangedDialog();
                            } else {
                                pendingCityChange = true;
                            }
                        } else if (view != null) {
                            view.reachLbs();
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        super.onFailed(i);
                        // Code 12 while GPS is off marks GPS as unavailable, so the next
                        // permission grant runs checkGpsEnabled. Every failure still calls
                        // reachLbs when a view exists.
                        if (i == 12 && view != null && !PhoneUtil.isGpsOpen(view.getAttachedContext())) {
                            gpsAvailable = false;
                        }
                        if (view != null) {
                            view.reachLbs();
                        }
                    }
                });
    }

    private void startRidingActivity() {
        if (null != view) {
            RidingActivity.startSelf(view.getAttachedContext());
        }
    }

    /**
     * Opens the pre-ride screen from the tapped view. It does nothing during a ride, without a
     * view, or when no Activity can be found.
     */
    private void openRidingCount(View clickView) {
        if (RidingMemoryCache.getInstance()
                .isRiding() || null == view) {
            return;
        }

        Activity topActivity =
                ApplicationContext.getActivityContext(
                        view.getAttachedContext());

        if (topActivity != null) {
            RidingCountActivity.newInstance(topActivity, clickView);
        }
    }

    /**
     * Runs the GPS and background-location check. On success, an active ride resumes in the riding
     * screen. Otherwise the auto-start notice is shown until the user presses either button.
     */
    private void checkGpsThenRide(final View clickView) {
        Check.checkGpsAndBackgroundLocation(view.getAttachedContext(),
                "为了更好的记录你的轨迹，请打开GPS权限，" + "并设置最高GPS精确度",
                new Check.IGpsLocationCheckResult() {
                    @Override
                    public void onSuccess() {
                        if (RidingMemoryCache.getInstance().isRiding()) {
                            //直接进入骑行界面
                            startRidingActivity();
                        } else {
                            // The notice shows only while riding_notice is not yet "1". Both
                            // buttons store "1", so it appears at most until the first choice.
                            if ("1".equals(SharePrefrenceUtil.getInstance().read("riding_notice", "0"))) {
                                openRidingCount(clickView);
                            } else {
                                ShowDialog dialog = new ShowDialog(view.getAttachedContext(),
                                        null,
                                        "为了更好记录你的骑行轨迹，建议开启APP自启动权限。",
                                        "忽略", "查看教程",
                                        (View v) -> onIgnoreNotice(clickView, v),
                                        this::onShowTutorial);
                                dialog.showDialog();
                            }
                        }
                    }

                    private void onIgnoreNotice(View clickView, View __) {
                        SharePrefrenceUtil.getInstance()
                                .keep("riding_notice", "1");
                        openRidingCount(clickView);
                    }

                    // The tutorial button opens help instead of continuing, so the next tap on the
                    // ride button goes straight to the countdown.
                    private void onShowTutorial(View __) {
                        SharePrefrenceUtil.getInstance()
                                .keep("riding_notice", "1");
                        WebActivityStarter.startHelp(view.getAttachedContext());
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }
    /**
     * On Android O and later, checks the riding notification channel. A missing manager, a missing
     * channel, or a channel with any importance other than none goes straight to the GPS check.
     * Before O there are no channels, so it always proceeds.
     */
    private void checkNotificationThenRide(final View clickView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) view.getAttachedContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (null == notificationManager) {
                checkGpsThenRide(clickView);
                return;
            }
            NotificationChannel channel = notificationManager.getNotificationChannel(NotificationUtil.CHANNEL_RIDING.first);

            if (null != channel && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                CommonDialog.newBuilder(view.getAttachedContext())
                        .content("为了稳定记录骑行轨迹，请您开启骑行通知栏！")
                        .negative("暂不开启", new CommonDialog.OnNegativeClickedListener() {
                            @Override
                            public void onNegativeClicked(CommonDialog dialog, View v) {
                                checkGpsThenRide(clickView);
                                dialog.dismiss();
                            }
                        })
                        .positive("开启通知", new CommonDialog.OnPositiveClickedListener() {
                            @Override
                            public void onPositiveClicked(CommonDialog dialog, View v) {
                                // Opens the channel's settings and does not continue the ride. The
                                // user taps the button again after changing it.
                                NotificationUtil.startNotificationChannel(HomeNearPresenter.this.view.getAttachedContext(), channel);
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .showDialog();
            } else {
                checkGpsThenRide(clickView);
            }
        } else {
            checkGpsThenRide(clickView);
        }
    }

    /**
     * Both ride states need login first. An active ride skips the notification checks and goes to
     * the GPS check. A new ride first checks that notifications are enabled for the app, then
     * checks the riding channel.
     */
    private void onRideButtonClicked(View clickView) {
        if (view == null) {
            return;
        }
        if (RidingMemoryCache.getInstance().isRiding()) {
            MotorLogManager.track("A_300840197",
                    Pair.create("tag", "骑行中"));
            if (!Utility.checkHasLogin()) {
                // 未登录
                Utility.startLogin(view.getAttachedContext());
            } else {
                // 已登录
                checkGpsThenRide(clickView);
            }
        } else {
            MotorLogManager.track("A_300840197",
                    Pair.create("tag", "开始骑行"));
            if (!Utility.checkHasLogin()) {
                // 未登录
                Utility.startLogin(view.getAttachedContext());
            } else {
                // 已登录
                if (NotificationUtil.areNotificationsEnabled(view.getAttachedContext())) {
                    // 已启用通知，再检查骑行通知渠道
                    checkNotificationThenRide(clickView);

                } else {
                    // 未启用通知
                    CommonDialog.newBuilder(view.getAttachedContext())
                            .content("为了稳定记录骑行轨迹，请您开启通知栏！")
                            .negative("暂不开启", new CommonDialog.OnNegativeClickedListener() {
                                @Override
                                public void onNegativeClicked(CommonDialog dialog, View v) {
                                    checkGpsThenRide(clickView);
                                    dialog.dismiss();
                                }
                            })
                            .positive("开启通知", new CommonDialog.OnPositiveClickedListener() {
                                @Override
                                public void onPositiveClicked(CommonDialog dialog, View v) {
                                    // Like the channel prompt, it opens notification settings
                                    // without starting the ride.
                                    NotificationUtil.startNotificationSwitchActivity(view.getAttachedContext());
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .showDialog();
                }
            }
        }
    }

    /**
     * Sets the entrance to the current ride state before attaching the listener, so it is correct
     * before any callback arrives. When no ride is active, it shows the cached totals, or a blank
     * if none have loaded.
     */
    private void registerRidingListener() {
        if (RidingMemoryCache.getInstance().isRiding()) {
            if (RidingMemoryCache.getInstance().isPause()) {
                rideEntranceVO.onPauseType();
            } else {
                rideEntranceVO.onRidingType();
            }
        } else {
            rideEntranceVO.onNormalType();
            if (ridingDetail == null) {
                rideEntranceVO.setMileage("");
            } else {
                rideEntranceVO.setMileage(ridingDetail.sumDistance);
            }
        }
        // setListener is paired with removeListener in onPause, onDestroy and
        // unregisterRidingListener.
        RidingMemoryCache.getInstance().setListener(ridingListener);
    }

    private void unregisterRidingListener() {
        RidingMemoryCache.getInstance().removeListener(ridingListener);
    }

    /**
     * Records visibility and shows a deferred city prompt. A visible call with a context also
     * re-attaches the ride listener and re-checks the location permission. A hidden call only
     * updates the flag.
     */
    void setUserVisible(boolean isVisibleToUser) {
        visibleForUser = isVisibleToUser;
        L.d(tag, "mIsVisibleForUser = " + visibleForUser);
        if (visibleForUser && pendingCityChange) {
            showCityChangedDialog();
        }
        if (view != null && view.getAttachedContext() != null
                && isVisibleToUser) {
            if (visibleForUser) {
                registerRidingListener();
            } else {
                unregisterRidingListener();
            }
            requestLocationPermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoRefresh(LoginEvent event) {
        // After a login event, loads the ride totals that loadRidingTotal skipped while logged
        // out.
        if (event != null && event.hasLogin) {
            loadRidingTotal();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectStateChangedEvent(CollectChangedEvent event) {
        // dataSet is null until initRecyclerView runs. Any exception from this sync is caught and
        // printed, not thrown.
        try {
            dataSet.syncCollectState(event.detailId, event.collectState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (visibleForUser) {
            registerRidingListener();
        }

        httpGetTraceTopList();

    }

    @Override
    public void onPause() {
        // feedPresenter exists only after setupDataSet, so it is null-checked. The ride listener
        // is always detached on pause.
        if (null != feedPresenter) {
            feedPresenter.onPause();
        }
        super.onPause();
        unregisterRidingListener();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        unregisterRidingListener();
        if (dataSet != null && dataSet.entrancesVO2 != null) {
            dataSet.entrancesVO2.unbindReactiveVh();
        }
        feedPresenter.onDestroy();
        indexActionSyncPresenter.onDestory();
        super.onDestroy();
    }

    /**
     * Builds the data set and adapter, wraps the adapter with a load-more footer, adds the three
     * divider rules and the toolbar scroll listener, then shows the cached feed. setupDataSet must
     * come first, because the tracking injection, the feed binding and the adapter wrap all use
     * what it creates.
     */
    public void initRecyclerView(RecyclerView rv) {
        if (view == null) {
            return;
        }
        setupDataSet();
        CtrPresenter ctrPresenter = new CtrPresenter();
        ctrPresenter.injectRvData("P_YC0252", "A_YC0252001663", rv, dataSet);
        feedPresenter.bindCtrPresenter(ctrPresenter);
        layoutManager = new LinearLayoutManager(view.getAttachedContext());
        // The RecyclerView gets the wrapped adapter from loadMoreSupport, not the bare one, so the
        // footer rows are included.
        loadMoreSupport = LoadMoreSupport.attachedTo(rv)
                .withAdapter(new HeaderFooterAdapter(adapter));
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(loadMoreSupport.getAdapter());
        // Each divider rule uses its own data-set predicate to decide which positions get that
        // divider.
        BaseFeedDvPresenter.Companion.helperSetSectionDivider(rv,
                this::isFirstGroupItem);
        rv.addItemDecoration(Divider.generalRvDividerPlus(view.getAttachedContext(), 1, R.drawable.divider_trans_5dp,
                this::isSecondGroupItem));
        rv.addItemDecoration(Divider.generalRvDividerPlus(view.getAttachedContext(), 1, R.drawable.divider_trans_15dp,
                this::isThirdGroupItem));
        rv.setItemAnimator(null);
        loadMoreSupport.setOnLoadMoreListener(this::onLoadMore);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shows the toolbar once the first item has scrolled off. While the first item is
                // visible, the toolbar appears only after its top passes 5dp above the edge. For
                // example, a top of -3dp keeps it invisible and -10dp shows it. If the first
                // item's view is unavailable, the toolbar is left as it is.
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstPosition > 0) {
                    view.setToolbarVisibility(View.VISIBLE);
                } else {
                    View firstItemView = layoutManager.findViewByPosition(0);
                    if (firstItemView != null) {
                        int top = firstItemView.getTop();
                        int showOn = top >= -Utility.dip2px(5) ? View.INVISIBLE : View.VISIBLE;
                        view.setToolbarVisibility(showOn);
                    }
                }
            }
        });
        // Shows the cached first page right away, until the network refresh replaces it.
        fetchCacheData();
    }

    private boolean isFirstGroupItem(int position) {
        return dataSet.isNonFeedPosition(position);
    }

    private boolean isSecondGroupItem(int position) {
        return dataSet.isNotAdSpacer(position);
    }

    private boolean isThirdGroupItem(int position) {
        return dataSet.isNotActivityPosition(position);
    }

    private void onLoadMore() {
        MotorLogManager.track("S_00000000000076");
        loadNearList();
    }

    /**
     * Prefers the saved type-0 location row and falls back to the location manager's cache. It
     * then loads the weather, creates the entrance card, starts a refresh, and asks for location
     * permission. The entrance card needs the data set built by initRecyclerView.
     */
    public void init() {
        if (view == null) {
            return;
        }

        List<NearLocationPO> positionList = LitePal.where("type = ?", String.valueOf(0)).find(NearLocationPO.class);
        if (!Check.isListNullOrEmpty(positionList)) {
            location = positionList.get(0);
        }
        if (location == null) {
            location
                    = new NearLocationPO(LocationManager.getInstance().getLocationCache(), 0);
        }

        loadWeather();
        rideEntranceVO = dataSet.initEntrances();
        view.startRefresh();

        // Marked visible before the permission request, so a city change found by the first fix is
        // prompted at once instead of deferred.
        visibleForUser = true;
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        if (view == null || view.getAttachedContext() == null) {
            return;
        }
        AndPermission.with(view.getAttachedContext())
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(this::onLocationPermissionGranted)
                .onDenied(this::onLocationPermissionDenied)
                .start();
    }

    /**
     * When GPS was flagged unavailable, checks it before locating. Otherwise it locates only if no
     * fix was requested yet.
     */
    private void onLocationPermissionGranted(List<String> __) {
        if (gpsAvailable) {
            if (!locationRequested) {
                requestLocation();
            }
        } else {
            checkGpsEnabled();
        }
    }

    /**
     * Acts only on a permanent denial, showing an explanation whose button asks again. An ordinary
     * denial does nothing here.
     */
    private void onLocationPermissionDenied(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(view.getAttachedContext(), permissions)) {
            LocationPermissionDialog locationPermissionDialog =
                    new LocationPermissionDialog(view.getAttachedContext(),
                            requestCodeLocationPermission,
                            1);
            locationPermissionDialog.setClickBridge(() -> requestLocationPermissionAgain(permissions));
            locationPermissionDialog.show();
        }
    }

    private void requestLocationPermissionAgain(List<String> permissions) {
        AndPermission.with(view.getAttachedContext())
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(this::onLocationAgainGranted)
                .onDenied(oDenied -> onLocationAgainDenied(permissions, oDenied))
                .start();
    }

    private void onLocationAgainGranted(List<String> __) {
        requestLocation();
    }

    /**
     * After a second permanent denial, opens the app's permission settings. The return arrives in
     * onActivityResult under requestCodeLocationPermission.
     */
    private void onLocationAgainDenied(List<String> permissions, List<String> oDeined) {
        if (AndPermission.hasAlwaysDeniedPermission(view.getAttachedContext(), permissions)) {
            AndPermission.with(view.getSupportFragment())
                    .runtime()
                    .setting()
                    .start(requestCodeLocationPermission);
        }
    }

    /**
     * If GPS is off, shows the GPS dialog and retries from its button. If it is already on, clears
     * the flag and locates.
     */
    private void checkGpsEnabled() {
        if (!PhoneUtil.isGpsOpen(view.getAttachedContext())) {
            LocationPermissionDialog locationPermissionDialog = new LocationPermissionDialog(view.getAttachedContext(),
                    requestCodeGpsSettings, 2);
            locationPermissionDialog.setClickBridge(() -> retryLocationAfterGps());
            locationPermissionDialog.show();
        } else {
            gpsAvailable = true;
            requestLocation();
        }
    }

    /**
     * Locates if GPS was turned on in the meantime. Otherwise it opens the location settings,
     * whose return arrives under requestCodeGpsSettings.
     */
    private void retryLocationAfterGps() {
        if (PhoneUtil.isGpsOpen(view.getAttachedContext())) {
            gpsAvailable = true;
            requestLocation();
        } else {
            PhoneUtil.openLocationSettingActivity(view.getSupportFragment(), requestCodeGpsSettings);
        }
    }

    /**
     * Scrolls to the top, issues a new request id and starts all section loads in parallel. page
     * must be set to 1 before loadNearList, which reads it to reset the cursor and choose how to
     * apply results.
     */
    public void refresh() {
        layoutManager.scrollToPosition(0);
        requestId = UUID.randomUUID().toString();
        loadNearByRidingUsers();
        loadAds();
        loadActivityBanner();
        loadRidingTotal();
        loadData();
        page = 1;
        loadNearList();
    }

    public void chooseCity() {
        MotorLogManager.track("A_300840194");
        ChooseProvinceActivity.newInstance(view.getSupportFragment(),
                requestCodeChooseCity);
    }

    /**
     * Returns true for the three request codes it owns and false otherwise, so the caller can pass
     * other results on. It does nothing without an attached view.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (view == null || view.getAttachedContext() == null) {
            return false;
        }
        switch (requestCode) {
            case requestCodeLocationPermission:
                // Back from app settings, the permission is checked again. A grant locates, and a
                // denial is silently ignored.
                AndPermission.with(view.getAttachedContext())
                        .runtime()
                        .permission(Permission.Group.LOCATION)
                        .onGranted(this::onPermissionGrantedFromResult)
                        .onDenied(HomeNearPresenter::ignorePermissionDenied)
                        .start();
                return true;
            case requestCodeGpsSettings:
                if (PhoneUtil.isGpsOpen(view.getAttachedContext())) {
                    gpsAvailable = true;
                    requestLocation();
                }
                return true;
            case requestCodeChooseCity:
                // Applies the chosen pair only when the second entry's name differs from the
                // stored city. The location is then saved, the weather reloaded and a refresh
                // started, so picking the same city costs nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Pair<ChooseAddressVO2Impl, ChooseAddressVO2Impl> result = ChooseProvincePresenter.ResultAnalysis.analysis(data);
                    if (result != null && !TextUtils.equals(result.second.getName(), location.getCityName())) {
                        this.location.setData(result.first, result.second, 0);
                        this.location.save();
                        loadWeather();
                        view.startRefresh();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void onPermissionGrantedFromResult(List<String> __) {
        requestLocation();
    }

    private static void ignorePermissionDenied(List<String> __){}

    /**
     * Removes collection-type items from the list in place, then schedules the JSON save on an IO
     * worker after a short delay. The list is the caller's, so the caller sees the removal too.
     */
    private void saveHomeNearCache(List<IndexDTO> feeds) {
        if (Check.isListNullOrEmpty(feeds)) {
            return;
        }

        Iterator<IndexDTO> iterator = feeds.iterator();
        while (iterator.hasNext()) {
            IndexDTO next = iterator.next();
            if (null != next && CollectionHelper.isCollectionType(next.type)) {
                iterator.remove();
            }
        }

        RxSchedulers.scheduleWorkerIo(() -> saveCacheTask(feeds), 100, TimeUnit.MICROSECONDS);
    }

    /**
     * Stores the list as JSON under the same key that readCacheContent reads.
     */
    private static void saveCacheTask(List<IndexDTO> data) throws Exception {
        Task task = new Task("cache_home_nearby", 1, GsonUtil.toJson(data));
        TaskRepository.getInstance().saveTask(task);
    }

    public void fetchCacheData() {
        // Reads the cache on an IO thread and applies it on the main thread.
        addDisposable(Flowable.fromCallable(HomeNearPresenter::readCacheContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::restoreCache));
    }

    private static String readCacheContent() throws Exception {
        Task task = TaskRepository.getInstance()
                .getTask("cache_home_nearby");
        // Returns an empty string instead of null when no cache exists, because RxJava's
        // fromCallable does not allow null values.
        return task != null ? task.content : "";
    }

    /**
     * Parses the cached JSON and shows it with an empty city name. Ads are injected using the
     * current page value, which is 0 before any refresh has run. Empty content or an empty list
     * leaves the feed untouched.
     */
    private void restoreCache(String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        List<IndexDTO> cacheList = GsonUtil.fromJson(content, new TypeToken<List<IndexDTO>>() {
        }.getType());
        if (Check.isListNullOrEmpty(cacheList)) {
            return;
        }
        if (view != null) {
            dataSet.setFeedData("", mergeWithAds(cacheList));
        }
    }

    /**
     * Loads the ride ranking for the entrance card. It applies the data only when weekList is
     * non-empty, so an empty ranking leaves the previous one in place.
     */
    public void httpGetTraceTopList() {
        L.d(tag, "httpGetTraceTopList : 获取骑行排行榜数据");
        addDisposable(HomeCenterApi.Factory.getInstance().getTraceTopList()
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<RidingListEntity>() {
                    @Override
                    public void onSuccess(RidingListEntity data) {
                        handleRidingList(data);
                    }

                    public void handleRidingList(RidingListEntity data) {
                        if (null != view && null != data &&
                                !Check.isListNullOrEmpty(data.weekList)) {
                            rideEntranceVO.setRidingRank(data);
                        }
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                }));
    }

    /**
     * Forwards a follow-state change to the data set, which must already be built by
     * initRecyclerView.
     */
    public void syncUserFollowState(int uid, int state) {
        dataSet.syncUserFollowState(uid, state);
    }
}
