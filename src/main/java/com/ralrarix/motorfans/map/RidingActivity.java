/*
 * Shows a ride in progress: distance, average and top speed, elapsed time, GPS state, address, and
 * the track drawn on an AMap map. It registers itself as the listener of the RidingMemoryCache
 * singleton, which pushes time, ride figures and pause, go, stop and kill events to it. On
 * creation it restores a running ride's points from LitePal tables before live updates arrive.
 * Later batches are drawn as separate polylines joined at lastLatLng. Each resume queries
 * MediaStore for JPEGs modified since the ride began, to show them and offer the first nine for a
 * publish. Pausing starts a 30-minute countdown that closes the page.
 */
package com.ralrarix.motorfans.map;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CenterToast;
import com.zenderen.base.BaseRecyclerViewAdapter;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.checkable.jobs.MissingMobileCheckJob;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.common.ui.widget.ImageActivity;
import com.ralrarix.motorfans.common.utils.MapUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.edit.QuickPublishActivity;
import com.ralrarix.motorfans.edit.po.MotionPublishData;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.locationservice.LocationData;
import com.ralrarix.motorfans.locationservice.RideData;
import com.ralrarix.motorfans.map.apdater.RidingPhotoAdapter;
import com.ralrarix.motorfans.map.dialog.RideTipDialog;
import com.ralrarix.motorfans.map.vo.GPSState;
import com.ralrarix.motorfans.mine.SingletonPositionShare;
import com.ralrarix.motorfans.modules.account.MissingMobileFacade;
import com.ralrarix.motorfans.modules.global.IConfigsHolder;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.view.SatelliteImageButton;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * 骑行中页面：显示实时轨迹、里程、速度和GPS状态。
 */
public class RidingActivity extends Activity implements View.OnClickListener, RidingMemoryCache.RidingStateListener {
        /**
         * Receives the elapsed-time string pushed by RidingMemoryCache through setTime.
         */
        private TextView chronometerText;
        TextView countTimeText, countTip1Text,
            countTip2Text;
        private final String logTag = "RidingActivity";
        MapView mapView;
        private AMap aMap;
        ImageView gpsIcon ;
        LinearLayout dtImgLayout;
        ImageView locationButton;
        ImageView closeButton, showMapButton ;
    ImageView closeIcon2 ;

        LinearLayout showLayout, tipsLayout;
        LinearLayout ridingLayout;
        ImageView endButton ;
        TextView gpsStatusText1 ;
        TextView gpsStatusText ;
        TextView statusText ;
    ImageView pauseButton ;
    ImageView continueButton;
    ImageView hideButton ;
        /**
         * Last point drawn on the map; a new batch starts from it so segments join. While it is
         * null no track exists yet, so the next update adds the start marker.
         */
        LatLng lastLatLng;
        /**
         * Speed at lastLatLng, used to color the joining point. Live values are getSpeed() * 3.6,
         * while restored values are LocationData.speed as stored.
         */
        double currentSpeed;
        TextView kmText, decimalText , avgSpeedText, maxSpeedText,addressText;
        /**
         * Formats kilometres to two decimals so the whole and fractional parts can go to separate
         * views, e.g. 1234 m gives 1.234, formatted "1.23".
         */
        DecimalFormat df = new DecimalFormat("0.00");
        /**
         * Reused for every draw; its points are cleared before each addPolyline, so each call adds
         * one new polyline rather than redrawing the whole track.
         */
        private PolylineOptions polylineOptions;
        /**
         * Created on the first known position and only moved afterwards; moveToMarker centres on
         * it.
         */
        private Marker directionMarker;
        /**
         * Camera-follow subscription; stopRefresh always leaves it null, so null means no follow
         * is running.
         */
        private Disposable refreshDisposable;
        /**
         * Starts false, so the camera follow only runs after img_map_show is tapped.
         */
        private boolean mapShown ;
    TextView publishText ;
    private RecyclerView photoRecycler;
    private RidingPhotoAdapter photoAdapter;
    /**
     * Guards checkLocalPhotoAndSet so a query still running is not started again.
     */
    private Disposable photoLoadDisposable;
    /**
     * Created by showPauseState; cancelled on resume and in onDestroy.
     */
    CountDownTimer autoStopTimer;

        /**
         * 如果此最小记录距离还没达到，那么直接不保存数据提示用户，不继续记录了
         */
        private final int minRideDistance = 200;
            SatelliteImageButton satelliteButton;
    ImageButton explainButton;
    ImageButton shareToggleButton;
    LinearLayout shareLayout;//骑行配速分享布局
    ImageView zoomOutButton,zoomInButton;
/**
 * Plain launch with no extras; the page rebuilds all of its state from RidingMemoryCache and
 * LitePal.
 */
public     static void startSelf(Context context){
   Intent intent= new Intent(context,RidingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launches with a scale-up animation starting at the view's top-left corner with a 100 x 100
     * size.
     */
    public static void newInstance(Activity activity, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                100, 100);
        ActivityCompat.startActivity(activity, new Intent(activity, RidingActivity.class),
                options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.riding_activity);
        mapView = findViewById(R.id.map);
        // MapView must receive onCreate before getMap is called in ensureMap.
        mapView.onCreate(savedInstanceState);
        initViews();
        countTimeText = findViewById(R.id.count_time);
        countTip1Text = findViewById(R.id.count_tip1);
        countTip2Text = findViewById(R.id.count_tip2);
        countTip1Text.setVisibility(View.GONE);
        countTip2Text.setVisibility(View.GONE);
        // aMap must exist before bindMap below and before restoreRidingState, which clears the map
        // and draws on it.
        ensureMap();
        initPolyline();
        findViewById(R.id.tv_config).setOnClickListener(this::onConfigClick);
        satelliteButton = findViewById(R.id.ib_satellite);
        satelliteButton.bindMap(aMap, "A_30094000773");
        explainButton = findViewById(R.id.ib_explain);
        explainButton.setOnClickListener(this::onExplainClick);
        shareToggleButton = findViewById(R.id.ib_up);
        shareToggleButton.setOnClickListener(this::onFriendSwitchClick);
        // Restores the toggle from the shared position-share switch so it matches the last choice.
        if(SingletonPositionShare.getInstance().getFriendSwitch()){
            shareToggleButton.setSelected(true);
        }
        initPhotoList();
        // Runs last because it uses the views, the map and the polyline set up above, and it
        // registers this activity for callbacks.
        restoreRidingState();
        MotorLogManager.getInstance().updateLog("P_30093");

    }
    private void onConfigClick(View view){
        showHelp();
    }
    private void onExplainClick(View view){
        MotorLogManager.getInstance().updateLog("A_30094000774");
        new RideTipDialog(this, this::showHelp).showDialog();
    }

    private void onFriendSwitchClick(View view){
        // Flips the selection first; the log tag, the stored switch and the toast all read the new
        // state.
        shareToggleButton.setSelected(!shareToggleButton.isSelected());
        MotorLogManager.getInstance().updateLog("A_300940269", new Pair<>("tag",shareToggleButton.isSelected()?"分享":"不分享"));
        SingletonPositionShare.getInstance().setFriendSwitch(shareToggleButton.isSelected());
        CenterToast.showToast(shareToggleButton.isSelected()?"开启位置共享":"关闭位置共享");
    }


    private void initPhotoList() {
        photoRecycler = findViewById(R.id.recycler_photo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRecycler.setLayoutManager(linearLayoutManager);

        photoAdapter = new RidingPhotoAdapter();
        photoRecycler.setAdapter(photoAdapter);
        // A tap opens the full-screen viewer at the tapped position over the whole list.
        photoAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<String>) (view, t, position) -> openPhotoViewer(view,t,position));
    }
    private void openPhotoViewer(View view, String t, int position){
        if (!Check.isListNullOrEmpty(photoAdapter.getData())){
            // The cast assumes the adapter's list is an ArrayList.
            ImageActivity.startSelf(this,view, (ArrayList<String>) photoAdapter.getData(),position);
        }
    }

    public void checkLocalPhotoAndSet(){
        // Skips the query if one is still running. A completed RxJava lambda subscriber reports
        // itself disposed, so a later resume runs a fresh query.
        if (null != photoLoadDisposable && !photoLoadDisposable.isDisposed()) return;

        // The query runs on the io scheduler and results arrive on the main thread. Errors are
        // reported in doOnError; the empty error consumer then keeps RxJava from raising
        // OnErrorNotImplementedException.
        photoLoadDisposable = Observable.fromCallable(() -> queryLocalPhotos())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(RidingActivity::reportError)
                .subscribe(this::setPhotoList, error -> {});
    }

    /**
     * Returns content Uri strings for JPEG images whose DATE_MODIFIED is after the ride start,
     * newest first. DATE_MODIFIED is in seconds, so the start time in milliseconds is divided by
     * 1000, e.g. 90500 ms becomes "90". A null cursor yields an empty list.
     */
    private List queryLocalPhotos() throws Exception{
        List<String> result = new ArrayList<>();

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_MODIFIED },
                MediaStore.Images.ImageColumns.MIME_TYPE + "=? and "+ MediaStore.Images.ImageColumns.DATE_MODIFIED +">?",
                new String[]{"image/jpeg", String.valueOf(RidingMemoryCache.getInstance().getCurrentRidingStartTime()/1000) },
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc ");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns._ID));
                String name = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // Rows without a bucket name are left out of the result.
                if (TextUtils.isEmpty(name)) continue;

                // Builds the item Uri from the row id; the adapter and publish flow get these
                // strings, not file paths.
                Uri uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                result.add(uri.toString());
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Prints the error and sends it to the crash reporter as a caught exception; the stream still
     * ends.
     */
    private static void reportError(Throwable it) throws Exception{
        it.printStackTrace();
        CrashReport.postCatchedException(it);
    }

    public void setPhotoList(List<String> data){
        // An empty result hides the strip and clears stale photos from a previous query.
        if (Check.isListNullOrEmpty(data)){
            photoAdapter.clearAll();
            photoRecycler.setVisibility(View.GONE);
        } else {
            photoRecycler.setVisibility(View.VISIBLE);
            photoAdapter.replaceAll(data);
        }
    }

    private void showHelp(){
        WebActivityStarter.startHelp(this);
    }

    /**
     * 从内存/数据库中找出骑行信息，恢复到UI上来
     */
    private void restoreRidingState() {
        if (RidingMemoryCache.getInstance().isRiding()) {
            // Takes the newest RideData row; isEnd 0 means it is still in progress.
            RideData rideData = LitePal.findLast(RideData.class);
            // showRidingLayout clears all map overlays, so it must run before the start marker and
            // track are drawn.
            showRidingLayout();
            if (rideData != null && rideData.isEnd == 0) {//骑行中
                // Location rows are linked to their ride by rideid holding the ride's startTime as
                // a string.
                List<LocationData> listLocationData = LitePal.where("rideid = ?", String.valueOf(rideData.startTime)).find(LocationData.class);
                if (!Check.isListNullOrEmpty(listLocationData)) {
                    addStartMarker(new LatLng(listLocationData.get(0).lat, listLocationData.get(0).lon));
                    drawLocalTrack(listLocationData);
                    // Seeds lastLatLng and currentSpeed from the final stored point. The next live
                    // batch then joins it, and the start marker is not added twice.
                    lastLatLng = new LatLng(listLocationData.get(listLocationData.size() - 1).lat, listLocationData.get(listLocationData.size() - 1).lon);
                    currentSpeed = listLocationData.get(listLocationData.size() - 1).speed;
                }
            }
            RidingMemoryCache.getInstance().setListener(this);
            // A ride restored while paused shows the pause UI, which starts a fresh 30-minute
            // countdown from zero.
            if (RidingMemoryCache.getInstance().isPause()){
                showPauseState();
            }
        } else {
            RidingMemoryCache.getInstance().setListener(this);
            showRidingLayout();
            RidingMemoryCache.getInstance().bindRiding();
        }
    }

    private void addStartMarker(LatLng latLng) {
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_start)));
    }
    /**
     * Binds the views and routes their clicks to onClick; must run before any method that touches
     * these fields.
     */
    private void initViews(){
        dtImgLayout = findViewById(R.id.linear_dt_img);
        gpsIcon = findViewById(R.id.img_gps);
        closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);
        closeIcon2 = findViewById(R.id.img_close1);
        closeIcon2.setOnClickListener(this);
        showMapButton = findViewById(R.id.img_map_show);
        showMapButton.setOnClickListener(this);
        showLayout = findViewById(R.id.linear_show);
        showLayout.setOnClickListener(this);
        tipsLayout = findViewById(R.id.linear_tips);//提示卡片
        ridingLayout = findViewById(R.id.linear_riding);
        statusText = findViewById(R.id.tv_status);
        continueButton = findViewById(R.id.map_continue1);
        continueButton.setOnClickListener(this);
        gpsStatusText1 = findViewById(R.id.tv_gps_status1);
        gpsStatusText = findViewById(R.id.tv_gps_status);
        kmText = findViewById(R.id.tv_count_km);
        decimalText = findViewById(R.id.tv_count0);
        avgSpeedText = findViewById(R.id.map_avd_speed);
        addressText = findViewById(R.id.tv_location_adress);
        maxSpeedText = findViewById(R.id.map_avd_maxspeed);
        endButton = findViewById(R.id.map_end);
        endButton.setOnClickListener(this);
        publishText = findViewById(R.id.tv_fbdt);
        publishText.setOnClickListener(this);
        hideButton = findViewById(R.id.img_hide);
        hideButton.setOnClickListener(this);
        locationButton = findViewById(R.id.map_location);
        locationButton.setOnClickListener(this);
        zoomOutButton = findViewById(R.id.zoom_low);
        zoomInButton = findViewById(R.id.zoom_high);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        chronometerText = (TextView) findViewById(R.id.myChronometer);
        pauseButton = findViewById(R.id.map_pause);
        pauseButton.setOnClickListener(this);
        shareLayout = findViewById(R.id.riding_share_linear);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.img_close1:
                // Both close buttons go through onBackPressed so the back-press log is recorded
                // too.
                onBackPressed();
                break;
            case R.id.map_continue1://继续按钮
                MotorLogManager.getInstance().updateLog("A_300930265",new Pair<>("tag","继续"));
                RidingMemoryCache.getInstance().continueRiding();
                break;
            case R.id.img_hide://隐藏地图
                MotorLogManager.getInstance().updateLog("A_300940267");
                MotorLogManager.getInstance().updateLog("P_30093");
                // Hiding the map stops the 2-second camera follow; showLayout becomes visible.
                mapShown = false;
                stopRefresh();
                showLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.img_map_show://显示地图
                MotorLogManager.getInstance().updateLog("A_300910250");
                MotorLogManager.getInstance().updateLog("P_30094");
                // Showing the map recentres on the direction marker at once, then every 2 seconds.
                mapShown = true;
                startRefresh();
                showLayout.setVisibility(View.GONE);
                break;
            case R.id.map_end://结束骑行
                MotorLogManager.getInstance().updateLog("A_300930265",new Pair<>("tag","结束"));
                tipsLayout.setVisibility(View.GONE);
                // totalDistance is in metres from the latest onRidingGet and is 0 before any
                // update, so rides under 200 m ask first. "不想骑了" abandons the ride; "继续骑行" only
                // closes the dialog.
                if (totalDistance < minRideDistance) {
                    new CommonDialog(this, null, "本次骑行距离太短，无法保存，继续骑吗？", "不想骑了",
                            "继续骑行", RidingActivity::discardRide, RidingActivity::onKeepRidingClick).showDialog();
                } else {
                    RidingMemoryCache.getInstance().endRiding();
                }
                break;
            case R.id.map_location:
                MotorLogManager.getInstance().updateLog("A_300940268");
                break;
            case R.id.map_pause://暂停按钮
                MotorLogManager.getInstance().updateLog("A_300930264");
                RidingMemoryCache.getInstance().pauseRiding();
                break;
            case R.id.tv_fbdt:
                MotorLogManager.getInstance().updateLog("A_300930266");
                // The publish screen opens only after the login check and then the mobile-number
                // check both pass.
                CheckableJobs.getInstance()
                        .next(new HasLoginCheckJob(this, true))
                        .next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_CONTENT, this))
                        .onAllCheckLegal(() -> publishRide())
                        .start();
                break;
            case R.id.zoom_high:
                L.d("AmapErr", "-- zoom_high-");
                aMap.moveCamera(CameraUpdateFactory.zoomIn());

                break;
            case R.id.zoom_low:
                L.d("AmapErr", "-- zoom_low-");
                aMap.moveCamera(CameraUpdateFactory.zoomOut());
                break;
        }
    }

    /**
     * Drops the current ride from the cache; the page closes when the cache reports the kill or
     * stop.
     */
    private static void discardRide(View view) {
        RidingMemoryCache.getInstance().abandonRiding();
    }

    /**
     * Without photos, publishes with the ride group only. Otherwise the first nine photos go
     * along, which are the newest given the query order; e.g. 12 photos send 9.
     */
    private void publishRide() {
        if (Check.isListNullOrEmpty(photoAdapter.getData())){
            //无图片
            QuickPublishActivity.newMotionPublish(this,new MotionPublishData(IConfigsHolder.sConfigs.getRideGroup()),null);
        } else {
            ArrayList<String> tmpList = new ArrayList<>();
            int i = 0;
            int maxLoop = Math.min(9, photoAdapter.getData().size());

            while (i < maxLoop){
                tmpList.add(photoAdapter.getData().get(i));
                i++;
            }
            QuickPublishActivity.newMotionPublish(this,new MotionPublishData(IConfigsHolder.sConfigs.getRideGroup(),tmpList),null);
        }
    }

    /**
     * Handler for "继续骑行"; the ride simply goes on.
     */
    private static void onKeepRidingClick(View view) {

    }

    @Override
    public void onDestroy() {
        // Cancels a running photo query so its result is not delivered to a destroyed page.
        if (null!=photoLoadDisposable && !photoLoadDisposable.isDisposed()){
            photoLoadDisposable.dispose();
        }

        // Unregisters from the singleton cache so it stops calling back into this destroyed
        // activity.
        RidingMemoryCache.getInstance().removeListener(this);
        stopRefresh();
        mapView.onDestroy();
        // Cancels the pause countdown so it cannot call finish after destruction.
        if (autoStopTimer!=null){
            autoStopTimer.cancel();
        }
        super.onDestroy();
    }
    /**
     * 设置一些amap的属性
     */
    private void setupMap() {
        // Hides the built-in location button, location layer and zoom controls; the page has its
        // own zoom buttons.
        MapUtil.setMapStyle(aMap, this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);// 是否可触发定位并显示定位层
        uiSettings.setZoomControlsEnabled(false);
        // 缩放到一个好位置
        aMap.moveCamera(CameraUpdateFactory.zoomBy(aMap.getMaxZoomLevel()));
        // The satellite choice is applied once the map has loaded.
        aMap.setOnMapLoadedListener(this::applyMapType);
    }

    private void applyMapType(){
        // Satellite mode is read from the "m_s_l" preference and defaults to the normal map.
        boolean mapSatelliteLabel = SharePrefrenceUtil.getInstance().read("m_s_l", false);
        if(mapSatelliteLabel){
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        }
    }

    private void ensureMap(){
        // Fetches and configures the map only once.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
    }

    private void initPolyline(){
        polylineOptions = new PolylineOptions();
        // Gradient mode makes the polyline use the per-point colors set through colorValues.
        polylineOptions.useGradient(true);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Asks the cache to correct its elapsed time after the page has been away.
        RidingMemoryCache.getInstance().correctTime();
        mapView.onResume();
        if (mapShown) {
            startRefresh();
        }
        // Re-runs the photo query so photos taken while away appear.
        checkLocalPhotoAndSet();
    }
    @Override
    protected void onPause() {
        // 取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The camera follow runs only while the page is resumed; onResume restarts it if the map
        // is shown.
        stopRefresh();

        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);// 保存地图当前的状态
    }

    /**
     * Draws one batch as a new polyline, with colors kept parallel to points. When lastLatLng
     * exists it is prepended so the batch joins the previous one, e.g. 3 locations give 4 points
     * and 4 colors. Speeds are multiplied by 3.6 before coloring.
     */
    private void drawTrack(ArrayList<AMapLocation> listMapLocation){
        if (Check.isListNullOrEmpty(listMapLocation)) return;

        polylineOptions.getPoints().clear();
        List<Integer> colors = new ArrayList<>();
        if(lastLatLng != null){
            polylineOptions.add(lastLatLng);
            colors.add(MapUtil.getSpeedColor(this,currentSpeed));
        }
        for(AMapLocation location : listMapLocation){
            polylineOptions.add(new LatLng(location.getLatitude(), location.getLongitude()));
            colors.add(MapUtil.getSpeedColor(this,location.getSpeed() * 3.6));
        }
        polylineOptions.colorValues(colors);
        aMap.addPolyline(polylineOptions);
    }
    /**
     * Draws a whole stored track as one polyline, coloring by the speed saved with each point.
     */
    private void drawLocalTrack(List<LocationData> listMapLocation) {
        if (Check.isListNullOrEmpty(listMapLocation)) return;

        polylineOptions.getPoints().clear();
        List<Integer> colors = new ArrayList<>();
        for (LocationData location : listMapLocation) {
            polylineOptions.add(new LatLng(location.lat, location.lon));
            colors.add(MapUtil.getSpeedColor(this, location.speed));
        }
        polylineOptions.colorValues(colors);
        aMap.addPolyline(polylineOptions);
    }

    @Override
    public void onBackPressed() {
        MotorLogManager.getInstance().updateLog("A_300930262");
        super.onBackPressed();
    }

    /**
     * GPS状态更新，状态变化时同时更新状态文字和图标
     */
    private void updateGpsState(int value) {
        GPSState gpsState = new GPSState(value);

        if (gpsStatusText.getTag() == null || (int) gpsStatusText.getTag() != gpsState.stateIcon) {
            gpsStatusText.setText(gpsState.stateDescription);
            gpsStatusText.setTag(gpsState.stateIcon);
            gpsStatusText1.setText(gpsState.stateDescription);
            Drawable drawable = getResources().getDrawable(gpsState.stateIcon);
            // The drawable needs bounds before setCompoundDrawables, which does not size it.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            gpsStatusText1.setCompoundDrawables(null, null, drawable, null);

            gpsIcon.setBackgroundResource(gpsState.stateIcon);
        }
    }

    /**
     * Switches from the countdown view to the riding view. It also clears every marker and
     * polyline on the map, so drawing must follow it.
     */
    private void showRidingLayout() {
        countTimeText.setVisibility(View.GONE);
        countTip1Text.setVisibility(View.VISIBLE);
        countTip2Text.setVisibility(View.VISIBLE);
        ridingLayout.setVisibility(View.VISIBLE);
        statusText.setText("骑行中");
        aMap.clear(true);
        dtImgLayout.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the paused controls and restarts the auto-close countdown from zero.
     */
    private void showPauseState() {
        avgSpeedText.setText("--");
        statusText.setText("暂停中");
        endButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.INVISIBLE);
        continueButton.setVisibility(View.VISIBLE);
        //暂停后倒计时30分钟关闭页面（第10分钟时短暂显示提示卡片）
        pauseSeconds = 0;
        // Cancels an earlier timer so repeated pauses never leave two countdowns running.
        if (autoStopTimer != null) autoStopTimer.cancel();
        // Runs 1,800,000 ms (30 minutes) with a tick each second; pauseSeconds counts ticks. The
        // tip card shows at tick 600, hides at tick 602 about two seconds later, and the page
        // closes at tick 1800. onFinish closes it too if that tick is missed.
        autoStopTimer = new CountDownTimer(1800000, 1000) {
            public void onTick(long interval) {
                L.d("MAAPDATA",interval + "--------fname-----" + pauseSeconds);
                pauseSeconds++;
                if (pauseSeconds == 10 * 60 ) {
                    tipsLayout.setVisibility(View.VISIBLE);
                }
                if(pauseSeconds == 10 * 60 + 2)
                {
                    tipsLayout.setVisibility(View.GONE);
                }
                if (pauseSeconds == 30 * 60) {
                    RidingActivity.this.finish();
                }
            }

            public void onFinish() {
                RidingActivity.this.finish();
            }
        };

        autoStopTimer.start();
    }
        int pauseSeconds;

    /**
     * Restores the riding controls and stops the pause countdown.
     */
    private void showGoState() {
        tipsLayout.setVisibility(View.GONE);
        endButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);
        statusText.setText("骑行中");
        autoStopTimer.cancel();
    }
    @Override
    public void setTime(String time) {
        chronometerText.setText(time);
    }

    /**
     * Ride distance in metres as last reported by the cache; checked against minRideDistance when
     * ending.
     */
    private float totalDistance;
    @Override
    public void onRidingGet(String avgSpeed, String maxSpeed, ArrayList<AMapLocation> pointList, float totalDistance, String address,int gps) {
        L.d(logTag, "address == " + address);
        this.totalDistance = totalDistance;
        avgSpeedText.setText(avgSpeed);
        maxSpeedText.setText(maxSpeed);
        updateGpsState(gps);

        String[] strDis = df.format(totalDistance / 1000.0).split("\\.");
        kmText.setText(strDis[0]);
        if (strDis.length > 1) {
            decimalText.setText(strDis[1]);
        }
        if (!Check.isListNullOrEmpty(pointList)) {
            AMapLocation location = pointList.get(pointList.size() - 1);
            L.d(logTag, "listMapLocation size = " + pointList.size());
            L.d(logTag, "analysisLocationData location = " + location.toStr(1));
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // With no earlier point, the first point gets the start marker. A single point cannot
            // form a line, so drawing waits for two or more.
            if (lastLatLng == null) {
                addStartMarker(new LatLng(pointList.get(0).getLatitude(), pointList.get(0).getLongitude()));
                if(pointList.size() > 1){
                    drawTrack(pointList);
                }
            } else {
                drawTrack(pointList);
            }
            lastLatLng = latLng;
            // AMap speed is multiplied by 3.6 here, matching drawTrack, before it is used to color
            // the next join.
            currentSpeed = location.getSpeed() * 3.6;
        }

        // The direction marker is added on the first known position and moved afterwards, so only
        // one exists.
        if(lastLatLng != null){
            if (directionMarker == null) {
                directionMarker = aMap.addMarker(new MarkerOptions()
                        .position(lastLatLng)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_direction)));
            } else {
                directionMarker.setPosition(lastLatLng);
            }
        }
        addressText.setText(address);
    }

    @Override
    public void onRidingPause() {
        showPauseState();
    }

    @Override
    public void onRidingGo() {
        showGoState();
    }

    @Override
    public void onRidingStop(long startTime) {
        RidingDetailActivity.startByLocal(this,startTime);
        finish();
    }

    @Override
    public void onRidingKill() {
        finish();
    }

    /**
     * Does nothing until the direction marker exists.
     */
    private void moveToMarker(){
        if (null != directionMarker)
            aMap.moveCamera(CameraUpdateFactory.newLatLng(directionMarker.getPosition()));
    }

    /**
     * Disposes the subscription if still active and always leaves the field null.
     */
    private void stopRefresh(){
        if(null == refreshDisposable) return;

        if(refreshDisposable.isDisposed()){
            refreshDisposable = null;
            return;
        }else {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    /**
     * Stops any previous follow so only one interval runs. It recentres at once, then every 2
     * seconds on the main thread. The interval itself ticks on RxJava's computation scheduler; its
     * errors are ignored.
     */
    private void startRefresh(){
        stopRefresh();
        moveToMarker();
        refreshDisposable = Observable.interval(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver(){

            @Override
            public void onNext(Object o) {
                onRefreshTick((Long) o);
            }

            public void onRefreshTick(Long l){
                moveToMarker();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
