/*
 * Drives a map screen that searches for agency points inside the visible map area, draws one
 * marker per result and fills a paged list under the map. prepare must run first to hand over the
 * AMap, and initRecyclerView must run before a search result arrives, because both the map and
 * loadMoreSupport are used without null checks. A search builds its parameters from the user's
 * cached location (or the camera center) and the on-screen bounds, clears the old markers and
 * list, then adds markers and the first page; the list's load-more trigger fetches later pages
 * with the same parameters. Marker clicks swap the tapped marker to its selected look and scroll
 * the list to the matching row. Type 7 gets its own tracking points, marker icon and guide image,
 * and its own pager tracker when the view is an activity.
 */
package com.ralrarix.motorfans.map.mvp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zenderen.android.framework.BaseSimpleFragment;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.ui.StateView;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.burylog.home.BP_MapAgency;
import com.ralrarix.motorfans.cars.IAgencyTabPoint;
import com.ralrarix.motorfans.cars.adapter.MotorAgencyVH2;
import com.ralrarix.motorfans.cars.adapter.MotorAgencyVO2;
import com.ralrarix.motorfans.cars.adapter.MotorStoreVH2;
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.BannerListEntity;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.map.LocationPermissionDialog;
import com.ralrarix.motorfans.map.MapAgencyActivity;
import com.ralrarix.motorfans.map.MapConst;
import com.ralrarix.motorfans.map.api.SearchApiManager;
import com.ralrarix.motorfans.map.vo.MapAgencyVO;
import com.ralrarix.motorfans.map.vo.MapPeopleLargerBean;
import com.ralrarix.motorfans.map.vovh.MapAgencyDataSet;
import com.ralrarix.motorfans.modules.agency.Helper;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.modules.index.vh.banner.IndexBannerVH2;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.ui.widget.FixedLinearLayoutManager;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.ContextExtKt;
import com.ralrarix.motorfans.util.IntentUtil;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.util.callback.GetLocationListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.tracker.BuryPointContextWrapper;
import osp.leobert.android.tracker.pager.PagerChainTracker;
import osp.leobert.android.tracker.pager.TrackedPager;

/**
 * Shares the paging cursor, the last query map, the two request handles and the selected marker
 * between search, paging and marker clicks.
 */
@BP_MapAgency
public class MapAgencyPresenter extends BasePresenter<MapAgencyContract.IView> {

    /**
     * Pager tracker injected for every type but 7. Reporting is manual, so the report happens the
     * first time the page becomes visible, with the goods id pair and the current tab attached.
     */
    @TrackedPager(pagerPoint = "P_30085", autoReport = false, whenFragment = TrackedPager.FragmentStrategy.ALONE)
    public static class AgencyPagerTracker extends BaseSimpleFragment.DummyTrackerPage {
        @Override
        public void onFirstUserVisible() {
            super.onFirstUserVisible();
            // The data is pressed before manualReport because autoReport is false and nothing else
            // sends this page's report.
            PagerChainTracker.Companion.pressData(this, Arrays.asList(MapAgencyActivity.wtf_goods_id,
                    Pair.create("tab", IAgencyTabPoint.INSTANCE.getTab())));
            PagerChainTracker.Companion.manualReport();
        }
    }

    /**
     * Same page point as AgencyPagerTracker, but used for type 7 and carrying only the goods id
     * pair, with no tab.
     */
    @TrackedPager(pagerPoint = "P_30085", autoReport = false, whenFragment = TrackedPager.FragmentStrategy.ALONE)
    public static class ServicePagerTracker extends BaseSimpleFragment.DummyTrackerPage {
        @Override
        public void onFirstUserVisible() {
            super.onFirstUserVisible();
            PagerChainTracker.Companion.pressData(this, Collections.singletonList(MapAgencyActivity.wtf_goods_id));
            PagerChainTracker.Companion.manualReport();
        }
    }

    /**
     * Event ids for one screen type, chosen in the constructor: type 7 gets the second set and
     * every other type the first. priceClickPoint is set only in the first set, and it is only
     * read by the type 2 row.
     */
    public class TrackPoints {
        public String pagePoint;
        public String satelliteClickPoint;
        public String sosClickPoint;
        public String backClickPoint;
        public String locationClickPoint;
        public String searchClickPoint;
        public String moveToTopClickPoint;
        public String phoneClickPoint;
        public String itemClickPoint;
        public String priceClickPoint;

        public TrackPoints(@MapConst.LocusType int type) {
            if (type != 7) {
                pagePoint = "P_30085";
                satelliteClickPoint = "A_30085000772";
                sosClickPoint = "A_30085000990";
                backClickPoint = "A_300850217";
                locationClickPoint = "A_300850214";
                searchClickPoint = "A_300850215";
                moveToTopClickPoint = "A_300850213";
                phoneClickPoint = "A_300850220";
                itemClickPoint = "A_300850219";
                priceClickPoint = "A_30085001056";
            } else {
                pagePoint = "P_30211";
                satelliteClickPoint = "A_30211000992";
                sosClickPoint = "A_30211000993";
                backClickPoint = "A_30211000991";
                locationClickPoint = "A_30211000994";
                searchClickPoint = "A_30211000995";
                moveToTopClickPoint = "A_30211000996";
                phoneClickPoint = "A_30211000997";
                itemClickPoint = "A_30211000998";
            }

        }
    }

    /**
     * Camera and scale snapshot taken when a people-count request starts. onMapChangeFinished
     * compares later camera changes against it.
     */
    public static class Ruler {
        private final CameraPosition cameraPosition;
        private final float scalePerPixel;

        public Ruler(CameraPosition cameraPosition, float scalePerPixel) {
            this.cameraPosition = cameraPosition;
            this.scalePerPixel = scalePerPixel;
        }
    }


    /**
     * Passed to LocationPermissionDialog and matched again in onActivityResult.
     */
    private final int locationRequestCode = 103;
    /**
     * Rows asked for per page. A page with fewer rows than this ends paging.
     */
    private final int pageSize = 50;
    /**
     * Page sent on the next request: 1 for a fresh search, 2 after a first page that leaves more
     * rows, and one higher after each successful later page.
     */
    private int pageIndex;
    /**
     * Server count from the latest search. It is reset to 0 when a search starts, finds nothing or
     * fails, and loadPeopleCount compares against it.
     */
    private int totalCount;
    @MapConst.LocusType
    private int agencyType;
    private LoadMoreSupport loadMoreSupport;
    private RvAdapter2<MapAgencyDataSet> adapter;
    private LinearLayoutManager layoutManager;

    /**
     * When set, this replaces the camera center as the search's lat/lon. prepareLocation fills it
     * from the cached location and onLocationClick from a fresh fix.
     */
    private LatLng userLatLng;
    /**
     * Map from the last buildQueryParams call. loadPoints reuses it and only rewrites page.
     */
    private ArrayMap<String, String> queryParams;
    /**
     * Handle of the running search or people-count request. cancelSearch and onMapChangeFinished
     * act on it.
     */
    private Disposable searchDisposable;
    /**
     * Handle of the latest page load, kept so that a new search can dispose it.
     */
    private Disposable pageDisposable;
    private AMap aMap;
    private Ruler ruler;
    /**
     * The marker drawn with the selected layout. addMarker assigns it for each agency whose
     * isCheck is true, and showLoadingState clears it.
     */
    private Marker checkedMarker;
    private MapAgencyDataSet dataSet;
    private TrackPoints trackPoints;
    /**
     * Extra context for events tracked through this wrapper: the goods id pair (or an empty
     * goods_id pair when none is set), the previous pager from reservePager(1), and the current
     * tab.
     */
    private BuryPointContextWrapper contextWrapper = new BuryPointContextWrapper() {
        @Nullable
        @Override
        public List<Pair<String, String>> createContextDataInternal(String pagePoint) {
            return MapAgencyActivity.wtf_goods_id != null ?
                    Arrays.asList(MapAgencyActivity.wtf_goods_id, Pair.create("frompage",
                            PagerChainTracker.Companion.reservePager(1)),
                            Pair.create("tab", IAgencyTabPoint.INSTANCE.getTab())) :
                    Arrays.asList(Pair.create("goods_id", ""), Pair.create("frompage",
                            PagerChainTracker.Companion.reservePager(1)),
                            Pair.create("tab", IAgencyTabPoint.INSTANCE.getTab()));
        }
    };

    /**
     * Fixes the screen type, picks the tracking points and registers the row holders. The banner
     * holder is always registered. Agency rows use the store holder for type 2 and the agency
     * holder for every other type. The adapter is then bound to the data set's list.
     */
    public MapAgencyPresenter(MapAgencyContract.IView view, @MapConst.LocusType int agencyType) {
        super(view);
        this.agencyType = agencyType;
        trackPoints = new TrackPoints(agencyType);
        if (view instanceof AppCompatActivity) {
            BaseSimpleFragment.DummyTrackerPage page = 7 == agencyType ?
                    new ServicePagerTracker() : new AgencyPagerTracker();
            BaseSimpleFragment.DummyTrackerPage.injectIfNeededIn((AppCompatActivity) view, page);
        }

        dataSet = new MapAgencyDataSet();

        dataSet.registerDVRelation(BannerListEntity.class, new IndexBannerVH2.Creator((url1, url, banner, title, entity) ->
                onBannerClick(url1, url, banner, title, entity)));
        // The type 2 row offers phone, activity and ask-price actions and tracks them through
        // contextWrapper. The other branch tracks through MotorLogManager.
        if (agencyType == 2) {
            dataSet.registerDVRelation(Agency.class, new MotorStoreVH2.Creator(new MotorStoreVH2.ItemInteractV2.Impl() {
                @Override
                public String getCurrentCity() {
                    return null;
                }

                @Override
                public void onItemClick(Context context, MotorAgencyVO2 vo) {
                    contextWrapper.track(trackPoints.itemClickPoint,
                            Pair.create("id", String.valueOf(vo.getShopId())),Pair.create("tab", IAgencyTabPoint.INSTANCE.getTab()));
                    // The click is tracked before this check, so it is logged even when no view is
                    // attached.
                    if (view == null) return;
                    Helper.Companion.notifyAgencyItemClick(view.getAttachedContext()
                            , vo,"");
                }

                @Override
                public void onPhoneClick(Context context, MotorAgencyVO2 vo) {
                    contextWrapper.track(trackPoints.phoneClickPoint,
                            Pair.create("id", String.valueOf(vo.getShopId())),Pair.create("tab", IAgencyTabPoint.INSTANCE.getTab()));

                    if (null == view || null == view.getAttachedContext()) return;
                    // The lookup's disposable goes to addDisposable, so the presenter holds it
                    // with its other requests.
                    ContextExtKt.getAgencyPhone(view.getAttachedContext(), vo.getShopId(), disposable -> {
                        addDisposable(disposable);
                        return null;
                    },null);
                }

                @Override
                public void onActivityClick(Context context, MotorAgencyVO2 vo, String activityId) {
                    WebActivityStarter.startAgencyActivity(view.getAttachedContext(),
                            activityId, String.valueOf(vo.getShopId()));
                }

                @Override
                public void getPrice(Context context, MotorAgencyVO2 vo) {
                    contextWrapper.track(trackPoints.priceClickPoint,
                            Pair.create("id", String.valueOf(vo.getShopId())),Pair.create("tab", IAgencyTabPoint.INSTANCE.getTab()));

                    CheckableJobs.getInstance() //检查是否登录
                            .next(new HasLoginCheckJob(view.getAttachedContext(), true))
                            .onAllCheckLegal(() -> openAskPrice(vo)) //检查完成之后的操作
                            .start();
                }

                // Passes the row's agency together with its coordinates, city and province to the
                // ask-price screen.
                private void openAskPrice(MotorAgencyVO2 vO) {
                    MotorAskPriceActivity.actionStart(view.getAttachedContext(), vO.asAgency(),
                            LatAndLonEntity.newBuilder()
                                    .lat(vO.getLatitude())
                                    .lon(vO.getLongitude())
                                    .city(vO.getCity())
                                    .province(vO.getProvince())
                                    .build());
                }
            }));
        } else {
            // This row holder also receives agencyType. Only phone and item clicks have bodies
            // here.
            dataSet.registerDVRelation(Agency.class, new MotorAgencyVH2.Creator(new MotorAgencyVH2.ItemInteract() {
                @Override
                public String getCurrentCity() {
                    return "";
                }

                @Override
                public void onAllCheckLegal(MotorAgencyVO2 VO) {

                }

                @Override
                public void onPhoneClick(MotorAgencyVO2 VO) {
                    // Sends the shop id only, without the tab pair that the item click adds.
                    MotorLogManager.track(trackPoints.phoneClickPoint,
                            Pair.create("id", String.valueOf(VO.getShopId())));
                    if (null == view || null == view.getAttachedContext()) return;
                    ContextExtKt.getAgencyPhone(view.getAttachedContext(), VO.getShopId(), disposable -> {
                        addDisposable(disposable);
                        return null;
                    },null);
                }

                @Override
                public void onCallClick(MotorAgencyVO2 VO) {
                }

                @Override
                public void onItemClick(MotorAgencyVO2 VO) {
                    MotorLogManager.track(trackPoints.itemClickPoint,
                            Pair.create("id", String.valueOf(VO.getShopId())),Pair.create("tab", IAgencyTabPoint.INSTANCE.getTab()));
                }
            }, agencyType));
        }

        adapter = new RvAdapter2<>(dataSet);

        // Pandora connects the data set's underlying list to the adapter, so adding or clearing
        // rows updates the RecyclerView.
        Pandora.bind2RecyclerViewAdapter(dataSet.getDataSet(), adapter);
    }

    /**
     * Only target, tab name and share id are forwarded. The click type and the entity are not
     * used.
     */
    private void onBannerClick(String clickType, String target, String tabName, String shareId, BannerEntity bannerEntity) {
        if (null != view)
            IntentUtil.toIntent(view.getAttachedContext(), target, tabName, shareId);
    }

    /**
     * Returns true only for the location request code, so the caller can tell the result belonged
     * to this presenter. No other work is done here.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.locationRequestCode) {
            return true;
        }
        return false;
    }

    /**
     * Shows LocationPermissionDialog when any denied permission is marked always denied.
     * callback.onFailure runs in both cases, unless no view or context is attached, in which case
     * nothing runs.
     */
    private void onPermissionDenied(PermissionCallback callback, List<String> permissions) {
        if (null == view || view.getAttachedContext() == null) {
            return;
        }

        if (AndPermission.hasAlwaysDeniedPermission(view.getAttachedContext(), permissions)) {
            new LocationPermissionDialog(view.getAttachedContext(), this.locationRequestCode, 1)
                    .show();
        }
        callback.onFailure();
    }

    /**
     * Drops the ruler snapshot, disposes the running request and tells the view that the search
     * has ended.
     */
    private void resetSearch() {
        ruler = null;
        cancelSearch();
        if (view != null) {
            view.setSearchEnd();
        }
    }

    /**
     * Always builds a new map and stores it in queryParams. With no view it stays empty. The
     * center is userLatLng when known, otherwise the camera target.
     */
    private ArrayMap<String, String> buildQueryParams() {
        queryParams = new ArrayMap<>();
        if (view == null) {
            return queryParams;
        }

        double centerLongitude;
        double centerLatitude;

        if (userLatLng == null) {
            LatLng center = aMap.getCameraPosition().target;
            centerLongitude = center.longitude;
            centerLatitude = center.latitude;
        } else {
            centerLongitude = userLatLng.longitude;
            centerLatitude = userLatLng.latitude;
        }
        queryParams.put("lat", String.valueOf(centerLatitude));
        queryParams.put("lon", String.valueOf(centerLongitude));
        queryParams.put("type", String.valueOf(agencyType));
        queryParams.put("page", String.valueOf(pageIndex));
        queryParams.put("rows", String.valueOf(pageSize));
        // The bounds come from two screen points inset from the map edges: 14dp from left and
        // right, 44dp from the top and 102dp from the bottom. For a 1080x1920 px map where
        // dip2px(14) is 42, the corners are (42,132) and (1038,1614).
        Point size = view.getMapSize();
        Point leftTop = new Point(Utility.dip2px(14), Utility.dip2px(44));
        // On an unrotated map, the top-left point gives lon_left and lat_top, and the bottom-right
        // point gives lon_right and lat_bottom.
        LatLng leftTopLatLng = aMap.getProjection().fromScreenLocation(leftTop);
        Point rightBottom = new Point(size.x - Utility.dip2px(14), size.y - Utility.dip2px(102));
        LatLng rightBottomLatLng = aMap.getProjection().fromScreenLocation(rightBottom);
        queryParams.put("lon_left", String.valueOf(leftTopLatLng.longitude));
        queryParams.put("lon_right", String.valueOf(rightBottomLatLng.longitude));
        queryParams.put("lat_top", String.valueOf(leftTopLatLng.latitude));
        queryParams.put("lat_bottom", String.valueOf(rightBottomLatLng.latitude));

        return queryParams;
    }

    /**
     * Disposes only a handle that exists and is still live, so a second call does nothing.
     */
    private void cancelSearch() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    /**
     * Moves without animation, then queues a search that reads the moved camera.
     */
    private void moveCameraTo(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        scheduleSearch();
    }

    /**
     * searchPoints reads the camera and projection on the main thread 500 ms later. The timer's
     * subscription is registered with addDisposable.
     */
    private void scheduleSearch() {
        addDisposable(Observable.just("")
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchDelayed));
    }

    /**
     * The emitted value is a placeholder and is ignored.
     */
    private void onSearchDelayed(String temp) throws Exception {
        searchPoints();
    }

    /**
     * Takes a Ruler snapshot of the current camera, then asks for the people count inside the last
     * query's four bounds, copied under camelCase keys. Its handle replaces searchDisposable, so
     * cancelSearch and onMapChangeFinished then act on this request. onEmptyHook runs only when
     * the returned total is above totalCount.
     */
    private void loadPeopleCount() {
        if (queryParams == null) buildQueryParams();

        this.ruler = new Ruler(aMap.getCameraPosition(), aMap.getScalePerPixel());
        // This local map hides the field, so the reads below use this.queryParams explicitly.
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("lonLeft", this.queryParams.get("lon_left"));
        queryParams.put("lonRight", this.queryParams.get("lon_right"));
        queryParams.put("latTop", this.queryParams.get("lat_top"));
        queryParams.put("latBottom", this.queryParams.get("lat_bottom"));
        searchDisposable = (Disposable) SearchApiManager.getApi()
                .getPeopleLargerCount(queryParams)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MapPeopleLargerBean>() {
                    @Override
                    public void onSuccess(MapPeopleLargerBean data) {
                        if ((view != null) && (data != null) && (data.getTotalNums() > totalCount)) {
                            MapAgencyPresenter.this.onEmptyHook();
                        }
                    }

                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                    }

                    @Override
                    public boolean needInterceptFailureMsg(int errorCode) {
                        return true;
                    }
                });
    }

    private void onEmptyHook() {

    }

    /**
     * Type 7 has its own dot icon. Every other type shares one.
     */
    @DrawableRes
    private int getMarkerIconRes() {
        if (agencyType != 7) {
            return R.drawable.jingxiaoshang_dot;
        }
        return R.drawable.fuwudian;
    }

    /**
     * Returns the stored flag as it was before this call. When the flag is false and a view is
     * attached, this shows the type's guide image and stores true, so the guide appears once. With
     * no view, nothing is stored and the guide can still appear later.
     */
    private boolean isGuideShown() {
        boolean isShown = (boolean) SharePrefrenceUtil.getInstance().read("m_p_g", Boolean.valueOf(false));
        if (!isShown && view != null) {
            view.showGuide(agencyType != 7 ? R.drawable.list_jingxiaos : R.drawable.list_wangdian);
            SharePrefrenceUtil.getInstance().keep("m_p_g", Boolean.valueOf(true));
        }
        return isShown;
    }

    /**
     * Asks for the location permission group. A grant goes to callback.onSuccess and a denial to
     * onPermissionDenied. With no view, neither callback runs.
     */
    private void requestLocationPermission(@NonNull final PermissionCallback callback) {
        if (view == null) return;
        AndPermission.with(view.getAttachedContext())
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(strings -> callback.onSuccess())
                .onDenied(strings -> onPermissionDenied(callback, strings))
                .start();
    }

    /**
     * Loads the next page for the list's load-more trigger. It only adds rows, not markers, so
     * only the first page appears on the map.
     */
    private void loadPoints() {
        if (queryParams == null) buildQueryParams();
        /** 刷新pageIndex */
        queryParams.put("page", String.valueOf(pageIndex));
        // The request reuses the last search's map, so later pages keep its area. The page sent is
        // whatever pageIndex holds at this moment. searchPoints sets it to 1, appendAgencies sets
        // it to 2, and each successful page below adds one.
        Disposable disposable = SearchApiManager.getApi()
                .getMapPoint(queryParams)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MapAgencyVO>() {
                    @Override
                    public void onFailure(RetrofitException e) {
                        // Retry runs loadPoints again with the same pageIndex, because the cursor
                        // only advances on success.
                        loadMoreSupport.showError(() -> loadPoints());
                    }

                    @Override
                    public void onTokenInvalid() {
                        super.onTokenInvalid();
                        // Retry reloads only when the user is logged in. Otherwise it opens login
                        // if a view is attached.
                        loadMoreSupport.showError(() -> {
                            if (Utility.checkHasLogin()) {
                                MapAgencyPresenter.this.loadPoints();
                            } else if (view != null) {
                                Utility.startLogin(view.getAttachedContext());
                            }
                        });
                    }

                    @Override
                    public void onSuccess(MapAgencyVO data) {
                        if (view == null) return;
                        // Advanced before the rows are checked, so an empty page also moves the
                        // cursor.
                        pageIndex++;

                        if (data != null && !Check.isListNullOrEmpty(data.getAgencyList())) {
                            dataSet.addAgencyList(data.getAgencyList());
                            // With pageSize 50, a page of 50 rows keeps load-more open and a page
                            // of 37 ends it.
                            if (data.getAgencyList().size() < pageSize) {
                                loadMoreSupport.setNoMore();
                            } else {
                                loadMoreSupport.endLoadMore();
                            }
                        } else {
                            loadMoreSupport.setNoMore();
                        }
                    }

                    @Override
                    public boolean needInterceptFailureMsg(int errorCode) {
                        return true;
                    }
                });

        // Also registered with disposableHelper, alongside the presenter's other subscriptions.
        pageDisposable = disposable;
        disposableHelper.addDisposable(disposable);

    }

    /**
     * Starts a fresh search from page 1 with parameters rebuilt from the current camera and
     * bounds. With results it shows the count, draws the markers, adds the first page to the list
     * and may show the guide. With no results it shows a message only when the guide had already
     * been shown, ends paging and shows the empty view.
     */
    private void searchPoints() {
        pageIndex = 1;
        Disposable disposable = SearchApiManager.getApi()
                .getMapPoint(buildQueryParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MapAgencyVO>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingState();
                    }

                    @Override
                    public void onSuccess(MapAgencyVO data) {
                        if (view == null) return;
                        if (data != null && !Check.isListNullOrEmpty(data.getAgencyList())) {
                            totalCount = data.getCount();
                            view.showCurrentTotalCount(totalCount);

                            addMarkers(data);
                            appendAgencies(data);
                            // Called only to show the guide the first time. The returned flag is
                            // ignored.
                            isGuideShown();
                        } else {
                            boolean isShown = isGuideShown();
                            view.hideSearchLoadingView(isShown ? "附近没有搜到哦，换个地方试试！" : "");
                            totalCount = 0;
                            view.showCurrentTotalCount(0);
                            loadMoreSupport.setNoMore();
                            showEmptyIfNeeded();
                        }
                    }

                    // Hides the loading view with the error message and zeroes the count. When the
                    // list holds no agency rows, it shows an error view whose retry runs the whole
                    // search again.
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        if (view == null) return;
                        view.hideSearchLoadingView(e.msg);
                        view.showCurrentTotalCount(0);
                        showErrorIfNeeded(e.msg, () -> searchPoints());
                    }

                    @Override
                    public boolean needInterceptFailureMsg(int errorCode) {
                        return true;
                    }
                });
        searchDisposable = disposable;
        addDisposable(disposable);
    }

    /**
     * Also removes every map overlay, forgets the selected marker, resets load-more, empties the
     * agency rows and zeroes the count. Nothing happens without a view.
     */
    private void showLoadingState() {
        if (view == null) return;
        view.showSearchLoadingView();
        // This disposes the requests held in searchDisposable and pageDisposable before a new
        // search clears the map and list.
        cancelSearch();
        if (pageDisposable != null) pageDisposable.dispose();
        aMap.clear();
        checkedMarker = null;
        loadMoreSupport.reset();
        dataSet.clearAllAgency();
        totalCount = 0;
        view.dismissStateView();
    }

    /**
     * Stamps each agency with its position in this response, starting at 0, so that a marker click
     * can find its row through getAgencyIndexInAll.
     */
    private void addMarkers(MapAgencyVO data) {
        for (int i = 0; i < data.getAgencyList().size(); i++) {
            Agency agency = data.getAgencyList().get(i);
            agency.index = i;
            addMarker(agency);
        }
        if (view != null) view.hideSearchLoadingView("");
    }

    /**
     * Inflates the selected or plain layout according to isCheck, sets the type's icon and renders
     * the view as the marker bitmap. Selected markers get zIndex 1 so they draw above the rest,
     * and the agency is stored on the marker for clicks to read back.
     */
    private void addMarker(Agency agency) {
        if (view == null) return;
        View layoutView = LayoutInflater.from(view.getAttachedContext())
                .inflate(agency.isCheck() ? R.layout.mark_map_agency_selected : R.layout.mark_map_agency, null);

        ImageView imageView = (ImageView) layoutView.findViewById(R.id.iv_marker);
        imageView.setImageResource(getMarkerIconRes());

        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(agency.getLatitude(), agency.getLongitude()))
                .icon(BitmapDescriptorFactory.fromView(layoutView));
        if (agency.isCheck()) {
            markerOptions.zIndex(1.0f);
        }

        Marker marker = aMap.addMarker(markerOptions);
        marker.setObject(agency);
        if (agency.isCheck()) checkedMarker = marker;
    }

    /**
     * Swaps the selected marker for a plain one showing the same agency. It is called only from
     * onMarkClick, just before the new selection is drawn, which reassigns checkedMarker.
     */
    private void clearCheckedMarker() {
        if (this.checkedMarker != null) {
            Agency checkedAgency = (Agency) this.checkedMarker.getObject();
            this.checkedMarker.remove();
            checkedAgency.setCheck(false);
            addMarker(checkedAgency);
        }
    }

    /**
     * Opens paging only when the server count is above pageSize and this page holds fewer rows
     * than that count. For count 120 with 50 rows, pageIndex becomes 2 and load-more stays on. For
     * count 30, there are no more pages.
     */
    private void appendAgencies(MapAgencyVO data) {
        dataSet.addAgencyList(data.getAgencyList());

        if ((data.getCount() > pageSize) && (data.getAgencyList().size() < data.getCount())) {
            pageIndex = 2;
            loadMoreSupport.endLoadMore();
        } else {
            loadMoreSupport.setNoMore();
        }
    }

    /**
     * Below zoom 9, the camera first animates to zoom 9, and the search runs whether that
     * animation finishes or is cancelled.
     */
    public void beginSearch() {
        MotorLogManager.track(trackPoints.searchClickPoint);
        if (aMap.getCameraPosition().zoom < 9.0f) {
            aMap.animateCamera(CameraUpdateFactory.zoomTo(9.0f), new AMap.CancelableCallback() {
                public void onFinish() {
                    L.d(MapAgencyPresenter.this.TAG, "beginSearch zoomTo 9 finish");
                    MapAgencyPresenter.this.searchPoints();
                }

                public void onCancel() {
                    MapAgencyPresenter.this.searchPoints();
                }
            });
            return;
        }
        searchPoints();
    }

    /**
     * Converts the agency's per-response index to its position among all rows, scrolls that row to
     * the top, then notifies the data set.
     */
    private void initScrollTo(Integer index) throws Exception {
        layoutManager.scrollToPositionWithOffset(dataSet.getAgencyIndexInAll(index), 0);
        dataSet.notifyChanged();
    }

    /**
     * Tracks the event and opens the SOS page with the attached context.
     */
    public void sosClick() {
        MotorLogManager.track(trackPoints.sosClickPoint);
        WebActivityStarter.startSos(view.getAttachedContext());
    }

    /**
     * Only tracks the event. Leaving the screen is handled by the caller.
     */
    public void onBackPressed() {
        MotorLogManager.track(trackPoints.backClickPoint);
    }

    /**
     * Wraps the adapter in a HeaderFooterAdapter managed by LoadMoreSupport and wires load-more to
     * loadPoints. Nothing is set up without a view.
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        if (view == null) return;
        layoutManager = new FixedLinearLayoutManager(view.getAttachedContext());
        this.loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(new HeaderFooterAdapter(adapter));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.loadMoreSupport.getAdapter());
        this.loadMoreSupport.setOnLoadMoreListener(() -> loadPoints());

        // Positions at or beyond dataSet.getCount() get no divider, so rows added by the wrapper
        // after the data rows are left undivided.
        recyclerView.addItemDecoration(Divider.generalRvDividerM14(recyclerView.getContext(), 1, new Divider.IgnoreDelegate() {
            @Override
            public boolean isIgnore(int pos) {
                return pos >= dataSet.getCount();
            }
        }));
    }

    /**
     * After the permission is granted, takes one location fix, stores it as userLatLng so that
     * later searches center on it, and moves the camera there. No search is started here.
     */
    public void onLocationClick() {
        MotorLogManager.track(trackPoints.locationClickPoint);
        requestLocationPermission(new PermissionCallback() {
            @Override
            public void onSuccess() {
                LocationManager.getInstance().getLocationOnce(new GetLocationListener() {
                    @Override
                    public void onLocationResult(AMapLocation location) {
                        userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.newLatLng(userLatLng));
                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Acts only while a request with a ruler snapshot is still live. The request is cancelled when
     * the camera center moved more than 10 km from the snapshot, or when the map ruler length
     * changed by more than 10,000 m. A 12 km move cancels it. A 3 km move with the ruler going
     * from 2,000 m to 5,000 m leaves it running.
     */
    public void onMapChangeFinished(@NonNull CameraPosition cameraPosition, float scalePerPixel, int zoomLevel) {
        if (ruler != null && searchDisposable != null && !searchDisposable.isDisposed()) {
            float distance = AMapUtils.calculateLineDistance(this.ruler.cameraPosition.target, cameraPosition.target);
            if (distance > 10 * 1000) {
                resetSearch();
            } else {
                // Both ruler lengths use the new zoomLevel, so only the scale per pixel differs
                // between them.
                int oldMapRulerMeter = MapUtil.getMapRulerMeter(this.ruler.scalePerPixel, zoomLevel);
                int newMapRulerMeter = MapUtil.getMapRulerMeter(scalePerPixel, zoomLevel);
                if (Math.abs(newMapRulerMeter - oldMapRulerMeter) > 10 * 1000) {
                    resetSearch();
                }
            }
        }
    }

    /**
     * For a marker that is not yet selected, the previous selection is redrawn plain and this one
     * is redrawn selected. Then the list opens and, 100 ms later on the main thread, scrolls to
     * the row using the index stamped in addMarkers.
     */
    public void onMarkClick(Marker marker) {
        Agency agency = (Agency) marker.getObject();
        if (!agency.isCheck()) {
            this.clearCheckedMarker();

            marker.remove();
            agency.setCheck(true);
            this.addMarker(agency);
        }
        if (view != null) {
            view.openList();

            addDisposable(Observable.just(agency.index)
                    .delay(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(index -> initScrollTo(index)));
        }
    }

    public void onMoveToTop() {
        MotorLogManager.track(trackPoints.moveToTopClickPoint);
    }

    /**
     * Entry point once the map exists. The map must be stored before prepareLocation, because the
     * search it schedules reads aMap.
     */
    public void prepare(@NonNull AMap aMap, @Nullable LatLng targetLocation) {
        this.aMap = aMap;

        this.prepareLocation(targetLocation);
    }

    /**
     * Shows loading and loads the cached user location. It then either jumps to targetLocation,
     * which also schedules a search, or schedules a search at the current camera. With both set,
     * the cached location supplies the search's lat/lon while the bounds follow the moved camera.
     */
    private void prepareLocation(LatLng targetLocation) {
        if (view != null) {
            view.showSearchLoadingView();
        }
        userLatLng = LocationManager.getCacheUserLocation();
        if (targetLocation != null) {
            moveCameraTo(targetLocation);
        } else {
            scheduleSearch();
        }
    }

    public void searchAnimationEnd() {
        if (view == null) return;
        view.setSearchEnd();
    }

    /**
     * Label for each type. Type 2 and any unlisted type fall to the default label.
     */
    public String getTypeName() {
        switch (agencyType) {
            case 1:
                return "救援";
            case 3:
                return "俱乐部";
            case 4:
                return "加油站";
            case 5:
                return "维修点";
            case 6:
                return "接待站";
            case 7:
                return "服务网点";
            default:
                return "经销商";
        }
    }

    public String getSatelliteClick() {
        return trackPoints.satelliteClickPoint;
    }

    /**
     * Disposes the search handle before the base class teardown.
     */
    @Override
    public void onDestroy() {
        cancelSearch();
        super.onDestroy();
    }

    /**
     * 列表为空时显示空布局
     */
    private void showEmptyIfNeeded() {
        // Counts agency rows only, so other registered rows don't prevent the empty view.
        if (dataSet.getAgencyListCount() < 1) {
            if (view != null) {
                view.showEmptyView();
            }
        }
    }

    /**
     * 列表为空时显示错误视图
     */
    private void showErrorIfNeeded(String msg, StateView.OnRetryClickListener listener) {
        // The error view appears only when no agency rows remain. Otherwise the rows already shown
        // stay in place.
        if (dataSet.getAgencyListCount() < 1) {
            if (view != null) {
                view.showErrorView(msg, listener);
            }
        }
    }

    /**
     * Loads the people count when no entity arrived or the entity reports fewer than 30 in total.
     */
    private void onNearbyRidingLoaded(@Nullable NearByRidingEntity entity) {
        if (entity == null || entity.totalNums < 30) {
            loadPeopleCount();
        }
    }

    /**
     * Result of requestLocationPermission. onSuccess runs on a grant, and onFailure after a denial
     * when a view is attached.
     */
    public interface PermissionCallback {
        void onSuccess();

        void onFailure();
    }
}
