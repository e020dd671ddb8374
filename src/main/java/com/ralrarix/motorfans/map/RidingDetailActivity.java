/*
 * Shows the detail of a finished ride: the route drawn on a map with speed-coloured segments,
 * start, end and top-speed markers, summary figures, speed and height charts, and buttons to
 * share, publish or upload the ride. onCreate reads the intent extras and builds a
 * RidingEndPresent with either the network id or the local id, creates the views and map, then
 * calls presenter.initData. The presenter is handed this activity as its IRidingEndView, and the
 * overridden view methods fill the text, map overlays and charts. Whether the upload text or the
 * publish layout is shown depends on the local id, the owner check and the presenter's ride id,
 * including around screenshots. After a successful upload, the ride's local files and LitePal rows
 * are deleted and an UpRidingEvent is posted.
 */
package com.ralrarix.motorfans.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.zenderen.android.log.L;
import com.zenderen.android.ui.dialog.LoadingProgressDialog;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.BaseActiviy;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.NewLocationEntity;
import com.ralrarix.motorfans.event.UpRidingEvent;
import com.ralrarix.motorfans.locationservice.LocationData;
import com.ralrarix.motorfans.locationservice.RideData;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.storage.RideFileUtil;
import com.ralrarix.motorfans.view.SatelliteImageButton;
import com.ralrarix.motorfans.view.ScrollListenerScrollView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class RidingDetailActivity extends BaseActiviy implements View.OnClickListener,IRidingEndView {
    /**
     * The local id is put and read as a long and the network id as an int. An extra put with the
     * other type reads back as the default 0.
     */
    public final static String KEY_LOCAL_ID="l";
    public final static String KEY_NET_ID ="n";
    private RidingEndPresent presenter;
    LineChartView speedChart;
    LineChartView heightChart;
    ScrollListenerScrollView scrollView;
    MapContainer mapContainer;
    TextView uploadText;
    SatelliteImageButton satelliteButton;
    /**
     * Stays 0 when the screen is opened by network id. The visibility setup in initViews and the
     * file and row deletions in upLoadRidingSuccess key on this value.
     */
    private long localRidingId;
    private View shareLayout;
    private ImageView avatarView;
    private TextView nameText;
    private TextView startTimeText;
    private TextView kmText;
    private TextView avgSpeedText;
    private TextView maxSpeedText;
    private TextView stopTimeText;
    private TextView heightText;
    private TextView maxHeightText;
    private TextView avgSpeedShareText;
    private TextView hundredKmText;
    private TextView timeText;
    private ImageView shareButton;
    private LinearLayout shareDtLayout;
    private ValueShape pointShape = ValueShape.CIRCLE;

    /**
     * Reused for each drawLine call, which clears its points before refilling them.
     */
    private PolylineOptions routeOptions;
    private MapView mapView;
    private AMap aMap;
    protected LoadingProgressDialog mLoadingDialog;
    DecimalFormat distanceFormat;
    DecimalFormat speedFormat;


    {
        // The instance initializer runs before onCreate. Distances, speeds and heights get two
        // decimals, and the 0–100 km/h time gets one decimal.
        distanceFormat=new DecimalFormat("0.00");
        speedFormat=new DecimalFormat("0.0");
    }

    public static void startByNet(Context context,int netId){
        Intent intent=new Intent(context, RidingDetailActivity.class);
        intent.putExtra(KEY_NET_ID,netId);
        context.startActivity(intent);
    }

    public static void startByLocal(Context context,long localId){
        Intent intent=new Intent(context, RidingDetailActivity.class);
        intent.putExtra(KEY_LOCAL_ID,localId);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riding_detail);
        // Only a positive network id selects the network constructor. Anything else, including a
        // missing extra, falls back to the local id, which may itself be 0.
        int netId=getIntent().getIntExtra(KEY_NET_ID,0);
        if (netId>0){
            presenter=new RidingEndPresent(this,netId);
        }else {
            localRidingId=getIntent().getLongExtra(KEY_LOCAL_ID,0);
            presenter=new RidingEndPresent(this,localRidingId);
        }
        // Views and aMap are created before initData, so they already exist when the presenter
        // starts calling back into this view.
        initViews(savedInstanceState);
        presenter.initData();
    }

    @Override public AMap getMap() {
        return aMap;
    }

    @Override public void setRidingData(RidingResultEntity.Data data) {
        kmText.setText(distanceFormat.format(data.sumDistance));
        avgSpeedText.setText(distanceFormat.format(data.avrSpeed));
        avgSpeedShareText.setText(distanceFormat.format(data.avrSpeed));
        // Only the owner of the ride sees the share button. The publish layout is also shown only
        // when traceId is positive. For any other user, the share, publish and upload controls are
        // all hidden.
        if (data.userId==IUserInfoHolder.userInfo.getUid()){
            shareButton.setVisibility(View.VISIBLE);
            if (data.traceId>0){
                shareDtLayout.setVisibility(View.VISIBLE);
            }
        }else {
            shareButton.setVisibility(View.GONE);
            shareDtLayout.setVisibility(View.GONE);
            uploadText.setVisibility(View.GONE);
        }
        timeText.setText(data.sumTime);
        maxSpeedText.setText(distanceFormat.format(data.maxSpeed));
        maxHeightText.setText(distanceFormat.format(data.height));
        heightText.setText(distanceFormat.format(data.height));
        // Values above 20 are reset to 0, and anything below 1 shows "-". For example, 25 becomes
        // 0 and shows "-", while 6.34 shows "6.3".
        double acc=data.accelSpeedTime;
        if (acc>20){
            acc=0;
        }
        hundredKmText.setText(acc<1?"-":speedFormat.format(acc));
        stopTimeText.setText(String.valueOf(data.brakeNums));
        nameText.setText(data.nikename);
        // The pattern contains literal CJK characters between the fields. beginTime is treated as
        // epoch milliseconds.
        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        long start=data.beginTime;
        String dateString=format.format(new Date(start));
        startTimeText.setText(dateString);
        ImageLoader.Factory.with(this).loadImg(avatarView,data.userImg,R.drawable.avatar);
    }

    @Override public void finishActivity() {
        finish();
    }

    /**
     * All the dialog helpers share one lazily created mLoadingDialog. The message and cancel flag
     * are applied only when the dialog is not already showing, so a call made while it is visible
     * changes nothing.
     */
    @Override protected void showLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(this, msg);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.setContent(msg);
            mLoadingDialog.show();
        }
    }

    @Override protected void showNoCancelLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(this, msg);
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.setContent(msg);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.show();
        }
    }

    /**
     * Unlike the message overloads, this one updates the cancel flag even when the dialog is
     * already on screen.
     */
    @Override public void showLoadingDialog(boolean isCanCancel) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(this);
        }
        mLoadingDialog.setCancelable(isCanCancel);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override public void showLoadingDialog(String msg, boolean isCanCancel) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(this, msg);
            mLoadingDialog.setCancelable(isCanCancel);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.setContent(msg);
            mLoadingDialog.setCancelable(isCanCancel);
            mLoadingDialog.show();
        }
    }

    @Override public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void initViews(Bundle savedInstanceState){
        uploadText=findViewById(R.id.tv_upload);
        uploadText.setOnClickListener(this);
        shareLayout=findViewById(R.id.riding_share_linear);
        ImageView closeImg=findViewById(R.id.img_close1);
        closeImg.setOnClickListener(this);
        avatarView=findViewById(R.id.image_photo);
        nameText=findViewById(R.id.tv_name);
        startTimeText=findViewById(R.id.tv_start_time);
        kmText=findViewById(R.id.riding_share_km);
        avgSpeedShareText=findViewById(R.id.tv_share_avspeed);
        avgSpeedText=findViewById(R.id.share_avd_speed);
        heightText=findViewById(R.id.tv_share_hb);
        timeText=findViewById(R.id.share_time);
        maxSpeedText=findViewById(R.id.share_max_speed);
        stopTimeText=findViewById(R.id.share_stop_time);
        maxHeightText=findViewById(R.id.tv_share_maxhb);
        hundredKmText=findViewById(R.id.share_100_km);
        shareButton=findViewById(R.id.img_right);
        shareButton.setOnClickListener(this);
        shareDtLayout=findViewById(R.id.linear_share_dt);
        shareDtLayout.setOnClickListener(this);
        speedChart=findViewById(R.id.chart_speed);
        speedChart.setZoomEnabled(false);
        heightChart=findViewById(R.id.chart_height);
        heightChart.setZoomEnabled(false);
        satelliteButton= findViewById(R.id.ib_satellite);

        mapView=findViewById(R.id.map);
        // The MapView must receive savedInstanceState before getMap is called. Its lifecycle is
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        satelliteButton.bindMap(aMap);
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        routeOptions = new PolylineOptions();
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 定位小按钮
        aMap.getUiSettings().setZoomControlsEnabled(false); // 隐藏缩放按钮

        MapUtil.setMapStyle(aMap, this);

        // Switches to satellite tiles after the map loads, only if the stored preference flag is
        // true. The flag defaults to false.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override public void onMapLoaded() {
                if (SharePrefrenceUtil.getInstance().read("m_s_l",false)){
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
            }
        });

        scrollView=findViewById(R.id.share_scrollview);
        mapContainer=findViewById(R.id.map_container);
        mapContainer.setScrollView(scrollView);

        // A local ride starts with the upload text visible and the publish layout hidden. A
        // network ride starts the other way round.
        if (localRidingId>0){
            uploadText.setVisibility(View.VISIBLE);
            shareDtLayout.setVisibility(View.GONE);
        }else {
            uploadText.setVisibility(View.GONE);
            shareDtLayout.setVisibility(View.VISIBLE);
        }

        // The satellite button hides once the vertical scroll offset t passes 160 dp converted to
        // pixels, and reappears when scrolled back above it.
        final int hideThreshold=Utility.dip2px(160);
        scrollView.setScrollListener(new ScrollListenerScrollView.ScrollListener() {
            @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
                L.d("test","l = "+l+"t = "+t);
                satelliteButton.setVisibility(t>hideThreshold ? View.GONE:View.VISIBLE);
            }
        });

    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override public void onBackPressed() {
        // The warning toast appears whenever the presenter's ride id is below 1. Back navigation
        // still proceeds either way.
        if (presenter.getRideId()<1){
            OrangeToast.showToast("轨迹上传失败，请至“我的骑行记录”查看");
        }
        super.onBackPressed();
    }

    /**
     * Each point gets its own colour from its speed, so with gradient enabled the line shades from
     * point to point. A null or empty list leaves the map unchanged. Every call adds a new
     * polyline, and earlier ones stay on the map.
     */
    @Override public void drawLine(List<NewLocationEntity> list) {
        if (Check.isListNullOrEmpty(list)) {
            return;
        }
        routeOptions.getPoints().clear();
        routeOptions.useGradient(true);
        List<Integer> colors = new ArrayList<>();
        for (NewLocationEntity location : list) {
            routeOptions.add(new LatLng(location.lat, location.lon));
            colors.add(MapUtil.getSpeedColor(this, location.speed));
        }
        routeOptions.colorValues(colors);
        aMap.addPolyline(routeOptions);
    }

    @Override public void setStartAndEnd(LatLng start, LatLng end) {
        // Both markers are centred on their position by the 0.5/0.5 anchor. Their icons are
        // bitmaps rendered from inflated layouts.
        View startView= LayoutInflater.from(this).inflate(R.layout.marker_riding_start,null);
        aMap.addMarker(new MarkerOptions().position(start).anchor(0.5f,0.5f)
                .icon(BitmapDescriptorFactory.fromView(startView)));

        View endView=LayoutInflater.from(this).inflate(R.layout.marker_riding_end,null);
        aMap.addMarker(new MarkerOptions().position(end).anchor(0.5f,0.5f)
                .icon(BitmapDescriptorFactory.fromView(endView)));
    }

    @Override public void setMapVisibleBounds(LatLngBounds bounds) {
        // Fits the bounds with 50 px of padding. The variant below uses 60 px.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    @Override public void setMapVisibleBoundsForMove(LatLngBounds bounds) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60));
    }

    @Override public void setMaxSpeedPoint(LatLng point, double maxSpeed) {
        // The title shows the speed with two decimals followed by km/h. Its info window opens at
        // once, without a tap.
        aMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.point))
                .title(distanceFormat.format(maxSpeed)+"km/h"))
                .showInfoWindow();
    }

    @Override public void drawSpeedChart(List<CoordinateBean> motionlist) {
        drawChart(speedChart,motionlist);
    }

    @Override public void drawHeightChart(List<CoordinateBean> heightList) {
        drawChart(heightChart,heightList);
    }

    /**
     * Builds one filled orange line from the list's x/y pairs cast to float. The base value of
     * negative infinity makes the fill reach the bottom of the chart.
     */
    private void drawChart(LineChartView chart,List<CoordinateBean> list){
        List<Line> lines = new ArrayList<Line>();
        List<PointValue> values = new ArrayList<PointValue>();
        for (int j = 0; j < list.size(); j++) {
            values.add(new PointValue((float) list.get(j).x, (float) list.get(j).y));
        }
        Line line = new Line(values);
        line.setColor(Color.parseColor("#ff8400"));
        line.setShape(pointShape);
        line.setCubic(false);
        line.setFilled(true);
        line.setHasLabels(false);
        line.setStrokeWidth(1);
        line.setHasLabelsOnlyForSelected(false);
        line.setHasLines(true);
        line.setHasPoints(false);
        line.setPointColor(Color.parseColor("#ff8400"));
        lines.add(line);
        LineChartData data = new LineChartData(lines);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        Axis axisX = new Axis();
        Axis axisY = new Axis().setHasLines(true);
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        chart.setLineChartData(data);
        // After the data is set, the maximum viewport fits the data. A copy is pinned to 0 at the
        // bottom with 10 added on top. For example, heights spanning 12–85 give a viewport of
        // 0–95, used as both the maximum and the current view.
        Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top += 10;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }

    @Override public void beforeScreenShot() {
        L.d("test","=====beforeScreenShot");
        // Hides the action controls so the captured image excludes them.
        shareDtLayout.setVisibility(View.GONE);
        uploadText.setVisibility(View.GONE);
    }

    @Override public void afterScreenShot() {
        L.d("test","=====afterScreenShot");
        // Restores the upload text if the ride has no server id yet (below 1), otherwise the
        // publish layout.
        if (presenter.getRideId()<1){
            uploadText.setVisibility(View.VISIBLE);
        }else {
            shareDtLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close1:
                // Routes through onBackPressed so the upload warning also appears when leaving by
                // the close button.
                onBackPressed();
                break;
            case R.id.img_right:
                presenter.shareRide(aMap,shareLayout);
                break;
            case R.id.linear_share_dt:
                presenter.publishRide(aMap,shareLayout);
                break;
            case R.id.tv_upload:
                presenter.uploadRide();
                break;
            default:
                break;
        }
    }

    @Override protected void onDestroy() {
        mapView.onDestroy();
        // The presenter is destroyed and cleared after the map view and before super.onDestroy.
        presenter.destroy();
        presenter=null;
        super.onDestroy();
    }

    @Override public void upLoadRidingSuccess(final int rideId) {
        // Records the server id so that onBackPressed and afterScreenShot treat the ride as
        // uploaded. Then the local photo and zip files for localRidingId are removed.
        presenter.setRideId(rideId);
        File photoFile=new File(RideFileUtil.getPhotoFilePath(localRidingId));
        if (photoFile.exists()) photoFile.delete();
        File zipFile= RideFileUtil.getZipFile(localRidingId);
        if (zipFile.exists()) zipFile.delete();
        // LocationData rows whose rideid equals the local id are deleted asynchronously.
        // UpRidingEvent carries both ids and is posted only after that deletion finishes. RideData
        // rows matched by starttime against the same local id are deleted with no callback.
        LitePal.deleteAllAsync(LocationData.class, "rideid = ?",String.valueOf(localRidingId)).listen(new UpdateOrDeleteCallback() {
            @Override public void onFinish(int rowsAffected) {
                EventBus.getDefault().post(new UpRidingEvent(rideId,localRidingId));
            }
        });
        LitePal.deleteAllAsync(RideData.class, "starttime = ?",String.valueOf(localRidingId)).listen(null);
        uploadText.setVisibility(View.GONE);
        shareDtLayout.setVisibility(View.VISIBLE);
        hideLoadingDialog();
    }

    @Override public void upLoadRidingFailed(String message) {
        // Leaves the upload text visible so the user can try again.
        hideLoadingDialog();
        OrangeToast.showToast(message);
    }

    @Override public void onScreenUploadSuccess(String url) {
        presenter.setResultUrl(url);
    }

    @Override public Activity getBindActivity() {
        return this;
    }
}
