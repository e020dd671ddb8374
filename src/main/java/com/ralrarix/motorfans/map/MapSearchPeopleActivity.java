/*
 * Shows a map of nearby riders for a logged-in user, with a draggable bottom list, a button that
 * searches the visible area and an optional action that clears the user's own location. The
 * activity is the view side of MapSearchPeoplePresenter: it builds the map and forwards camera
 * changes, marker taps, clicks and lifecycle calls to the presenter, and the presenter drives it
 * back through the contract methods that set texts, show empty or guide views and toggle the
 * search spinner. Startup first asks LocationManager for a single fix, and only then hands the map
 * and a starting location to presenter.prepare. While the spinner runs, touchBlocked swallows
 * every touch until hideLoadingView clears it.
 */
package com.ralrarix.motorfans.map;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.log.L;
import com.zenderen.android.ui.StateView;
import com.zenderen.android.util.CenterToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.burylog.travel.LogMapPeople;
import com.ralrarix.motorfans.common.ui.dialog.CommonRadiusDialog;
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.map.mvp.MapSearchPeopleContract;
import com.ralrarix.motorfans.map.mvp.MapSearchPeoplePresenter;
import com.ralrarix.motorfans.map.view.DraggingBottomFrameLayout;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.util.callback.GetLocationListener;
import com.ralrarix.motorfans.view.SatelliteImageButton;

@LogMapPeople
public class MapSearchPeopleActivity extends CommonActivity implements MapSearchPeopleContract.View {

    /**
     * Intent extra keys written by newInstance; EXTRA_LOCATION is read back in onCreate and
     * EXTRA_IS_NEED_CLEAR in getIntentInfo.
     */
    private static final String EXTRA_IS_NEED_CLEAR = "key_is_need_clear";
    private static final String EXTRA_LOCATION = "l";


    public MapView mapView;
    public View searchLoadingView;
    public SatelliteImageButton satelliteButton;
    public TextView rulerText;
    public TextView mapSearchText;
    public DraggingBottomFrameLayout draggingLayout;
    public RecyclerView recyclerView;
    public LinearLayout searchLayout;
    public TextView peopleCountText;
    public LinearLayout guideLayout;
    public FrameLayout wrapperLayout;
    public View coverView;
    public ImageButton clearButton;

    private MapSearchPeoplePresenter presenter;
    private CommonRadiusDialog radiusDialog;
    private boolean needClear;

    /**
     * Wall-clock time taken when the spinner is shown; hideSearchLoadingView measures from it to
     * enforce MIN_LOADING_MS.
     */
    private long searchStartTime;
    /**
     * Set in showSearchLoadingView and cleared in hideLoadingView; while true, dispatchTouchEvent
     * consumes every touch, so the map and buttons cannot be used during a search.
     */
    private boolean touchBlocked;

    /**
     * Shortest time in milliseconds the search spinner stays on screen, so a fast result still
     * shows it for about this long.
     */
    private static final int MIN_LOADING_MS = 1500;

    /**
     * Opens the screen only for a logged-in user; otherwise it starts login and returns without
     * opening anything. A null location is replaced by LocationManager's cached user location
     * before it goes into the intent, and needClear decides whether the clear-location button may
     * appear.
     */
    public static void newInstance(Context context, @Nullable LatLng location, boolean needClear) {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(context);
            return;
        }
        LatLng currentLocation = location == null ? LocationManager.getCacheUserLocation() : location;
        Intent intent = new Intent(context, MapSearchPeopleActivity.class);
        intent.putExtra(EXTRA_LOCATION, currentLocation);
        intent.putExtra(EXTRA_IS_NEED_CLEAR, needClear);
        context.startActivity(intent);
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        mapView = (MapView) findViewById(R.id.view_map);
        searchLoadingView = findViewById(R.id.view_search_loading);
        satelliteButton = (SatelliteImageButton) findViewById(R.id.ib_satellite);
        rulerText = (TextView) findViewById(R.id.tv_ruler);
        mapSearchText = (TextView) findViewById(R.id.tv_map_search);
        draggingLayout = (DraggingBottomFrameLayout) findViewById(R.id.dragging_layout);
        recyclerView = (RecyclerView) findViewById(2131298610);
        searchLayout = (LinearLayout) findViewById(R.id.layout_search);
        peopleCountText = (TextView) findViewById(R.id.tv_people_count);
        guideLayout = (LinearLayout) findViewById(R.id.layout_guide);
        wrapperLayout = (FrameLayout) findViewById(R.id.layout_wrapper);
        coverView = findViewById(R.id.view_cover);
        clearButton = (ImageButton) findViewById(R.id.ib_clear);
        // Every clickable control, including the clear button looked up just above, shares
        // onViewClicked, which dispatches on the view id.
        findViewById(R.id.ib_clear).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ib_sos).setOnClickListener(this::onViewClicked);
        findViewById(R.id.layout_guide).setOnClickListener(this::onViewClicked);
        findViewById(R.id.layout_search).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_location).setOnClickListener(this::onViewClicked);
        findViewById(com.fenrovio.libvideosdk.R.id.iv_back).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onBackPressed() {
        // The back event is logged here, so onClearLocation and the back icon, which both route
        // through this method, log it too.
        MotorLogManager.track("A_300910249");
        super.onBackPressed();
    }

    @Override
    public void onTokenInvalid() {
        // The dialog exists only after the clear button was tapped, hence the null check; the
        // clear button is then hidden and the user is sent to login.
        if (null != radiusDialog) {
            radiusDialog.dismiss();
        }
        clearButton.setVisibility(View.GONE);
        Utility.startLogin(this);
    }

    @Override
    public void onClearLocation() {
        // Confirms the removal with a toast, then leaves through onBackPressed.
        CenterToast.showToast("已移除位置信息");
        onBackPressed();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Location passed in by newInstance; it is the start point when the fix fails or when the
        // cache is still empty after a fix.
        LatLng parcelableExtra = (LatLng) getIntent().getParcelableExtra(EXTRA_LOCATION);
        // presenter.prepare runs only inside these callbacks, so the map is not populated until
        // the one-shot location request finishes either way; the presenter must already exist when
        // either callback fires.
        LocationManager.getInstance().getLocationOnceUploadWithNearby(new GetLocationListener() {
            @Override
            public void onFailed(int errCode) {
                super.onFailed(errCode);
                // On failure the guide is offered if location permission is missing, and the map
                // starts at the location from the intent.
                presenter.showGuideIfNoPermission();
                presenter.prepare(mapView.getMap(), parcelableExtra);
            }

            @Override
            public void onLocationResult(AMapLocation aMapLocation) {
                // After a successful fix the cached user location is preferred, and the intent
                // location is used only if that cache is still empty.
                LatLng cachedLocation = LocationManager.getCacheUserLocation();
                if (cachedLocation != null) {
                    presenter.prepare(mapView.getMap(), cachedLocation);
                } else {
                    presenter.prepare(mapView.getMap(), parcelableExtra);
                }
            }
        });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The bottom list starts folded; openList expands it later and the dragging listener
        // reports each end position.
        draggingLayout.setChildFold();
    }

    @Override
    public void onPause() {
        // The MapView needs each lifecycle call forwarded to it: pause goes to the map before
        // super, resume after super, and resume also lets the presenter refresh.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        presenter.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, then the spinner animation is cancelled so its end
        // listener does not restart another rotation, and the map view is destroyed last before
        // super.
        presenter.onDestroy();
        searchLoadingView.animate().cancel();
        draggingLayout.onDestroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void getIntentInfo() {
        super.getIntentInfo();
        // Defaults to false; initView uses this value to decide whether the clear button shows, so
        // it has to be read before initView runs.
        this.needClear = getIntent().getBooleanExtra(EXTRA_IS_NEED_CLEAR, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMap(savedInstanceState);
    }

    @Override
    public void initListener() {
        // Expanding the list to the top shows coverView over the map and logs the event; folding
        // it to the bottom hides the cover again.
        draggingLayout.setMoveResultListener(new DraggingBottomFrameLayout.MoveResultListener() {
            @Override
            public void moveToBottom() {
                coverView.setVisibility(View.GONE);
            }

            @Override
            public void moveToTop() {
                MotorLogManager.track("A_30091000931");
                coverView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Created only once; initView also calls this, so a second call keeps the existing
        // presenter.
        if (null == presenter) {
            presenter = new MapSearchPeoplePresenter(this);
        }
    }

    @Override
    public void initView() {
        initPresenter();
        presenter.initRecyclerView(recyclerView);
        satelliteButton.setBackgroundResource(R.drawable.selector_map_search_people_satellite);
        // 游客不可清除
        clearButton.setVisibility((IUserInfoHolder.userInfo.getUid() > 0 && needClear) ? View.VISIBLE : View.GONE);
        // sos入口隐藏
        //noinspection ConstantConditions
        findViewById(R.id.ib_sos).setVisibility(View.GONE);
    }

    @Override
    public View decorRootView(View originRootView) {
        // Binds the state view to wrapperLayout, so empty and loading states cover that area;
        // showEmptyView relies on this binding.
        stateView = StateView.bind(wrapperLayout);
        return originRootView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchBlocked) return true; // 拦截所有触摸事件.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_map_search_people;
    }

    @Override
    public Point getMapSize() {
        return new Point(mapView.getWidth(), mapView.getHeight());
    }

    @Override
    public void hideSearchLoadingView(String tipText) {
        // Elapsed time since the spinner appeared; the absolute value keeps it non-negative if the
        // clock moved backwards.
        long offset = Math.abs(System.currentTimeMillis() - searchStartTime);
        // Within 100 ms of the minimum the spinner hides at once, otherwise it waits out the
        // remainder. Example: a reply after 600 ms posts a hide in 900 ms, while one after 1450 ms
        // hides immediately.
        if (offset > MIN_LOADING_MS - 100) {
            hideLoadingView(tipText);
        } else {
            searchLoadingView.postDelayed(() -> hideLoadingDelayed(tipText), MIN_LOADING_MS - offset);
        }
    }

    private void hideLoadingDelayed(String tipText) {
        hideLoadingView(tipText);
    }

    @Override
    public void openList() {
        draggingLayout.setChildExpend();
    }

    @Override
    public void setSearchEnd() {
        mapSearchText.setText("搜索当前区域");
        searchLayout.setBackgroundResource(R.drawable.dingwei_bg_dianjiu);
        mapSearchText.setTextColor(ContextCompat.getColor(this, R.color.c2679df));
    }

    @Override
    public void setSearchRangeText(int num) {
        // Shows the number of people found outside the current area and switches the button to its
        // highlighted style; setSearchEnd and setSearchingText restore the plain style.
        mapSearchText.setText(String.format("发现外围有%s人，点击搜索一下", num));
        searchLayout.setBackgroundResource(R.drawable.dingwei_bg_landianjiu);
        mapSearchText.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
    }

    @Override
    public void showCurrentTotalCount(int num) {
        // A positive count is appended in brackets, so 3 gives the label followed by (3人); zero or
        // less shows the label alone.
        this.peopleCountText.setText(num > 0 ? String.format("当前附近 (%s人)", num) : "当前附近");
    }

    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ib_clear:
                // Confirming asks the presenter to clear the stored location, cancelling only
                // closes the dialog. The dialog is kept in radiusDialog so onTokenInvalid can
                // dismiss it.
                radiusDialog = new CommonRadiusDialog(MapSearchPeopleActivity.this, "",
                        "清除位置信息并退出，清除信息后，别人将看不见您的位置信息",
                        new CommonRadiusDialog.MyClickListener() {

                            @Override
                            public void onCancel(CommonRadiusDialog dialog) {
                                dialog.cancel();
                            }

                            @Override
                            public void onClick(View view, boolean isChecked) {
                                presenter.clearLocation();
                            }
                        });
                radiusDialog.showDialog();
                // The dialog's checkbox is hidden, leaving only the confirm and cancel choices.
                radiusDialog.setCheckBoxVisibility(View.GONE);
                break;
            case R.id.ib_sos:
                MotorLogManager.track("A_30091000999");
                WebActivityStarter.startSos(this);
                break;
            case R.id.layout_guide:
                // Tapping the guide overlay only hides it; showGuide makes it visible again.
                guideLayout.setVisibility(View.GONE);
                break;
            case R.id.layout_search:
                // Area search and recentring are handled entirely by the presenter.
                presenter.beginSearch();
                break;
            case com.fenrovio.libvideosdk.R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_location:
                presenter.onLocationClick();
                break;
            default:
                break;
        }
    }

    /**
     * Returning true marks the tap as handled, so the map's own marker handling does not run after
     * the presenter's.
     */
    private boolean onMarkerClick(Marker marker) {
        presenter.onMarkClick(marker);
        return true;
    }

    private void hideLoadingView(String tipText) {
        if (null == searchLoadingView) return;
        // A null or empty tip shows no toast; after that the spinner is hidden, its rotation
        // stopped, the presenter told the search animation ended, and touches released.
        if (!TextUtils.isEmpty(tipText)) CenterToast.showToast(tipText);
        searchLoadingView.setVisibility(View.GONE);
        // Cancelling ends the self-restarting rotation chain started by startLoadingRotation.
        searchLoadingView.animate().cancel();
        presenter.searchAnimationEnd();
        this.touchBlocked = false;
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // stateView exists only after decorRootView; if the empty layout has no text_empty view,
        // its default text stays.
        if (null != this.stateView) {
            View emptyLayout = this.stateView.showEmpty();
            // 需要这个拿到指定的emptyView,view真难找
            TextView text = (TextView) emptyLayout.findViewById(R.id.text_empty);
            if (null != text) {
                text.setText("附近没有摩友哦，请换个地方试试");
            }
        }
    }

    @Override
    public void showGuide() {
        findViewById(R.id.tv_people_guide).setVisibility(View.VISIBLE);
        guideLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchLoadingView() {

        // A second call while the spinner is visible is ignored, so the start time is not reset
        // and no second rotation chain begins.
        if (searchLoadingView.getVisibility() == View.VISIBLE) return;
        this.touchBlocked = true;

        this.searchStartTime = System.currentTimeMillis();

        setSearchingText();

        searchLoadingView.setVisibility(View.VISIBLE);
        // Each run starts from -45 degrees, and startLoadingRotation then turns it one full
        // counter-clockwise turn per cycle.
        searchLoadingView.setRotation(-45);
        startLoadingRotation();
    }

    private void startLoadingRotation() {
        // One cycle is a linear -360 degree turn over 2000 ms; every call installs a fresh
        // listener with its own canceled flag.
        searchLoadingView.animate().rotationBy(-360)
                .setDuration(2000)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    private boolean canceled;

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The rotation restarts itself at each end unless it was cancelled,
                        // because a ViewPropertyAnimator has no repeat count.
                        if (canceled) return;
                        MapSearchPeopleActivity.this.startLoadingRotation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // An Animator reports end after cancel, so this flag keeps onAnimationEnd
                        // from starting a new cycle.
                        canceled = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    public void setSearchingText() {
        mapSearchText.setText("正在搜索中...");
        searchLayout.setBackgroundResource(R.drawable.dingwei_bg_dianjiu);
        mapSearchText.setTextColor(ContextCompat.getColor(this, R.color.c2679df));
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate before getMap is used; the map is then set up without
        // the built-in location layer, zoom controls, rotation or tilt.
        mapView.onCreate(savedInstanceState);
        AMap map = mapView.getMap();
        satelliteButton.bindMap(map, "A_30091000775", null);
        MapUtil.setMapStyle(map, this);

        map.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        map.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不触发定位，默认是false

        map.getUiSettings().setZoomControlsEnabled(false);

        //旋转手势
        map.getUiSettings().setRotateGesturesEnabled(false);
        //倾斜手势
        map.getUiSettings().setTiltGesturesEnabled(false);

        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                L.d(TAG, "onCameraChangeFinish == " + cameraPosition.toString());
                // Each finished camera move recomputes the ruler text from the map's scale per
                // pixel and the ruler's width, then passes the same two values and the new
                // position to the presenter.
                rulerText.setText(MapUtil.getMapRuler(map.getScalePerPixel(), rulerText.getWidth()));

                presenter.onMapChangeFinished(cameraPosition, map.getScalePerPixel(), rulerText.getWidth());
            }
        });

        map.setOnMarkerClickListener(this::onMarkerClick);
        // Starts at zoom 12 and caps zoom-in at 14.
        map.moveCamera(CameraUpdateFactory.zoomTo(12f));
        map.setMaxZoomLevel(14);

        map.setOnMapLoadedListener(() -> {
            // The satellite choice is stored in shared preferences under "m_s_l" and reapplied
            // once the map has loaded; when absent or false, the default map type stays.
            boolean satelliteMode = SharePrefrenceUtil.getInstance().read("m_s_l", Boolean.FALSE);
            if (satelliteMode) {
                map.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        });
    }
}
