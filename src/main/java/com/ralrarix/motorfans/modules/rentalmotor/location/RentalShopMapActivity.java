/*
 * Shows rental shops on an AMap map with a draggable bottom list, passing searches, location taps,
 * marker taps, camera moves and list drags to `RentalShopMapPresenter`. The presenter drives the
 * screen back through the `MapAgencyContract.IView` methods. `onCreate` reads a `RentalLocation`
 * from the "data" extra, or builds one from the cached user location, then hands the map and
 * location to the presenter. While a search runs, a looping spinner shows for at least about 1.5
 * s, and all touches are swallowed until it is hidden.
 */
package com.ralrarix.motorfans.modules.rentalmotor.location;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.map.mvp.MapAgencyContract;
import com.ralrarix.motorfans.map.view.DraggingBottomFrameLayout;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.view.SatelliteImageButton;

public class RentalShopMapActivity extends CommonActivity
        implements MapAgencyContract.IView {

    public MapView mapView;
    public View searchLoadingView;
    public SatelliteImageButton satelliteButton;
    public ImageButton sosButton;
    public TextView rulerText;
    public TextView mapSearchText;
    public DraggingBottomFrameLayout draggingLayout;
    public RecyclerView recyclerView;
    public LinearLayout searchLayout;
    public TextView peopleCountText;
    public LinearLayout guideLayout;
    public ImageView guideImage;
    public FrameLayout wrapperLayout;
    public View coverView;
    public ImageButton clearButton;
    private RentalShopMapPresenter presenter;
    /**
     * While true, `dispatchTouchEvent` consumes every event. It is set in `showSearchLoadingView`
     * and cleared only in `hideSearchLoading`.
     */
    private boolean searchLoading;
    /**
     * Wall-clock time when the spinner appeared; `hideSearchLoadingView` uses it to enforce a
     * minimum display time.
     */
    private long searchStartTime;
    
    /**
     * 拿到页面所需的名字
     */
    private String getNearbyTitle(){
        // Needs `presenter` to be non-null, so it may only be called after `initPresenter`.
        return "附近"+presenter.getTypeName();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_map_search_people;
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        mapView = (MapView) findViewById(R.id.view_map);
        searchLoadingView = findViewById(R.id.view_search_loading);
        satelliteButton = (SatelliteImageButton) findViewById(R.id.ib_satellite);
        sosButton = (ImageButton) findViewById(R.id.ib_sos);
        rulerText = (TextView) findViewById(R.id.tv_ruler);
        mapSearchText = (TextView) findViewById(R.id.tv_map_search);
        draggingLayout = (DraggingBottomFrameLayout) findViewById(R.id.dragging_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        searchLayout = (LinearLayout) findViewById(R.id.layout_search);
        peopleCountText = (TextView) findViewById(R.id.tv_people_count);
        guideLayout = (LinearLayout) findViewById(R.id.layout_guide);
        guideImage = (ImageView) findViewById(R.id.iv_guide);
        wrapperLayout = (FrameLayout) findViewById(R.id.layout_wrapper);
        coverView = findViewById(R.id.view_cover);
        clearButton = (ImageButton) findViewById(R.id.ib_clear);

        // Each click delegates straight to the presenter, so the presenter must exist before any
        // click can arrive.
        findViewById(R.id.layout_search).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.beginSearch();
            }
        });
        findViewById(R.id.iv_location).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onLocationClick();
            }
        });
        // Goes through `onBackPressed` so an expanded list folds first instead of closing the
        // screen.
        findViewById(com.fenrovio.libvideosdk.R.id.iv_back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
               onBackPressed();
            }
        });
    }

    @Override
    public View decorRootView(View contentView) {
        // The state view is bound to `wrapperLayout`; `contentView` is returned unchanged.
        stateView = StateView.bind(wrapperLayout);
        return contentView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling `super` keeps taps and map gestures from reaching any
        // child while searching.
        if (searchLoading) return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override public Point getMapSize() {
        // Both sizes are 0 until the map view has been laid out.
        return new Point(mapView.getWidth(), mapView.getHeight());
    }

    @Override public void hideSearchLoadingView(final String popupString) {
        // `Math.abs` keeps a backwards clock jump from giving a negative delay. Example: started
        // 600 ms ago gives a delta of 600, so the hide is posted after 900 ms, about 1500 ms in
        // total. A delta over 1400 hides at once.
        long timeDelta = Math.abs(System.currentTimeMillis() - searchStartTime);
        if (timeDelta > 1400) {
            hideSearchLoading(popupString);
        } else
            searchLoadingView.postDelayed(() -> hideSearchLoadingViewNow(popupString), 1500 - timeDelta);
    }

    /**
     * Runs from the posted `Runnable` on the view's UI thread.
     */
    private void hideSearchLoadingViewNow(final String popupString) {
        hideSearchLoading(popupString);
    }

    @Override public void initData(Bundle savedInstanceState) {
        initMap(savedInstanceState);
    }

    @Override public void initListener() {
        draggingLayout.setMoveResultListener(new DraggingBottomFrameLayout.MoveResultListener() {
            // Folding hides the cover; expanding notifies the presenter and shows the cover over
            // the map.
            @Override public void moveToBottom() {
                coverView.setVisibility(View.GONE);
            }

            @Override public void moveToTop() {
                presenter.onMoveToTop();
                coverView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override public void initPresenter() {
        // Guarded so repeated calls keep one presenter; the constructor argument 2 is passed as
        // is.
        if (presenter == null)
            presenter = new RentalShopMapPresenter(this, 2);
    }

    @Override public void initView() {
        initPresenter();
        // The presenter is created first because both the list setup and the title read it.
        presenter.initRecyclerView(recyclerView);
        peopleCountText.setText(getNearbyTitle());
        clearButton.setVisibility(View.GONE);
        findViewById(R.id.ib_sos).setVisibility(View.GONE);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter gets the first chance; only results it reports as unhandled reach `super`.
        if (!presenter.onActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        // Back first folds an expanded list. Only when folded is the presenter told and the screen
        // closed.
        if (draggingLayout.isExpended()) draggingLayout.setChildFold();
        else {
            presenter.onBackPressed();
            super.onBackPressed();
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a "data" extra, a placeholder location is built from empty strings, 0 and the
        // cached latitude and longitude.
        RentalLocation location = (RentalLocation) getIntent().getSerializableExtra("data");
        if (location == null) {
            LatLng latLng = LocationManager.getCacheUserLocation();
            location=new RentalLocation("","",0,"","",latLng.latitude,latLng.longitude);
        }

        // This runs after `super.onCreate`, relying on `presenter` and `mapView` having been set
        // up by then.
        presenter.prepare(mapView.getMap(), location);
    }

    @Override public void onDestroy() {
        // Cancelling the spinner marks its listener as canceled, so the rotation loop cannot
        // restart. `mapView` is destroyed before `super`.
        presenter.onDestroy();
        searchLoadingView.animate().cancel();
        draggingLayout.onDestroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override public void onFirstVisible() {
        super.onFirstVisible();
        draggingLayout.setChildFold();
    }

    @Override public void onPause() {
        // The `MapView` is paused before `super` and resumed after it, and the presenter resumes
        // last.
        mapView.onPause();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        mapView.onResume();
        presenter.onResume();
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map stores its own state in the same bundle, and `initMap` passes that bundle back
        // to `mapView.onCreate`.
        mapView.onSaveInstanceState(outState);
    }

    @Override public void openList() {
        draggingLayout.setChildExpend();
    }

    private void initMap(Bundle savedInstanceState) {
        // `MapView.onCreate` must come before the map is configured.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();

        satelliteButton.bindMap(aMap, presenter.getSatelliteClick(), null);

        MapUtil.setMapStyle(aMap, this);
        // Turns off the built-in location button, the my-location layer, zoom controls, and rotate
        // and tilt gestures, so the map stays north-up and flat.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override public void onCameraChange(CameraPosition cameraPosition) {

            }

            // After each finished move, the ruler text is computed from metres per pixel and the
            // ruler's width, and the presenter receives the same values.
            @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
                L.d(TAG, "onCameraChangeFinish == " + cameraPosition.toString());
                rulerText.setText(MapUtil.getMapRuler(aMap.getScalePerPixel(),
                                                      rulerText.getWidth()));
                presenter.onMapChangeFinished(cameraPosition,
                                              aMap.getScalePerPixel(),
                                              rulerText.getWidth());
            }
        });

        // Returning true marks the click as handled, so the map's default marker response does not
        // run.
        aMap.setOnMarkerClickListener((marker) -> onMarkerClick(marker));

        // Opens at zoom 12 and caps zooming in at 14.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.setMaxZoomLevel(14f);

        // Once the map has loaded, satellite mode is restored if the stored boolean under "m_s_l"
        // (default false) is true.
        aMap.setOnMapLoadedListener(() -> {
            boolean map_see_light = (boolean) SharePrefrenceUtil.getInstance()
                                                                .read("m_s_l", false);
            if (map_see_light) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        });
    }

    private boolean onMarkerClick(Marker marker) {
        presenter.onMarkClick(marker);
        return true;
    }

    @Override public void setSearchEnd() {
        mapSearchText.setText("搜索当前区域");
        searchLayout.setBackgroundResource(R.drawable.dingwei_bg_dianjiu);
        mapSearchText.setTextColor(ContextCompat.getColor(this, R.color.c2679df));
    }

    @Override public void setSearchRangeText(int total) {
        // `total` is inserted with `%s`, so any int is shown as its decimal text.
        mapSearchText.setText(String.format("发现外围有%s，点击搜索一下", total));
        searchLayout.setBackgroundResource(R.drawable.dingwei_bg_landianjiu);
        mapSearchText.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
    }

    public void setSearchingText() {
        mapSearchText.setText("正在搜索中...");
        searchLayout.setBackgroundResource(R.drawable.dingwei_bg_dianjiu);
        mapSearchText.setTextColor(ContextCompat.getColor(this, R.color.c2679df));
    }

    @Override public void showCurrentTotalCount(int totalCount) {
        // Example: a total of 5 shows "附近" + type name + " (5)"; 0 or less falls back to the plain
        // title.
        peopleCountText.setText(totalCount > 0 ? String.format("附近%1$s (%2$s)",presenter.getTypeName(),totalCount) : getNearbyTitle());
    }

    @Override public void showGuide(@DrawableRes int resId) {
        guideImage.setImageResource(resId);
        guideLayout.setVisibility(View.VISIBLE);
    }

    @Override public void showSearchLoadingView() {
        // An already-visible spinner returns early, so the start time is not reset and no second
        // animation chain is started.
        if (searchLoadingView.getVisibility() == View.VISIBLE) return;

        searchLoading = true;
        searchStartTime = System.currentTimeMillis();
        setSearchingText();
        searchLoadingView.setVisibility(View.VISIBLE);
        // The spinner starts tilted at -45° before rotating.
        searchLoadingView.setRotation(-45);
        startLoadingAnimation();
    }

    /**
     * Each end callback queues another 2000 ms turn of -360°, so the spinner keeps rotating until
     * it is cancelled.
     */
    private void startLoadingAnimation() {
        // Each call installs a fresh listener with its own `canceled` flag. Android calls
        // `onAnimationEnd` after `onAnimationCancel` too, so the flag is what stops the restart.
        searchLoadingView.animate()
                         .rotationBy(-360)
                         .setDuration(2000)
                         .setInterpolator(new LinearInterpolator())
                         .setListener(new Animator.AnimatorListener() {
                             private boolean canceled;

                             @Override public void onAnimationStart(Animator animation) {
                             }

                             @Override public void onAnimationEnd(Animator animation) {
                                 if (canceled) return;
                                 startLoadingAnimation();
                             }

                             @Override public void onAnimationCancel(Animator animation) {
                                 canceled = true;
                             }

                             @Override public void onAnimationRepeat(Animator animation) {
                             }
                         });
    }

    private void hideSearchLoading(final String popupString) {
        // The null check covers calls arriving before the views are looked up.
        if (searchLoadingView == null) return;
        // A toast appears only for a non-empty popup text.
        if (!TextUtils.isEmpty(popupString)) CenterToast.showToast(popupString);
        searchLoadingView.setVisibility(View.GONE);
        // Hiding then cancelling ends the loop. The presenter is notified before touches are
        // re-enabled.
        searchLoadingView.animate().cancel();
        presenter.searchAnimationEnd();
        searchLoading = false;
    }
}
