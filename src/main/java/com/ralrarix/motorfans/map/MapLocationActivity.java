/*
 * Map screen that shows one location passed in the intent (id, name, address, latitude, longitude
 * and a flag that picks the marker icon) together with the user's own position. The target marker
 * is added once the map has loaded and opens a custom info window with the name and address.
 * Tapping that window logs an event and opens MapSelectDialog for the target. On start, a single
 * location fix places a "me" marker, and the camera centres on the target whether or not the fix
 * succeeds. The location button fetches a new fix and centres on the user instead.
 */
package com.ralrarix.motorfans.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.log.L;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.burylog.travel.BP_MapLocation;
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.map.dialog.MapSelectDialog;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.util.callback.GetLocationListener;
import com.ralrarix.motorfans.view.SatelliteImageButton;

import osp.leobert.android.magicbox.annotations.KeepSuperState;

@KeepSuperState
@BP_MapLocation
public class MapLocationActivity extends CommonActivity {

    /**
     * Intent extra keys written by newInstance and read back in getIntentInfo.
     */
    private static final String nameExtraKey = "n";
    private static final String addressExtraKey = "a";
    private static final String latitudeExtraKey = "l";
    private static final String longitudeExtraKey = "o";
    private static final String flagExtraKey = "f";
    private static final String indexExtraKey = "i";

    public MapView mapView;
    public SatelliteImageButton satelliteButton;
    public TextView rulerView;

    /**
     * The last "me" marker, kept so refreshCurrentLocation can remove it before adding one at a
     * new position.
     */
    private Marker currentMarker;
    private int agencyId;
    private String agencyName;
    private String agencyAddress;
    private boolean isDistributor;

    private LatLng agencyLocation;
    /**
     * Null until a location fix succeeds; addCurrentMarker and moveCameraToCurrent both rely on
     * it.
     */
    private LatLng currentLocation;

    @Override
    public int setContentViewId() {
        return R.layout.activity_map_location;
    }

    public static void newInstance(Context context, int agencyId, String name, String address, double latitude, double longitude, boolean isDistributor) {
        Intent intent = new Intent(context, MapLocationActivity.class);
        intent.putExtra(indexExtraKey, agencyId);
        intent.putExtra(nameExtraKey, name);
        intent.putExtra(addressExtraKey, address);
        intent.putExtra(latitudeExtraKey, latitude);
        intent.putExtra(longitudeExtraKey, longitude);
        intent.putExtra(flagExtraKey, isDistributor);
        context.startActivity(intent);
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        mapView = findViewById(R.id.map_view);
        satelliteButton = findViewById(R.id.ib_satellite);
        rulerView = findViewById(R.id.tv_ruler);

        findViewById(R.id.iv_location).setOnClickListener(this::onLocationButtonClick);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void getIntentInfo() {
        super.getIntentInfo();
        Intent intent = getIntent();
        // Missing extras fall back to id 0, false for the flag, and 0 for latitude and longitude,
        // which places the target at (0, 0).
        agencyId = intent.getIntExtra(indexExtraKey, 0);
        agencyName = intent.getStringExtra(nameExtraKey);
        agencyAddress = intent.getStringExtra(addressExtraKey);
        isDistributor = intent.getBooleanExtra(flagExtraKey, false);
        agencyLocation = new LatLng(intent.getDoubleExtra(latitudeExtraKey, 0),
                intent.getDoubleExtra(longitudeExtraKey, 0));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupMap(savedInstanceState);
    }

    /**
     * 添加当前位置标记
     */
    private void addCurrentMarker() {
        // With no fix yet, there is nothing to draw.
        if (currentLocation == null) return;
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(currentLocation);
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_dingwei_me));
        // Stored so a later refresh can replace it.
        currentMarker = mapView.getMap().addMarker(markerOption);
    }

    /**
     * 添加目标位置标记
     */
    private void addAgencyMarker() {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(agencyLocation);
        // The name and address shown in the window come from the info window adapter, not from
        // this title.
        markerOption.title("");
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(isDistributor ? R.drawable.jingxiaoshang_dot : R.drawable.fuwudian));
        Marker marker = mapView.getMap().addMarker(markerOption);
        // The window opens right away, so the name and address show without a tap.
        marker.showInfoWindow();
    }

    private void setupMap(Bundle savedInstanceState) {
        // The MapView must get onCreate before getMap is used, and the saved state lets it restore
        // itself.
        mapView.onCreate(savedInstanceState);
        final AMap aMap = mapView.getMap();
        satelliteButton.bindMap(aMap);
        MapUtil.setMapStyle(aMap, this);
        // 设置不显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        // 设置不显示地图缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setInfoWindowAdapter(new AMap.ImageInfoWindowAdapter() {
            // Inflated once and reused. Each call rewrites the two text fields, so the window
            // always shows the current name and address.
            View infoView;

            @Override
            public long getInfoWindowUpdateTime() {
                return 0;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                if (infoView == null) {
                    infoView = LayoutInflater.from(MapLocationActivity.this)
                            .inflate(R.layout.marker_agency_map_location, null);
                }
                ((TextView) infoView.findViewById(R.id.tv_name)).setText(agencyName);
                ((TextView) infoView.findViewById(R.id.tv_address)).setText(agencyAddress);
                return infoView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Returns null; the whole window comes from getInfoWindow.
                return null;
            }
        });
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The tap is logged with the target id. The dialog then gets a SimpleItemClickImpl
                // built with a second event id and the same id pair.
                MotorLogManager.track("A_40071001064", Pair.create("id", String.valueOf(agencyId)));

                new MapSelectDialog(MapLocationActivity.this,
                        agencyName,
                        agencyLocation,
                        new MapSelectDialog.SimpleItemClickImpl(
                                "A_40071001065",
                                Pair.create("id", String.valueOf(agencyId))
                        )).show();
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                L.d(TAG,"onCameraChangeFinish == " + position.toString());
                // The ruler label is recomputed after every camera move from the map's scale per
                // pixel and the ruler's width.
                rulerView.setText(MapUtil.getMapRuler(aMap.getScalePerPixel(),rulerView.getWidth()));
            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Satellite mode is applied when the stored flag is true; a missing entry defaults
                // to false.
                if ((boolean) SharePrefrenceUtil.getInstance().read("m_s_l",false)){
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
                // The target marker is added only here, after the map has loaded.
                addAgencyMarker();
            }
        });
    }

    @Override
    public void initListener() {
        // One fix is taken on start. Success adds the "me" marker; either way the camera centres
        // on the target and keeps the current zoom.
        LocationManager.getInstance().getLocationOnce(new GetLocationListener() {
            @Override
            public void onLocationResult(AMapLocation location) {
                currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                addCurrentMarker();
                moveCameraToAgency();
            }

            @Override
            public void onFailed(int errorCode) {
                moveCameraToAgency();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        // The MapView is destroyed before the base class.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void goBack() {
        onBackPressed();
    }

    void onLocationButtonClick(View v) {
        // Fetches a fresh fix and recentres on the user.
        refreshCurrentLocation();
    }

    void onBackButtonClick(View v) {
        goBack();
    }

    /**
     * 地图移动到目标位置
     */
    private void moveCameraToAgency() {
        // newLatLng changes only the centre; the zoom stays as it is.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(agencyLocation));
    }

    /**
     * 地图移动到当前位置
     */
    private void moveCameraToCurrent() {
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
    }

    /**
     * 更新当前位置
     */
    public void refreshCurrentLocation() {
        LocationManager.getInstance().getLocationOnce(new GetLocationListener() {
            @Override
            public void onLocationResult(AMapLocation location) {
                // On the first fix, the position is recorded and the marker is added.
                if (currentLocation == null) {
                    currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    addCurrentMarker();
                } else {
                    LatLng newLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    // Only a changed position replaces the marker. LatLng.equals compares
                    // coordinates, so an identical fix leaves the old marker in place.
                    if (!currentLocation.equals(newLocation)) {
                        currentLocation = newLocation;
                        if (currentMarker != null) {
                            currentMarker.remove();
                        }
                        addCurrentMarker();
                    }
                }
                // Recentres on the user after every successful fix, changed or not;
                // currentLocation is always set by this point.
                moveCameraToCurrent();
            }

            @Override
            public void onFailed(int errorCode) {

            }
        });
    }
}
