/*
 * Finds riders near a map area, draws each one as an avatar marker, and mirrors them in a paged
 * list below the map. prepare stores the map and positions the camera; the first camera settle, or
 * an immediate call when no target is given, runs searchNearby, which clears all state, fetches
 * the first page for the visible box and then fills markers and list rows. Later pages come from
 * loadNearbyPage through the load-more footer, and skip rows already delivered by the first page.
 * When a search returns few people, a wide-area count runs; if it finds more, its bounds are kept
 * in largerBean and used by the next beginSearch and buildParams, until a large camera move or
 * scale change drops them. searchSeq tags each search so avatar loads that finish after a newer
 * search has started never place markers.
 */
package com.ralrarix.motorfans.map.mvp;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.burylog.travel.LogMapPeople;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.glide.GlideApp;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.BannerListEntity;
import com.ralrarix.motorfans.entity.GenderTag;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.map.LocationPermissionDialog;
import com.ralrarix.motorfans.map.api.SearchApiManager;
import com.ralrarix.motorfans.map.vo.MapPeopleLargerBean;
import com.ralrarix.motorfans.map.vovh.MapSearchPeopleDataSet;
import com.ralrarix.motorfans.map.vovh.MapSearchPeopleVH2;
import com.ralrarix.motorfans.map.vovh.MapSearchPeopleVO2;
import com.ralrarix.motorfans.message.ChatDetailActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.home.center.HomeCenterApi;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;
import com.ralrarix.motorfans.modules.home.center.bean.RindingUserEntity;
import com.ralrarix.motorfans.modules.index.vh.banner.IndexBannerVH2;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;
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

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import osp.leobert.android.pandora.Pandora;

/**
 * Acts as the contract presenter for the people-on-map screen and reads the current user through
 * IUserInfoHolder; the map, list and load-more helper are shared by every search and paging
 * callback below.
 */
@LogMapPeople
public class MapSearchPeoplePresenter extends BasePresenter<MapSearchPeopleContract.View>
        implements IUserInfoHolder, MapSearchPeopleContract.Present {
    private AMap map;
    private MapSearchPeopleDataSet dataSet;
    private RvAdapter2 adapter;
    /**
     * Rows asked for per request; a page shorter than this ends paging.
     */
    private final int pageSize = 20;
    /**
     * Next page number sent by loadNearbyPage; appendPageData sets it after the first search and
     * each successful page adds one.
     */
    private int page;
    /**
     * Uid of the last person in the first search response, used to drop overlapping rows from
     * later pages; 0 disables that filter.
     */
    private int lastUid;
    /**
     * Passed to the permission settings dialog and matched again in onActivityResult.
     */
    private final int requestCode = 103;
    /**
     * Search centre when known; buildParams falls back to the camera target while it is null.
     */
    private LatLng location;
    /**
     * Set once the first search has been triggered so later camera settles do not start searches;
     * nothing in this class sets it back to false.
     */
    private boolean cameraChanged = false;
    /**
     * Last query built by buildParams; loadNearbyPage and loadLargerCount build it only when it is
     * still null, and loadNearbyPage adds its paging keys into this same map.
     */
    private HashMap<String, String> params;
    private LinearLayoutManager layoutManager;
    private LoadMoreSupport loadMore;
    /**
     * Wide-area result kept only when it counted more people than the current search; while set,
     * searchAnimationEnd shows a range hint and the next search uses its bounds.
     */
    private MapPeopleLargerBean largerBean;
    /**
     * In-flight wide-area count; onMapChangeFinished keeps watching the camera while it is live
     * even before largerBean exists.
     */
    private Disposable countRequest;
    /**
     * Camera and scale captured when the wide-area count was requested, the baseline that
     * onMapChangeFinished compares against.
     */
    private Ruler ruler;
    /**
     * Incremented at the start of each search; MarkerIconTarget compares its captured copy against
     * this to ignore late avatar loads.
     */
    private int searchSeq;
    /**
     * Unselected markers still waiting for their avatar; the search loading view is hidden when
     * this reaches zero.
     */
    private int pendingMarkers;
    /**
     * totalNums of the latest nearby search, 0 when it was empty or cleared; the wide-area count
     * must exceed it to be kept.
     */
    private int peopleTotal;
    private Marker selectedMarker;
    /**
     * Both request handles are disposed before a new search so a late page from the old query
     * cannot append to the new list.
     */
    private Disposable searchRequest;
    private Disposable pageRequest;

    /**
     * Shows the error page only while the list has no people, so a failed search keeps any rows
     * already shown.
     */
    private void showListError(String errlog) {
        // 列表无数据时展示错误页
        if (dataSet.getPeopleCount() < 1) {
            if (null != view) {
                view.showErrorView(errlog, null);
            }
        }
    }

    private void startSearchAt(LatLng latLng) {
        if (null != view) {
            view.showSearchLoadingView();
        }
        // The cached user position becomes the search centre before any camera change can trigger
        // a search.
        location = LocationManager.getCacheUserLocation();
        listenCameraChange(latLng);
    }

    /**
     * 加载广域数据（用于广域动画）
     *
     * @param data 仅用于判断：data为空或data.totalNums<30的时候才加载广域数据
     */
    private void loadCountIfSparse(@Nullable NearByRidingEntity data) {
        // Example: totalNums 12 requests the wide-area count, 45 does not; a null result also
        // requests it.
        if (data == null || data.totalNums < 30) {
            loadLargerCount();
        }
    }

    /**
     * Runs from MarkerIconTarget once the avatar has loaded or failed; the view is turned into a
     * bitmap here, so the avatar must already be set on it.
     */
    private void placeMarker(View markView, RindingUserEntity entity) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markView);
        // 标记点
        MarkerOptions markerOptions = new MarkerOptions().
                position(new LatLng(entity.lat, entity.lon))
                .icon(bitmap);
        // Selected markers are re-created after a click and do not count toward the first search's
        // pending total.
        if (entity.isSelected) {
            // 选中项图层在上面
            markerOptions.zIndex(1);
        } else {
            // 如果还有未加载的Marker，不隐藏
            if (pendingMarkers > 0) {
                pendingMarkers--;
                if (pendingMarkers < 1) {
                    if (view != null) {
                        view.hideSearchLoadingView("");
                    }
                }
            }
        }
        // 区域骑士图层在上面
        if (entity.isRegionalKnight()) {
            markerOptions.zIndex(1);
        }
        // Storing the entity on the marker lets onMarkClick and clearSelection get the rider back
        // from the marker.
        Marker marker = map.addMarker(markerOptions);
        marker.setObject(entity);
        if (entity.isSelected) {
            selectedMarker = marker;
        }
    }

    /**
     * Builds the marker view, selected or normal layout, with the gender badge and the
     * regional-knight badge, then starts an avatar load whose target places the marker; with no
     * view attached no marker is created and pendingMarkers is not counted down.
     */
    private void createMarkerIcon(final RindingUserEntity entity) {
        if (this.view == null) {
            return;
        }
        View view1 = LayoutInflater.from(this.view.getAttachedContext()).inflate(
                entity.isSelected ? R.layout.view_map_people_press_mark : R.layout.view_map_people_mark, null, false);
        ImageView iv_sex = view1.findViewById(R.id.iv_sex);
        iv_sex.setImageResource(genderIcon(entity.gender));
        // 区域骑士标识
        ImageView image_icon = view1.findViewById(R.id.image_icon);
        if (entity.isRegionalKnight()) {
            image_icon.setVisibility(View.VISIBLE);
        }
        if (this.view.getAttachedContext() != null) {
            GlideApp
                    .with(this.view.getAttachedContext())
                    .load(entity.avatar)
                    .placeholder(R.drawable.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new MarkerIconTarget(view1, searchSeq, entity));
        }
    }

    /**
     * pendingMarkers starts at the full list size, and each entity gets the index that a marker
     * click later scrolls the list to.
     */
    private void addMarkerViews(NearByRidingEntity data) {
        pendingMarkers = data.getList().size();
        boolean hasOwn = false;
        for (int i = 0; i < data.getList().size(); i++) {
            RindingUserEntity entity = data.getList().get(i);
            // Once the current user's own entry is passed, indexes are one lower: [A, me, B, C]
            // gives 0, 1, 1, 2, and own markers never scroll the list.
            if (hasOwn) {
                // 自己之后的序号前移一位
                entity.index = i - 1;
            } else {
                entity.index = i;
            }
            createMarkerIcon(entity);
            if (entity.uid == userInfo.getUid()) {
                hasOwn = true;
            }
        }
    }

    /**
     * 指引，首次显示
     *
     * @return 是否已展示过
     */
    private boolean showGuideOnce() {
        // Returns the stored flag as it was before this call, so the first call returns false and
        // shows the guide; the flag is saved only when a view is attached to show it.
        boolean pass = SharePrefrenceUtil.getInstance()
                .read("m_p_g", Boolean.FALSE);
        if (!pass) {
            if (view != null) {
                view.showGuide();
                SharePrefrenceUtil.getInstance()
                        .keep("m_p_g", Boolean.TRUE);
            }
        }
        return pass;
    }

    /**
     * 检测“定位”权限
     */
    private void checkLocationPermission(@NonNull PermissionCallback callback) {
        // Granted permission goes straight to the callback; denial goes through
        // onPermissionDenied, which may also open the settings dialog.
        if (this.view == null) return;
        AndPermission.with(this.view.getAttachedContext())
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(permissions -> {
                    callback.onSuccess();
                })
                .onDenied(permissions -> onPermissionDenied(callback, permissions))
                .start();
    }

    /**
     * 重置查询状态，包括计算广域的数据等
     */
    private void resetSearchState() {
        largerBean = null;
        ruler = null;
        // 和广域数据有关
        cancelCountRequest();
        if (view != null) {
            view.setSearchEnd();
        }
    }

    /**
     * 获取查询参数
     */
    private HashMap<String, String> buildParams() {
        // Replaces the shared params field each time; with no view attached the returned map is
        // empty.
        params = new HashMap<>();
        if (view == null) {
            return params;
        }
        double lat, lon;
        // The centre decides distance ordering; the box keys below decide which riders are
        // included.
        if (location == null) {
            LatLng target = map.getCameraPosition().target;
            lat = target.latitude;
            lon = target.longitude;
        } else {
            lat = location.latitude;
            lon = location.longitude;
        }
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        if (Utility.checkHasLogin()) {
            params.put("uid", String.valueOf(userInfo.getUid()));
        }
        if (largerBean == null) {
            // 无前次搜索Vo,直接使用地图上下，左右边缘的Lat、Lon作为查询参数
            Point point = view.getMapSize();
            LatLng leftTop = map.getProjection().fromScreenLocation(new Point(Utility.dip2px(14), Utility.dip2px(44)));
            LatLng rightBottom =
                    map.getProjection().fromScreenLocation(
                            new Point(point.x - Utility.dip2px(14), point.y - Utility.dip2px(102)));
            params.put("lon_left", String.valueOf(leftTop.longitude));
            params.put("lon_right", String.valueOf(rightBottom.longitude));
            params.put("lat_top", String.valueOf(leftTop.latitude));
            params.put("lat_bottom", String.valueOf(rightBottom.latitude));
        } else {
            // 使用前次搜索Vo返回的Lat、Lon
            params.put("lon_left", largerBean.getLonLeft());
            params.put("lon_right", largerBean.getLonRight());
            params.put("lat_top", largerBean.getLatTop());
            params.put("lat_bottom", largerBean.getLatBottom());
        }
        return params;
    }

    private void cancelCountRequest() {
        if (countRequest != null && !countRequest.isDisposed()) {
            countRequest.dispose();
        }
    }

    /**
     * The listener is replaced on each call; only the first camera settle searches because
     * cameraChanged then stays true.
     */
    private void listenCameraChange(@Nullable LatLng latLng) {
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (!cameraChanged) {
                    cameraChanged = true;
                    searchNearby();
                }
            }
        });
        // 移动镜头到指定位置
        if (latLng != null) {
            // With a target, the search waits for the camera to settle there so the box in
            // buildParams matches the new view.
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            // Without a target the camera stays put, so the search starts at once.
            cameraChanged = true;
            searchNearby();
        }
    }

    /**
     * 查询广域
     */
    private void loadLargerCount() {
        if (params == null) {
            buildParams();
        }
        // Snapshot of the camera before the request, used by onMapChangeFinished to detect how far
        // the map moves afterwards.
        ruler = new Ruler(map.getCameraPosition(), map.getScalePerPixel());
        HashMap<String, String> params = new HashMap<>();
        // The count endpoint takes the same box as the nearby search under camelCase keys.
        params.put("lonLeft", this.params.get("lon_left"));
        params.put("lonRight", this.params.get("lon_right"));
        params.put("latTop", this.params.get("lat_top"));
        params.put("latBottom", this.params.get("lat_bottom"));
        countRequest =
                SearchApiManager.getApi()
                        .getPeopleLargerCount(params)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber<MapPeopleLargerBean>() {

                            @Override
                            public boolean needInterceptFailureMsg(int errorId) {
                                // Returns true for every error id; failures are handled in
                                // onFailure below.
                                return true;
                            }

                            @Override
                            public void onSuccess(MapPeopleLargerBean bean) {
                                if (view == null || bean == null) {
                                    largerBean = null;
                                    return;
                                }
                                // 大于当前人数显示广域动画
                                if (bean.getTotalNums() > peopleTotal) {
                                    largerBean = bean;
                                    refreshRangeText();
                                } else {
                                    largerBean = null;
                                }
                            }

                            @Override
                            public void onFailure(RetrofitException e) {
                                super.onFailure(e);
                                largerBean = null;
                            }

                        });
    }

    private void onPermissionDenied(PermissionCallback callback, List<String> strings) {
        // The settings dialog appears only when the permission was denied permanently; the
        // callback's failure path runs in both cases.
        if (AndPermission.hasAlwaysDeniedPermission(view.getAttachedContext(), strings)) {
            // 权限已被始终拒绝，显示设置权限dialog
            LocationPermissionDialog dialog = new LocationPermissionDialog(
                    view.getAttachedContext(), requestCode, 1);
            dialog.show();
        }
        callback.onFailure();
    }

    /**
     * banner点击事件
     *
     * @param id 日志用
     */
    private void onBannerClick(String id,String id_title,String url,String ext,BannerEntity entity){
        // The click is tracked with the banner id, then its title, link and extra info are handed
        // to IntentUtil to open the target.
        if (view!=null){
            MotorLogManager.track("A_30091000930", Pair.create("id",id));
            IntentUtil.toIntent(view.getAttachedContext(),id_title,url,ext);
        }
    }

    /**
     * 划动一个Item
     */
    private void scrollToItem(Integer postion) throws Exception {
        layoutManager.scrollToPositionWithOffset(
                dataSet.getPeopleIndexInAll(postion),
                0
        );
        dataSet.notifyChanged();
    }

    /**
     * Fetches the next page with the query of the last search, adding paging keys and the list
     * type to the shared params map.
     */
    private void loadNearbyPage() {
        if (params == null) {
            buildParams();
        }
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(pageSize));
        params.put("type", "list");
        Disposable disposable = HomeCenterApi.Factory.getInstance()
                .getNearByRidingUserList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<NearByRidingEntity>() {
                    @Override
                    public boolean needInterceptFailureMsg(int errorId) {
                        return true;
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // The footer shows a retry that calls this method again with the same page
                        // number.
                        loadMore.showError(MapSearchPeoplePresenter.this::loadNearbyPage);
                    }

                    @Override
                    public void onTokenInvalid() {
                        super.onTokenInvalid();
                        // The retry checks login again and sends the user to login instead of
                        // reloading when still logged out.
                        loadMore.showError(() -> {
                            if (Utility.checkHasLogin()) {
                                loadNearbyPage();
                            } else {
                                if (view != null) {
                                    Utility.startLogin(view.getAttachedContext());
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(NearByRidingEntity nearByRidingEntity) {
                        if (view == null) {
                            return;
                        }
                        // Page advances before the empty check, so an empty page still moves the
                        // counter before paging ends.
                        page ++;
                        if (nearByRidingEntity == null || Check.isListNullOrEmpty(nearByRidingEntity.getList())) {
                            loadMore.setNoMore();
                            return;
                        }
                        // A short page means the server has no more rows.
                        if (nearByRidingEntity.getList().size() < pageSize) {
                            loadMore.setNoMore();
                        } else {
                            loadMore.endLoadMore();
                        }
                        // Rows up to and including lastUid were already shown from the first
                        // search, so they are dropped here.
                        dataSet.addPeopleList(
                                skipBeforeLastUid(nearByRidingEntity.getList()));
                    }

                });
        // Kept so searchNearby can cancel this page when a new search starts.
        pageRequest = disposable;
        disposableHelper.addDisposable(disposable);
    }

    @Override
    public void clearLocation() {
        // The loading dialog is dismissed on every outcome of the request: failure, success and
        // invalid token.
        view.showLoadingDialog();
        addDisposable(
                SearchApiManager.getApi().clearLocation(userInfo.getUid())
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber<Object>() {
                            @Override
                            public void onFailure(RetrofitException e) {
                                super.onFailure(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Object o) {
                                super.onSuccess(o);
                                view.dismissLoadingDialog();
                                view.onClearLocation();
                            }

                            @Override
                            public void onTokenInvalid() {
                                super.onTokenInvalid();
                                view.dismissLoadingDialog();
                                view.onTokenInvalid();
                            }
                        })
        );
    }

    /**
     * 打开聊天页
     */
    private void openChat(MapSearchPeopleVO2 data) {
        ChatDetailActivity.Companion.actionStart(view.getAttachedContext(),data.getAuthorId(),null,null);
    }

    /**
     * Must run before the first search, since search and paging callbacks use loadMore and
     * layoutManager; the adapter is wrapped for a load-more footer, and scrolling to the end calls
     * loadNearbyPage.
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        if (view != null) {
            layoutManager = new LinearLayoutManager(view.getAttachedContext());
            loadMore = LoadMoreSupport.attachedTo(recyclerView)
                    .withAdapter(new HeaderFooterAdapter(adapter));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(loadMore.getAdapter());
            recyclerView.addItemDecoration(Divider.generalRvDivider84(this.view.getAttachedContext(), 1));
            loadMore.setOnLoadMoreListener(this::loadNearbyPage);
        }
    }

    /**
     * 若记录了lastUid,DataSource去掉lastUid及其之前的人（含lastUid）
     *
     * @param nearList DataSource中增量的List
     * @return 过滤后的List
     */
    private List<RindingUserEntity> skipBeforeLastUid(List<RindingUserEntity> nearList) {
        // Example: uids [5, 9, 7, 3] with lastUid 9 give [7, 3]; when lastUid is absent the list
        // is returned as is.
        if (lastUid < 1) {
            return nearList;
        }
        int pIndex = -1;
        for (int i = 0; i < nearList.size(); i++) {
            if (nearList.get(i).uid == lastUid) {
                pIndex = i;
                break;
            }
        }
        return pIndex > -1 ? nearList.subList(pIndex + 1, nearList.size()) : nearList;
    }

    /**
     * The removed marker is rebuilt through createMarkerIcon with the normal layout, so the
     * unselected icon appears only after its avatar load completes.
     */
    private void clearSelection() {
        if (selectedMarker == null) {
            return;
        }
        RindingUserEntity entity = (RindingUserEntity) selectedMarker.getObject();
        selectedMarker.remove();
        entity.isSelected = false;
        createMarkerIcon(entity);
    }

    private void searchNearby() {
        // Cancelling both requests keeps a slow old response from filling the list after the new
        // search has cleared it.
        if (searchRequest != null) searchRequest.dispose();
        if (pageRequest != null) pageRequest.dispose();
        addDisposable(searchRequest = HomeCenterApi.Factory.getInstance()
                .getNearByRidingUserList(buildParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<NearByRidingEntity>() {
                    @Override
                    public boolean needInterceptFailureMsg(int errorId) {
                        return true;
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Bumping the sequence here makes every avatar load still running from the
                        // previous search skip placing its marker.
                        searchSeq++;
                        clearSearchState();
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        if (view != null) {
                            view.hideSearchLoadingView(e.msg);
                            view.showCurrentTotalCount(0);
                            showListError(e.msg);
                        }
                    }

                    @Override
                    public void onTokenInvalid() {
                        super.onTokenInvalid();
                        if (view != null) {
                            view.showCurrentTotalCount(0);
                            view.hideSearchLoadingView("");
                            // The invalid-token case still ends the loading state and shows the
                            // error page with a login message.
                            showListError("身份已失效，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess(NearByRidingEntity nearByRidingEntity) {
                        if (view == null) {
                            return;
                        }
                        if (nearByRidingEntity == null || Check.isListNullOrEmpty(nearByRidingEntity.getList())) {
                            // The "try another place" hint shows only when the guide was seen
                            // before; on the first empty search the guide is shown instead.
                            boolean alertOne = showGuideOnce();
                            view.hideSearchLoadingView(alertOne ? "附近没有圈友哦，换个地方试试！" : "");
                            peopleTotal = 0;
                            view.showCurrentTotalCount(0);
                            loadMore.setNoMore();
                            showEmpty();
                        } else {
                            peopleTotal = nearByRidingEntity.totalNums;
                            view.showCurrentTotalCount(nearByRidingEntity.totalNums);
                            addMarkerViews(nearByRidingEntity);
                            appendPageData(nearByRidingEntity);
                            showGuideOnce();
                        }
                        // Runs after both the empty and non-empty branches, so an empty search
                        // also triggers the wide-area count.
                        loadCountIfSparse(nearByRidingEntity); // 人少，附近搜索完成后搜广域
                    }

                }));
    }

    /**
     * 清除搜索条件/恢复初始状态等
     */
    private void clearSearchState() {
        // Resets everything one search owns: wide-area state, markers, selection, paging footer,
        // list rows and the skip uid.
        if (view == null) {
            return;
        }
        view.showSearchLoadingView();
        cancelCountRequest();
        largerBean = null;
        map.clear();
        selectedMarker = null;
        loadMore.reset();
        dataSet.clearPeople();
        // 第一次请求的LastUID为初始值
        lastUid = 0;
        peopleTotal = 0;
        view.dismissStateView();
    }

    /**
     * 填充列表数据并更新分页状态
     */
    private void appendPageData(NearByRidingEntity data) {
        dataSet.addPeopleList(data.getList());
        if (data.totalNums > pageSize) {
            if (data.getList().size() < data.totalNums) {
                page = data.getList().size() / pageSize + 1;
                lastUid = data.getList().get(data.getList().size() - 1).uid;
                loadMore.endLoadMore();
            } else {
                loadMore.setNoMore();
            }
        } else {
            loadMore.setNoMore();
        }
    }

    private void refreshRangeText() {
        if (view != null && largerBean != null) {
            // Shows how many more people the wide area holds than the current search.
            view.setSearchRangeText(largerBean.getTotalNums() - peopleTotal);
        }
    }

    private void showEmpty() {
        if (dataSet.getPeopleCount() < 1) {
            if (null != view) {
                view.showEmptyView();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The count request is not added to the shared disposables, so it is cancelled here before
        // the base teardown.
        cancelCountRequest();
        super.onDestroy();
    }

    public void onLocationClick() {
        MotorLogManager.track("A_300910252");
        if (map == null) {
            return;
        }
        // Requests location permission and recentres the map on success.
        showGuideIfNoPermission();
    }

    public void beginSearch() {
        MotorLogManager.track("A_300910251");
        if (map == null) {
            return;
        }
        try {
            // Without wide-area bounds, the zoom is raised to at least 9 first; the search runs
            // whether that animation finishes or is cancelled.
            if (largerBean == null) {
                // 每次点击搜索，判断最低缩放级别（9）
                if (map.getCameraPosition().zoom < 9) {
                    map.animateCamera(CameraUpdateFactory.zoomTo(9), new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            L.d(TAG, "beginSearch zoomTo 9 finish");
                            searchNearby();
                        }

                        @Override
                        public void onCancel() {
                            searchNearby();
                        }
                    });
                } else {
                    searchNearby();
                }
            } else {
                // With wide-area bounds, the camera fits that box with no padding, and buildParams
                // then queries the same box.
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include(new LatLng(Double.valueOf(largerBean.getLatTop()), Double.valueOf(largerBean.getLonLeft())));
                builder.include(new LatLng(Double.valueOf(largerBean.getLatBottom()), Double.valueOf(largerBean.getLonRight())));
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
                searchNearby();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMapChangeFinished(@NonNull CameraPosition position, float scalePerPixel, int mapWidth) {
        // Nothing to check when no count was taken, or when no wide-area result exists and no
        // count is in flight.
        if (ruler == null || (largerBean == null && (countRequest == null || countRequest.isDisposed()))) {
            return;
        }
        // A centre move of more than 10 km, measured in metres, from where the count was taken
        // drops the wide-area state.
        if (AMapUtils.calculateLineDistance(ruler.camera.target, position.target) > 10_000) {
            resetSearchState();
            return;
        }

        // Compares map ruler lengths at the old and new scale; example, 2000 m against 20000 m
        // differ by 18000 and reset the state.
        int ruler0In10px = MapUtil.getMapRulerMeter(ruler.scalePerPixel, mapWidth);
        int ruler1In10px = MapUtil.getMapRulerMeter(scalePerPixel, mapWidth);

        if (Math.abs(ruler1In10px - ruler0In10px) > 10_000) {
            resetSearchState();
        }
    }

    public void onMarkClick(Marker marker) {
        // Every marker carries its rider entity, set in placeMarker.
        RindingUserEntity entity = (RindingUserEntity) marker.getObject();
        MotorLogManager.track("A_300910254",Pair.create("userid",String.valueOf(entity.uid)));
        // A click on an unselected marker clears the previous selection and rebuilds this one with
        // the selected layout; a second click on the same marker skips this.
        if (!entity.isSelected) {
            clearSelection();
            marker.remove();
            entity.isSelected = true;
            createMarkerIcon(entity);
        }
        // The user's own marker does not open the list, as it has no matching list row.
        if(view!=null && userInfo.getUid()!=entity.uid){
            view.openList();
            // The 100 ms delay lets the list open before scrolling; the scroll then runs on the
            // main thread.
            addDisposable(
                    Observable.just(entity.index)
                            .delay(100, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::scrollToItem)
            );
        }
    }

    /**
     * Entry point: the map must be stored here before any other method touches it.
     */
    public void prepare(@NonNull AMap aMap, @Nullable LatLng latLng) {
        MotorLogManager.track("P_30091");
        this.map = aMap;
        startSearchAt(latLng);
    }

    public void searchAnimationEnd() {
        if (view == null) {
            return;
        }
        // When the animation ends, either the search state ends or the wide-area hint is shown.
        if (largerBean == null) {
            view.setSearchEnd();
        } else {
            refreshRangeText();
        }
    }

    public void showGuideIfNoPermission() {
        checkLocationPermission(new PermissionCallback() {
            @Override
            public void onSuccess() {
                // One location fix becomes the search centre and recentres the camera; once the
                // first search has run, this move does not start a search by itself.
                LocationManager.getInstance().getLocationOnce(new GetLocationListener() {
                    @Override
                    public void onLocationResult(AMapLocation aMapLocation) {
                        location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        map.moveCamera(CameraUpdateFactory.newLatLng(location));
                    }
                });
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Claims only the result for the permission dialog's request code; resultCode and data are
        // not read.
        return requestCode == this.requestCode;
    }


    /**
     * Camera and scale recorded when the wide-area count was requested.
     */
    public static class Ruler {
        private final CameraPosition camera;
        private final float scalePerPixel;

        public Ruler(CameraPosition camera, float scalePerPixel) {
            this.camera = camera;
            this.scalePerPixel = scalePerPixel;
        }
    }


    /**
     * Glide target that finishes a marker once its avatar load ends, but only if no newer search
     * has started since the load began.
     */
    public class MarkerIconTarget extends SimpleTarget<Drawable> {
        private final View markerView;
        private final CircleImageView headIcon;
        private final int requestSeq;
        private final RindingUserEntity riderEntity;

        public MarkerIconTarget(View markerView, int searchSeq, RindingUserEntity entity) {
            this.markerView = markerView;
            this.headIcon = markerView.findViewById(R.id.iv_head_icon);
            this.requestSeq = searchSeq;
            this.riderEntity = entity;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            if (requestSeq == searchSeq) {
                headIcon.setImageDrawable(resource);
                placeMarker(markerView, riderEntity);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // A failed avatar load still places the marker, without setting the avatar, so the
            // pending count can reach zero.
            if (requestSeq == searchSeq) {
                placeMarker(markerView, riderEntity);
            }
        }
    }


    public interface PermissionCallback {
        void onSuccess();

        void onFailure();
    }


    /**
     * Registers row creators for banner entries and rider entries on the shared data set, then
     * binds it to the adapter so data set changes reach the list.
     */
    public MapSearchPeoplePresenter(MapSearchPeopleContract.View view) {
        super(view);
        dataSet = new MapSearchPeopleDataSet();
        dataSet.registerDVRelation(
                BannerListEntity.class,
                new IndexBannerVH2.Creator((id,idTitle, link, extraInfo, mBannerListEntity) ->{
                    this.onBannerClick(id,idTitle,link,extraInfo, mBannerListEntity);
                })
        );
        dataSet.registerDVRelation(RindingUserEntity.class, new MapSearchPeopleVH2.Creator(new MapSearchPeopleVH2.ItemInteract() {
            @Override
            public void onItemClick(MapSearchPeopleVO2 data) {
                // A row click opens the rider's profile.
                MotorLogManager.track("A_30091000929",Pair.create("userid",String.valueOf(data.getAuthorId())));
                if(MapSearchPeoplePresenter.this.view!=null){
                    UserBio2Activity.startActivity(MapSearchPeoplePresenter.this.view.getAttachedContext(),data.getAuthorId());
                }
            }

            @Override
            public void onHelloClick(MapSearchPeopleVO2 data) {
                MotorLogManager.track("A_30091000928",Pair.create("userid",String.valueOf(data.getAuthorId())));
                openChat(data);
            }

            @Override
            public void onPhoneClick(MapSearchPeopleVO2 data) {
                // The phone action is only tracked here.
                MotorLogManager.track("A_30091001000",Pair.create("userid",String.valueOf(data.getAuthorId())));
            }
        }));
        adapter = new RvAdapter2<>(dataSet);
        Pandora.bind2RecyclerViewAdapter(dataSet.getDataSet(), adapter);
    }

    /**
     * 1 and 2 map to the two gender badges; any other value gets the neutral badge.
     */
    private int genderIcon(@GenderTag.GenderInt int gender) {
        switch (gender) {
            case 1:
                return R.drawable.ditutouxiang_74;
            case 2:
                return R.drawable.ditutouxiang_nv_74;
            default:
                return R.drawable.ditutouxiang_no_74;
        }
    }
}
