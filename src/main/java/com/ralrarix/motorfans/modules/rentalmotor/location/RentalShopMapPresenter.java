/*
 * Drives a map screen that searches rental shops in the visible map area and lets the user pick
 * one. prepare() centres the camera on the starting location and schedules a delayed first-page
 * request; its result becomes map markers and a paged RecyclerView list, and load-more pages are
 * added to the list only. Marker clicks highlight a marker and scroll the list to its shop, while
 * picking a list item returns the shop to the calling Activity. The map, list state and paging
 * fields are shared by these paths, so prepare() and initRecyclerView() must both run before
 * search results arrive. Tracking ids and the injected tracker page depend on the locus type.
 */
package com.ralrarix.motorfans.modules.rentalmotor.location;

import android.app.Activity;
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
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.burylog.home.BP_MapAgency;
import com.ralrarix.motorfans.cars.IAgencyTabPoint;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.BannerListEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.map.LocationPermissionDialog;
import com.ralrarix.motorfans.map.MapAgencyActivity;
import com.ralrarix.motorfans.map.MapConst;
import com.ralrarix.motorfans.map.mvp.MapAgencyContract;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.modules.index.vh.banner.IndexBannerVH2;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.rentalmotor.api.RentalMotorApi;
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.MapRentalWrapper;
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalShop;
import com.ralrarix.motorfans.ui.widget.FixedLinearLayoutManager;
import com.ralrarix.motorfans.util.Check;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.tracker.pager.PagerChainTracker;
import osp.leobert.android.tracker.pager.TrackedPager;

@BP_MapAgency
public class RentalShopMapPresenter extends BasePresenter<MapAgencyContract.IView> {
    /**
     * Holds the tracking ids sent to MotorLogManager and the page id; the set is chosen once from
     * the locus type.
     */
    public static class TrackPoints{
        public String pagePoint;
        public String satelliteClickPoint ;
        public String locationPoint ;
        public String backPoint ;
        public String locationClickPoint ;
        public String searchPoint;
        public String moveToTopPoint ;
        public String markerClickPoint ;
        public String listPoint ;
        public String shopDetailPoint;

        public TrackPoints(@MapConst.LocusType int locusType){
            // Locus type 7 gets its own id set; every other value falls back to the first set.
            if (locusType != 7) {

                pagePoint = "P_30085";
                satelliteClickPoint = "A_30085000772";
                locationPoint = "A_30085000990";
                backPoint = "A_300850217";
                locationClickPoint = "A_300850214";
                searchPoint = "A_300850215";
                moveToTopPoint = "A_300850213";
                markerClickPoint = "A_300850220";
                listPoint = "A_300850219";
                shopDetailPoint="A_30085001056";

            } else {

                // In this branch shopDetailPoint is never assigned, so it stays null for locus
                // type 7.
                pagePoint = "P_30211";
                satelliteClickPoint = "A_30211000992";
                locationPoint = "A_30211000993";
                backPoint = "A_30211000991";
                locationClickPoint = "A_30211000994";
                searchPoint = "A_30211000995";
                moveToTopPoint = "A_30211000996";
                markerClickPoint = "A_30211000997";
                listPoint = "A_30211000998";

            }
        }
    }

    /**
     * Baseline camera position and zoom that onMapChangeFinished compares against; while it is
     * null that method does nothing.
     */
    public static class Ruler {
        private final CameraPosition camera;
        private final float zoom;

        public Ruler(CameraPosition camera, float zoom) {
            this.camera = camera;
            this.zoom = zoom;
        }
    }

    /**
     * Result of the location permission request: onSuccess when granted, onFailure after a denial
     * has been handled.
     */
    public interface LocationCallback{
        void onFailure();
        void onSuccess();
    }

    public RentalShopMapPresenter(MapAgencyContract.IView view, @MapConst.LocusType int locusType) {
        super(view);
        this.locusType = locusType;

        this.trackPoints = new TrackPoints(locusType);
        // A tracker page is only injected when the view is an AppCompatActivity; otherwise no page
        // tracking is attached here.
        if (view instanceof AppCompatActivity) {

            BaseSimpleFragment.DummyTrackerPage page=
                    7 == locusType ?
                                        new WXZ() : new JXS();

            BaseSimpleFragment.DummyTrackerPage.injectIfNeededIn(
                    (AppCompatActivity) view,
                    page);
        }

        // The data set can hold banner entries and shop items, each bound to its own view holder
        // creator, with clicks routed back to this presenter.
        dataSet = new MapRentalShopDataSet(Pandora.wrapper());
        dataSet.registerDVRelation(BannerListEntity.class, new IndexBannerVH2.Creator(this::onBannerClick));

        dataSet.registerDVRelation(RentalMapShopVO2.Impl.class, new RentalMapShopVHCreator(this::onShopItemSelected));

        adapter = new RvAdapter2<>(dataSet);

        // Binds the data set to the adapter, so later data-set changes reach the RecyclerView
        // through this binding and not through direct adapter calls.
        Pandora.bind2RecyclerViewAdapter(dataSet.getDataSet(), adapter);
    }

    private final TrackPoints trackPoints;
    @MapConst.LocusType
    private final int locusType;

    private AMap map;
    /**
     * Rows requested per page; it is also the threshold that decides whether more pages remain.
     */
    private final int pageSize = 50;

    /**
     * Starting location; if it carries a positive shop id, the matching shop is pre-selected in
     * the first result and then this is set to null.
     */
    @Nullable
    public RentalLocation initialLocation;
    private Ruler ruler;

    /**
     * Request code that onActivityResult recognises and LocationPermissionDialog is opened with.
     */
    private final int requestCode = 103;

    private final MapRentalShopDataSet dataSet;
    private final RvAdapter2<MapRentalShopDataSet> adapter;
    private LoadMoreSupport loadMoreSupport;
    private LinearLayoutManager layoutManager;

    /**
     * Number of the next page to request; requestFirstPage sets it to 1 and later code moves it
     * forward.
     */
    private int page;

    private int totalCount;

    /**
     * Last parameters built for a first-page search, reused by load-more so later pages cover the
     * same area.
     */
    private ArrayMap<String, String> requestParams;
    /**
     * Point sent as lat/lon in searches; when null, the camera centre is used instead.
     */
    private LatLng userLocation;

    /**
     * Marker currently drawn with the selected layout, or null when none is selected.
     */
    private Marker checkedMarker;

    /**
     * Turns the chosen list item into a RentalLocation, passes it back as the "data" extra with
     * RESULT_OK and finishes the Activity. Shop id, latitude and longitude are converted with 0 as
     * the fallback value.
     */
    private void onShopItemSelected(int index, RentalMapShopVO2 vo) {
        // Does nothing when the view's context does not resolve to an Activity, since there would
        // be nowhere to set a result.
        Activity activityContext = ApplicationContext.getActivityContext(view.getAttachedContext());
        if (null == activityContext) return;

        RentalShop shop = vo.getRentalShop();
        RentalLocation result = new RentalLocation(
                shop.getCityName(),
                shop.getProvinceName(),
                CommonUtil.toInt(shop.getShopId(), 0),
                shop.getShopName(),
                vo.getShopAddress(),
                CommonUtil.toDouble(shop.getShopLat(), 0),
                CommonUtil.toDouble(shop.getShopLon(), 0));

        activityContext.setResult(Activity.RESULT_OK, new Intent().putExtra("data", result));
        activityContext.finish();
    }

    /**
     * Reports the result as handled only for request code 103, the code used when opening the
     * location permission dialog.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == 103;
    }

    private void onBannerClick(String linkType, String data, String link, String title, BannerEntity entity) {
        if (null != view) IntentUtil.toIntent(view.getAttachedContext(), data, link, title);
    }

    /**
     * Entry point once the map exists; it must run before any method that reads the map field.
     */
    public void prepare(@NonNull AMap map, @NonNull RentalLocation initialLocation) {
        this.map = map;
        this.initialLocation = initialLocation;
        startLocatedSearch(new LatLng(initialLocation.getLat(), initialLocation.getLon()));
    }

    private void startLocatedSearch(LatLng location) {
        if (null != view) view.showSearchLoadingView();
        // The cached user location takes over as the search origin, while the camera goes to the
        // given location.
        userLocation = LocationManager.getCacheUserLocation();
        moveCameraTo(location);
    }

    /**
     * Moves without animation, then searches the new view after the fixed delay.
     */
    private void moveCameraTo(@Nullable LatLng location) {
        map.moveCamera(CameraUpdateFactory.newLatLng(location));
        scheduleSearch();
    }

    /**
     * Waits 500 ms and then runs the first-page request on the main thread, so the camera move has
     * settled before the visible bounds are read.
     */
    private void scheduleSearch() {
        addDisposable(Observable.just("")
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::doDelayedSearch));
    }

    public String getTypeName() {
        return "商家";
    }

    public void searchAnimationEnd() {
        if (null == view) return;
        view.setSearchEnd();
    }

    public String getSatelliteClick() {
        return trackPoints.satelliteClickPoint;
    }

    /**
     * Asks for location permission, then gets one fix, stores it as the search origin and centres
     * the map on it. It calls map.moveCamera directly, so no search starts from here.
     */
    public void onLocationClick() {
        MotorLogManager.track(trackPoints.locationClickPoint);
        requestLocationPermission(new LocationCallback() {
            @Override
            public void onSuccess() {
                LocationManager.getInstance().getLocationOnce(new GetLocationListener() {
                    @Override
                    public void onLocationResult(AMapLocation amapLoc) {
                        userLocation = new LatLng(amapLoc.getLatitude(), amapLoc.getLongitude());
                        map.moveCamera(CameraUpdateFactory.newLatLng(userLocation));
                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Resets the search state when the view has drifted too far from the stored ruler. Example: a
     * centre moved 12000 m from the ruler target passes the 10000 m check and resets at once.
     */
    public void onMapChangeFinished(@NonNull CameraPosition position, float scale, int ratio) {
        if (null == ruler) return;

        if (AMapUtils.calculateLineDistance(ruler.camera.target, position.target) > 10000) {
            resetSearchState();
            return;
        }

        // Compares the map ruler lengths, in metres, for the baseline zoom and the current scale
        // at the same ratio; a difference over 10000 also resets.
        int scaleBase = MapUtil.getMapRulerMeter(ruler.zoom, ratio);
        int scaleNow = MapUtil.getMapRulerMeter(scale, ratio);

        if (Math.abs(scaleNow - scaleBase) > 10000) {
            resetSearchState();
        }
    }

    public void onMoveToTop() {
        MotorLogManager.track(trackPoints.moveToTopPoint);
    }

    public void onBackPressed() {
        MotorLogManager.track(trackPoints.backPoint);
    }

    /**
     * The marker's object must be a RentalShop, as set in addShopMarker.
     */
    public void onMarkClick(Marker marker) {
        RentalShop shop = (RentalShop) marker.getObject();
        // Selecting a new shop redraws the old selection plain and swaps this marker for a
        // selected one, because the marker icon is a bitmap made from a layout and is only set
        // when the marker is added.
        if (!shop.isChecked()) {
            removeCheckedMarker();
            marker.remove();
            shop.setChecked(true);
            addShopMarker(shop);
        }
        if (null == view) return;

        view.openList();
        // Scrolls after 100 ms, which gives openList time to show the list; the shop index comes
        // from its position in the first-page result.
        addDisposable(Observable
                .just(shop.getIndex())
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::scrollToAgency));
    }

    /**
     * Inflates the plain or selected layout as the marker icon, places it at the shop's
     * coordinates (0 if they fail to parse) and attaches the shop as the marker object.
     */
    private void addShopMarker(RentalShop shop) {
        if (null == view) return;

        View marker = LayoutInflater.from(view.getAttachedContext())
                .inflate(shop.isChecked() ? R.layout.mark_map_agency_selected : R.layout.mark_map_agency, null);

        ((ImageView) marker.findViewById(R.id.iv_marker)).setImageResource(getMarkerIconRes());

        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(CommonUtil.toDouble(shop.getShopLat(), 0), CommonUtil.toDouble(shop.getShopLon(), 0)))
                .icon(BitmapDescriptorFactory.fromView(marker));
        // A selected marker is drawn above the others.
        if (shop.isChecked()) {
            options.zIndex(1);
        }

        Marker m = map.addMarker(options);
        // onMarkClick and removeCheckedMarker read the shop back from this object.
        m.setObject(shop);
        if (shop.isChecked()) {
            this.checkedMarker = m;
        }
    }

    @DrawableRes
    private int getMarkerIconRes(){
        return R.drawable.jingxiaoshang_dot;
    }

    /**
     * Turns the current selected marker back into a plain one by removing it and adding a new
     * unchecked marker for the same shop.
     */
    private void removeCheckedMarker() {
        if (null == checkedMarker) return;

        RentalShop shop = (RentalShop) checkedMarker.getObject();
        checkedMarker.remove();

        shop.setChecked(false);
        addShopMarker(shop);
    }

    /**
     * Turns the shop index into its position in the whole data set, which can also hold banner
     * entries, and puts that row at the top of the list.
     */
    private void scrollToAgency(Integer index) throws Exception {
        int position = dataSet.getAgencyIndexInAll(index);
        layoutManager.scrollToPositionWithOffset(position, 0);
        dataSet.notifyChanged();
    }

    /**
     * Builds a fresh map each time and keeps it in requestParams for load-more. With no view it
     * returns an empty map, and that empty map is what gets sent.
     */
    private ArrayMap<String, String> buildRequestParams() {
        requestParams = new ArrayMap<>();
        if (null == view) return requestParams;

        // The origin is the user location when known, otherwise the camera centre.
        double lat = null == userLocation ? map.getCameraPosition().target.latitude : userLocation.latitude;
        double lon = null == userLocation ? map.getCameraPosition().target.longitude : userLocation.longitude;

        requestParams.put("lat", String.valueOf(lat));
        requestParams.put("lon", String.valueOf(lon));
        requestParams.put("type", String.valueOf(locusType));
        requestParams.put("page", String.valueOf(page));
        requestParams.put("rows", String.valueOf(pageSize));

        Point size = view.getMapSize();
        // The bounds come from two screen points: one 14dp from the left and 44dp from the top,
        // the other 14dp from the right and 102dp from the bottom. Each is projected to map
        // coordinates.
        LatLng southwest = map.getProjection().fromScreenLocation(new Point(Utility.dip2px(14), Utility.dip2px(44)));
        LatLng northeast = map.getProjection().fromScreenLocation(new Point(size.x - Utility.dip2px(14), size.y - Utility.dip2px(102)));
        requestParams.put("lon_left", String.valueOf(southwest.longitude));
        requestParams.put("lon_right", String.valueOf(northeast.longitude));
        // lat_top takes the point nearer the top of the screen and lat_bottom the point nearer the
        // bottom, whatever the variable names say.
        requestParams.put("lat_top", String.valueOf(southwest.latitude));
        requestParams.put("lat_bottom", String.valueOf(northeast.latitude));
        return requestParams;
    }

    private void doDelayedSearch(String key) throws Exception {
        requestFirstPage();
    }

    /**
     * Sets layoutManager and loadMoreSupport; the search callbacks and scrollToAgency use them, so
     * this must run before results come in.
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        if (null == view) return;

        layoutManager = new FixedLinearLayoutManager(view.getAttachedContext());
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView).withAdapter(new HeaderFooterAdapter(adapter));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(loadMoreSupport.getAdapter());
        // Scrolling to the end of the list requests the next page with the stored parameters.
        loadMoreSupport.setOnLoadMoreListener(this::requestShopPage);
        recyclerView.addItemDecoration(
                Divider.generalRvDividerM14(recyclerView.getContext(),
                        1,
                        this::isPositionOutOfList));
    }

    /**
     * True for rows at or past the data set's count, which are the rows the wrapping
     * HeaderFooterAdapter adds.
     */
    private boolean isPositionOutOfList(int position) {
        return position >= dataSet.getCount();
    }

    /**
     * Below zoom 9 it first zooms to 9 and searches when the animation ends or is cancelled, so
     * the request always runs and uses the zoomed-in bounds.
     */
    public void beginSearch() {
        MotorLogManager.track(trackPoints.searchPoint);
        float currentZoom = map.getCameraPosition().zoom;
        if (currentZoom < 9) {
            map.animateCamera(CameraUpdateFactory.zoomTo(9), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    L.d(TAG, "beginSearch zoomTo 9 finish");
                    requestFirstPage();
                }

                @Override
                public void onCancel() {
                    requestFirstPage();
                }
            });
        } else {
            requestFirstPage();
        }
    }

    /**
     * Starts a search from page 1 with newly built parameters. The map and list are cleared when
     * the request starts, and the results become markers and the first list page.
     */
    private void requestFirstPage() {
        page = 1;
        addDisposable(RentalMotorApi.Factory.getApi()
                .getRentalMapList(buildRequestParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MapRentalWrapper>() {
                    @Override
                    public boolean needInterceptFailureMsg(int errorCode) {
                        return true;
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The old markers and list are cleared only once the new request starts,
                        // so a screen built from an older result stays until then.
                        resetMapForSearch();
                    }

                    @Override
                    public void onSuccess(MapRentalWrapper wrapper) {
                        if (null == view){
                            return;
                        }

                        // An empty or missing result shows a count of 0, stops load-more and shows
                        // the empty view.
                        if (null == wrapper || Check.isListNullOrEmpty(wrapper.getShopList())) {
                            totalCount = 0;
                            view.showCurrentTotalCount(0);
                            loadMoreSupport.setNoMore();
                            showEmptyView();
                            view.hideSearchLoadingView("");
                            return;
                        }

                        // Markers go on before the list page is added, and hiding the loading view
                        // happens inside addShopMarkers.
                        totalCount = CommonUtil.toInt(wrapper.getCount(), 0);
                        view.showCurrentTotalCount(totalCount);
                        addShopMarkers(wrapper);
                        appendShopPage(wrapper);
                    }

                    @Override
                    public void onFailure(RetrofitException ex) {
                        super.onFailure(ex);
                        if (null == view) return;

                        view.hideSearchLoadingView(ex.msg);
                        view.showCurrentTotalCount(0);
                        // The error view replaces the list only when it is empty, and retrying
                        // runs the whole first-page search again.
                        showErrorIfEmpty(ex.msg, RentalShopMapPresenter.this::requestFirstPage);
                    }
                }));
    }

    /**
     * Loads the page number in page with the stored parameters and adds the result to the list
     * only; these shops get no markers.
     */
    private void requestShopPage() {
        // If no first-page search has built parameters yet, it builds them now from the current
        // view.
        if (null == requestParams) buildRequestParams();
        requestParams.put("page", String.valueOf(page));
        Disposable disposable = RentalMotorApi.Factory.getApi()
                .getRentalMapList(requestParams)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MapRentalWrapper>() {
                    @Override
                    public boolean needInterceptFailureMsg(int errorCode) {
                        return true;
                    }

                    @Override
                    public void onSuccess(MapRentalWrapper wrapper) {//wrapper可能为null
                        if (null == view) return;
                        // The counter moves forward on any successful response, including an empty
                        // one.
                        page++;
                        if (null == wrapper || Check.isListNullOrEmpty(wrapper.getShopList())) {
                            loadMoreSupport.setNoMore();
                            return;
                        }
                        dataSet.addAgencyList(wrapper.getShopList());
                        // A short page ends paging. Example: a total of 120 gives pages of 50, 50
                        // and 20, and the 20-row page triggers setNoMore.
                        if (wrapper.getShopList().size() < pageSize) {
                            loadMoreSupport.setNoMore();
                        } else {
                            loadMoreSupport.endLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException ex) {
                        loadMoreSupport.showError(RentalShopMapPresenter.this::requestShopPage);
                    }

                    @Override
                    public void onTokenInvalid() {
                        super.onTokenInvalid();
                        // After an invalid token, retry repeats the request if the user is logged
                        // in again, or otherwise opens login.
                        loadMoreSupport.showError(() -> {
                            if (Utility.checkHasLogin()) {
                                requestShopPage();
                            } else {
                                if (null != view)
                                    Utility.startLogin(view.getAttachedContext());
                            }
                        });
                    }
                });
        disposableHelper.addDisposable(disposable);
    }

    /**
     * Adds the first page and decides whether load-more stays on. Example: count 120 with 50 rows
     * sets page to 2; count 40 or a page already holding every row ends paging.
     */
    private void appendShopPage(MapRentalWrapper wrapper) {
        dataSet.addAgencyList(wrapper.getShopList());
        int count = CommonUtil.toInt(wrapper.getCount(), 0);
        if (count <= pageSize || wrapper.getShopList().size() >= count) {
            loadMoreSupport.setNoMore();
        } else {
            page = 2;
            loadMoreSupport.endLoadMore();
        }
    }

    /**
     * Numbers each shop by its position in this response; onMarkClick uses that number to find the
     * list row.
     */
    private void addShopMarkers(MapRentalWrapper wrapper) {
        for (int i = 0; i < wrapper.getShopList().size(); i++) {
            RentalShop shop = wrapper.getShopList().get(i);
            shop.setIndex(i);

            // A positive matching shop id pre-selects that shop; the shop id is parsed with -1 as
            // fallback, so it cannot match a positive id.
            if (null != initialLocation
                    && initialLocation.getShopId() > 0
                    && initialLocation.getShopId() == CommonUtil.toInt(shop.getShopId(), -1)) {
                shop.setChecked(true);
                // Clearing initialLocation means the pre-selection happens at most once, and later
                // searches do not select again.
                initialLocation = null;
            }
            addShopMarker(shop);
        }

        if (null == view) return;
        view.hideSearchLoadingView("");
    }

    /**
     * Drops the ruler baseline, so onMapChangeFinished ignores camera changes until a baseline is
     * set again.
     */
    private void resetSearchState() {
        ruler = null;
        clearPendingState();
        if (null == view) return;
        view.setSearchEnd();
    }

    /**
     * Runs at the start of every first-page request and returns early with no view, which leaves
     * the map and list as they were.
     */
    private void resetMapForSearch() {
        if (null == view) return;

        view.showSearchLoadingView();
        clearPendingState();

        map.clear();
        // map.clear() has already removed the selected marker, so the reference is dropped too;
        // otherwise removeCheckedMarker would redraw a shop from the old result.
        checkedMarker = null;
        loadMoreSupport.reset();
        dataSet.clearAllAgency();
        totalCount = 0;
        view.dismissStateView();
    }

    private void clearPendingState() {
    }

    @Override
    public void onDestroy() {
        clearPendingState();
        super.onDestroy();
    }

    /**
     * Shows the empty view only when the list has no shop rows, so rows already shown are not
     * replaced.
     */
    private void showEmptyView() {
        if (dataSet.getAgencyListCount() < 1) {
            if (null == view) return;
            view.showEmptyView();
        }
    }

    private void showErrorIfEmpty(String error, StateView.OnRetryClickListener listener) {
        if (dataSet.getAgencyListCount() < 1) {
            if (null == view) return;
            view.showErrorView(error, listener);
        }
    }

    /**
     * Requests the location permission group at runtime and passes the result on to the callback.
     */
    private void requestLocationPermission(@NonNull LocationCallback callback) {
        if (null == view) return;

        AndPermission.with(view.getAttachedContext())
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(permissions -> callback.onSuccess())
                .onDenied(permissions -> onPermissionDenied(callback, permissions))
                .start();
    }

    /**
     * When the user has denied permanently, it shows a dialog with request code 103, then always
     * reports failure.
     */
    private void onPermissionDenied(LocationCallback callback, List<String> permissions) {
        if (null == view || null == view.getAttachedContext()) return;

        if (AndPermission.hasAlwaysDeniedPermission(view.getAttachedContext(), permissions)) {
            new LocationPermissionDialog(view.getAttachedContext(), 103, 1).show();
        }
        callback.onFailure();
    }

    /**
     * Tracker page injected for every locus type except 7; when first visible it sends the goods
     * id and the current tab, then reports by hand because autoReport is off.
     */
    @TrackedPager(
            pagerPoint = "P_30085",
            autoReport = false,
            whenFragment = TrackedPager.FragmentStrategy.ALONE
    )
    public static class JXS extends BaseSimpleFragment.DummyTrackerPage{
        @Override
        public void onFirstUserVisible() {
            super.onFirstUserVisible();
            PagerChainTracker.Companion.pressData(this,
                    Arrays.asList(
                            MapAgencyActivity.wtf_goods_id,
                            Pair.create("tab", IAgencyTabPoint.INSTANCE.getTab())

                    ));
            PagerChainTracker.Companion.manualReport();
        }
    }

    /**
     * Tracker page injected for locus type 7; when first visible it sends only the goods id, then
     * reports by hand.
     */
    @TrackedPager(
            pagerPoint = "P_30085",
            autoReport = false,
            whenFragment = TrackedPager.FragmentStrategy.ALONE
    )
    public static class WXZ extends BaseSimpleFragment.DummyTrackerPage{
        @Override
        public void onFirstUserVisible() {
            super.onFirstUserVisible();
            PagerChainTracker.Companion.pressData(this,
                    Collections.singletonList(MapAgencyActivity.wtf_goods_id));
            PagerChainTracker.Companion.manualReport();
        }
    }
}
