/*
 * Map screen that searches around a point for nearby entries of one type and lists them in a
 * draggable bottom sheet. The activity only binds views and forwards events: camera stops, marker
 * taps, button clicks, sheet moves and lifecycle calls all go to MapAgencyPresenter. The presenter
 * calls back through MapAgencyContract.IView to update the search pill text, the title count, the
 * guide overlay, the list and the search spinner. While the spinner shows, every touch is
 * swallowed, and the spinner stays up for at least about 1.5 s. Callers start the screen through
 * newInstance, which packs the centre point and type into the intent.
 */
package com.ralrarix.motorfans.map;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.map.mvp.MapAgencyContract;
import com.ralrarix.motorfans.map.mvp.MapAgencyPresenter;
import com.ralrarix.motorfans.map.view.DraggingBottomFrameLayout;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.view.SatelliteImageButton;

import osp.leobert.android.tracker.pager.TrackedPager;

@TrackedPager(autoReport = false, ignore = true, pagerPoint = "")
public class MapAgencyActivity extends CommonActivity implements MapAgencyContract.IView {
    /**
     * Intent extra keys written by newInstance and read back in initPresenter and onCreate; both
     * sides must use the same constant.
     */
    private static final String locationExtraKey = "l";
    private static final String typeExtraKey = "t";

    public static Pair<String, String> wtf_goods_id;

    public MapView mapView;
    public View searchLoadingView;
    public SatelliteImageButton satelliteButton;
    public ImageButton sosButton;
    public TextView rulerView;
    public TextView searchTextView;
    public DraggingBottomFrameLayout draggingLayout;
    public RecyclerView recyclerView;
    public LinearLayout searchLayout;
    public TextView peopleCountView;
    public LinearLayout guideLayout;
    public ImageView guideImage;
    public FrameLayout wrapperLayout;
    public View coverView;
    public ImageButton clearButton;

    /**
     * Set from showSearchLoadingView until dismissSearchLoading; while it is true,
     * dispatchTouchEvent drops every touch on the screen.
     */
    private boolean touchBlocked;
    private MapAgencyPresenter presenter;

    /**
     * Shortest time in milliseconds the search spinner stays visible, measured from
     * searchStartTime.
     */
    private final int searchMinDuration = 1500;
    private long searchStartTime;

    @Override
    public int setContentViewId() {
        return R.layout.activity_map_search_people;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter gets the first chance at each result; the base class handles it only when
        // the presenter returns false.
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private String buildSearchTitle() {
        // Title used while no count is known; with a type name X it reads 附近X.
        // showCurrentTotalCount falls back to it when the count is zero or less.
        return "附近" + presenter.getTypeName();
    }


    private void setupMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate before getMap is used, and it gets the saved state so
        // the map can restore itself.
        mapView.onCreate(savedInstanceState);
        // 获取地图对象
        final AMap aMap = mapView.getMap();
        satelliteButton.bindMap(aMap, presenter.getSatelliteClick(), null);
        MapUtil.setMapStyle(aMap, this);
        // 设置不显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        // 设置不显示地图缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 地图不可旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        aMap.getUiSettings().setTiltGesturesEnabled(false);

        // Only the end of a camera move is handled. The ruler label is recomputed from the map's
        // scale per pixel and the ruler's width, and the presenter receives those same two values
        // plus the final position.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                L.d(TAG, "onCameraChangeFinish == " + position.toString());
                rulerView.setText(MapUtil.getMapRuler(aMap.getScalePerPixel(), rulerView.getWidth()));
                presenter.onMapChangeFinished(position, aMap.getScalePerPixel(), rulerView.getWidth());
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                presenter.onMarkClick(marker);
                // Returning true marks the tap as handled, so the map skips its own default marker
                // behaviour and only the presenter reacts.
                return true;
            }
        });

        // The map starts at zoom 12, and zooming in is capped at 14.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.setMaxZoomLevel(14f);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Satellite mode is applied once the map has loaded, when the stored flag under
                // this key is true; it defaults to false, so a missing entry keeps the normal map
                // type.
                if ((boolean) SharePrefrenceUtil.getInstance().read("m_s_l",false)){
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
            }
        });
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        mapView = findViewById(R.id.view_map);
        searchLoadingView = findViewById(R.id.view_search_loading);
        satelliteButton = findViewById(R.id.ib_satellite);
        sosButton = findViewById(R.id.ib_sos);
        rulerView = findViewById(R.id.tv_ruler);
        searchTextView = findViewById(R.id.tv_map_search);
        draggingLayout = findViewById(R.id.dragging_layout);
        recyclerView = findViewById(R.id.recycler_view);
        searchLayout = findViewById(R.id.layout_search);
        peopleCountView = findViewById(R.id.tv_people_count);
        guideLayout = findViewById(R.id.layout_guide);
        guideImage = findViewById(R.id.iv_guide);
        wrapperLayout = findViewById(R.id.layout_wrapper);
        coverView = findViewById(R.id.view_cover);
        clearButton = findViewById(R.id.ib_clear);

        // Each handler routes into onViewClicked, which picks the action by view id. iv_location
        // and iv_back are wired here without being kept as fields.
        findViewById(R.id.ib_sos).setOnClickListener(this::onSosButtonClick);
        findViewById(R.id.layout_guide).setOnClickListener(this::onGuideLayoutClick);
        findViewById(R.id.layout_search).setOnClickListener(this::onSearchLayoutClick);
        findViewById(R.id.iv_location).setOnClickListener(this::onLocationButtonClick);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackButtonClick);
    }

    private void onSosButtonClick(View v) {
        onViewClicked(v);
    }

    private void onGuideLayoutClick(View v) {
        onViewClicked(v);
    }

    private void onSearchLayoutClick(View v) {
        onViewClicked(v);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setupMap(savedInstanceState);
    }

    @Override
    public void initListener() {
        // The sheet's position drives the cover view: expanding shows it and also notifies the
        // presenter, while collapsing hides it.
        draggingLayout.setMoveResultListener(new DraggingBottomFrameLayout.MoveResultListener() {
            @Override
            public void moveToBottom() {
                coverView.setVisibility(View.GONE);
            }

            @Override
            public void moveToTop() {
                presenter.onMoveToTop();
                coverView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initPresenter() {
        // The null check makes repeated calls keep one presenter, since initView also calls this
        // method; without the extra, type 2 is used.
        if (presenter == null) {
            presenter = new MapAgencyPresenter(this, getIntent().getIntExtra(typeExtraKey, 2));
        }
    }

    @Override
    public void initView() {
        // Called here so the presenter exists before initRecyclerView runs, whatever order the
        // base class uses for its init hooks.
        initPresenter();
        presenter.initRecyclerView(recyclerView);
        peopleCountView.setText(buildSearchTitle());
        clearButton.setVisibility(View.GONE);
        findViewById(R.id.ib_sos).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The presenter is told before the default handling closes the screen; the back arrow
        // reaches this same path through onViewClicked.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires mapView and presenter to be set by the time super.onCreate returns. The
        // presenter gets the map and the start point stored by newInstance.
        presenter.prepare(mapView.getMap(), getIntent().getParcelableExtra(locationExtraKey));
    }

    @Override
    public void onDestroy() {
        // Teardown order: the presenter first, then the spinner animation is cancelled so its
        // listener stops re-arming, then the sheet and the map view, and the base class last.
        presenter.onDestroy();
        searchLoadingView.animate().cancel();
        draggingLayout.onDestroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The sheet starts folded the first time the screen becomes visible.
        draggingLayout.setChildFold();
    }

    @Override
    public void onPause() {
        // The MapView follows the activity's lifecycle: it is paused before super.onPause, resumed
        // after super.onResume, and the presenter is resumed last.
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

    private void onLocationButtonClick(View v) {
        onViewClicked(v);
    }

    private void onBackButtonClick(View v) {
        onViewClicked(v);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_sos:
                presenter.sosClick();
                break;
            case R.id.layout_search:
                presenter.beginSearch();
                break;
            case R.id.layout_guide:
                guideLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_location:
                presenter.onLocationClick();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void openList() {
        draggingLayout.setChildExpend();
    }

    @Override
    public void setSearchEnd() {
        // setSearchEnd and setSearchingText share the same background and text colour and differ
        // only in their text. setSearchRangeText swaps both and puts the count into its prompt.
        searchTextView.setText("搜索当前区域");
        searchLayout.setBackgroundResource(R.drawable.dingwei_bg_dianjiu);
        searchTextView.setTextColor(ContextCompat.getColor(this, R.color.c2679df));
    }

    @Override
    public void setSearchRangeText(int outPeopleCount) {
        searchTextView.setText(String.format("发现外围有%s，点击搜索一下", outPeopleCount));
        searchLayout.setBackgroundResource(R.drawable.dingwei_bg_landianjiu);
        searchTextView.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
    }

    public void setSearchingText() {
        searchTextView.setText("正在搜索中...");
        searchLayout.setBackgroundResource(R.drawable.dingwei_bg_dianjiu);
        searchTextView.setTextColor(ContextCompat.getColor(this, R.color.c2679df));
    }

    @Override
    public void showCurrentTotalCount(int count) {
        if (count > 0) {
            // The type name is shown with the count in brackets, so a count of 5 gives 附近X (5);
            // zero or negative falls back to the plain title.
            peopleCountView.setText(String.format("附近%1$s (%2$s)", presenter.getTypeName(), count));
        } else {
            peopleCountView.setText(buildSearchTitle());
        }
    }

    @Override
    public void showGuide(@DrawableRes int guideImgRes) {
        guideImage.setImageResource(guideImgRes);
        guideLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Point getMapSize() {
        // Pixel size of the map view; both values are 0 until the view has been laid out.
        return new Point(mapView.getWidth(), mapView.getHeight());
    }

    @Override
    public void showSearchLoadingView() {
        // If the spinner is already visible this returns, so a repeat call neither resets the
        // start time nor starts a second rotation loop.
        if (searchLoadingView.getVisibility() == View.VISIBLE) return;
        touchBlocked = true;
        searchStartTime = System.currentTimeMillis();
        setSearchingText();
        searchLoadingView.setVisibility(View.VISIBLE);
        // Each showing restarts the spin from -45°.
        searchLoadingView.setRotation(-45);
        startRotationAnimation();
    }

    @Override
    public void hideSearchLoadingView(final String successTip) {
        // Time elapsed since the spinner appeared; abs keeps it non-negative if the wall clock
        // moved back. If the spinner was never shown, searchStartTime is 0, the value is large,
        // and the spinner is dismissed at once.
        long actual = Math.abs(System.currentTimeMillis() - searchStartTime);
        // This allows a 100 ms tolerance: past 1400 ms the spinner is dismissed now, otherwise the
        // rest of the 1500 ms is waited out. For example, a result after 600 ms posts the
        // dismissal 900 ms later, while one after 1450 ms dismisses at once.
        if (actual > searchMinDuration - 100) {
            dismissSearchLoading(successTip);
        } else {
            searchLoadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissSearchLoading(successTip);
                }
            }, searchMinDuration - actual);
        }
    }

    private void dismissSearchLoading(String successTip) {
        // Returns without action when the view field is unset, which also covers the posted
        // Runnable.
        if (searchLoadingView == null) return;
        // A toast appears only for a non-empty tip, so passing null or an empty string ends the
        // search silently.
        if (!TextUtils.isEmpty(successTip)) {
            CenterToast.showToast(successTip);
        }
        searchLoadingView.setVisibility(View.GONE);
        // Cancelling fires the listener's onAnimationCancel, which sets its flag and ends the
        // rotation loop. The presenter is then told, and touches are let through again.
        searchLoadingView.animate().cancel();
        presenter.searchAnimationEnd();
        touchBlocked = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true consumes the event without passing it to any view, so the whole window
        // ignores touches during a search.
        if (touchBlocked) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public View decorRootView(View rootView) {
        // Binds the base class's stateView to the wrapper layout; the root view is returned
        // unchanged.
        stateView = StateView.bind(wrapperLayout);
        return rootView;
    }

    /**
     * Each pass turns -360° over 2 s at constant speed and re-arms itself from onAnimationEnd
     * unless it was cancelled, starting from the -45° set when shown.
     */
    private void startRotationAnimation() {
        searchLoadingView.animate()
                .rotationBy(-360)
                .setDuration(2000)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    // The flag belongs to this pass's listener. Each re-armed pass creates a new
                    // listener, so only the cancelled pass stops.
                    private boolean canceled;

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // An Animator also calls onAnimationEnd after onAnimationCancel, so
                        // without this check a cancelled spin would start again.
                        if (canceled) return;
                        startRotationAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        canceled = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }


    public static void newInstance(Context context, @Nullable LatLng location, @MapConst.LocusType int type) {
        // -1 means no extra intent flags.
        newInstance(context, location, type, -1);
    }

    public static void newInstance(Context context, @Nullable LatLng location, @MapConst.LocusType int type, int flags) {

        if (null == location) {
            // When no point is given, the cached user location is used; this is what onCreate
            // later hands to the presenter.
            location = LocationManager.getCacheUserLocation();
        }

        Intent intent = new Intent(context, MapAgencyActivity.class);
        intent.putExtra(locationExtraKey, location);
        intent.putExtra(typeExtraKey, type);
        // -1 is the no-flags value, so flags are only added when a caller passes real ones.
        if (flags != -1) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

}
