/*
 * Turns a finished ride into map and chart output for the ride-end screen, then makes screenshots
 * for upload, sharing and publishing. A ride comes from the server when rideId is positive, or
 * from the local LitePal database when only startTime is set. Server points arrive in pages from
 * the API or in one CSV that is downloaded and unzipped from OSS, and local points arrive in pages
 * of 5000 rows. Each batch goes through collectCoordinates, which updates the shared start, end,
 * bounds and max-speed state and adds chart points. Those points are compressed with Douglas and
 * appended to the shared lists, and drawResultOnMap runs once the points run out. initData must
 * run first, and uploadRide depends on rideData, which only the local path sets.
 */
package com.ralrarix.motorfans.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.util.OrangeToast;
import com.zenderen.android.util.RxDisposableHelper;
import com.ralrarix.motorfans.api.carport.CarportApi;
import com.ralrarix.motorfans.common.presentation.BasePresenter;
import com.ralrarix.motorfans.common.presentation.view.IBaseInteractView;
import com.ralrarix.motorfans.common.ui.selectimg.FileUtils;
import com.ralrarix.motorfans.common.ui.selectimg.TimeUtils;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.edit.QuickPublishActivity;
import com.ralrarix.motorfans.edit.po.RidePublishData;
import com.ralrarix.motorfans.entity.NewLocationEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.locationservice.LocationData;
import com.ralrarix.motorfans.locationservice.RideData;
import com.ralrarix.motorfans.locationservice.UpRideDataPresent;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.OssClient;
import com.ralrarix.motorfans.util.OssDownloadListener;
import com.ralrarix.motorfans.util.storage.StoragePathManager;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * 行程记录的Data可能RideData也可能是RidingResultEntity.Data，唯一区分就是RideData需要存入本地数据库
 */
public class RidingEndPresent implements BasePresenter {
    /**
     * Screen callbacks; destroy sets this to null, after which collectCoordinates returns without
     * doing anything.
     */
    private IRidingEndView view;
    /**
     * Collects the Disposable of each Rx chain started here so that destroy can dispose them
     * together.
     */
    private RxDisposableHelper disposableHelper = new RxDisposableHelper();
    /**
     * A positive value selects the server path in initData and in the page chaining; it is also
     * part of the screenshot file names and is passed to the share and publish screens.
     */
    private int rideId;
    /**
     * Key for the local RideData lookup, used only when rideId is not positive.
     */
    private long startTime;
    /**
     * Summary shown on screen; its beginTime is the zero of the chart time axis and the rideid key
     * for local points, so it must be set before any points are collected.
     */
    private RidingResultEntity.Data resultData;
    /**
     * Only queryRideData assigns this, so it stays null on the server path.
     */
    private RideData rideData;
    // 记录起点
    private LatLng startPoint;

    /**
     * Overwritten with the last entity of every batch, so after the final page it holds the last
     * point of the track.
     */
    private LatLng endPoint;

    /**
     * Position of the fastest sample across all batches; it stays null when no speed exceeds 0,
     * and then no marker is drawn.
     */
    private LatLng maxSpeedPoint;

    /**
     * Running maximum used with maxSpeedPoint; init resets it to 0, and the strict greater-than
     * comparison keeps the first of equal maxima.
     */
    private double maxSpeed;

    /**
     * Compressed speed chart points from all batches, appended in page order.
     */
    private List<CoordinateBean> speedCoordinates;

    /**
     * Compressed height chart points, kept in step with speedCoordinates.
     */
    private List<CoordinateBean> heightCoordinates;

    /**
     * Includes every raw point, not only the compressed ones, so the camera fits the whole track.
     */
    private LatLngBounds.Builder boundsBuilder;
    private String snapshotImagePath; //截屏图片（竖直长图）

    /**
     * Empty or null means no share image yet, and shareRideImage then generates one; destroy
     * deletes this file.
     */
    private String sharePicPath; //分享图片

    /**
     * Both public constructors chain here; it sets nothing.
     */
    private RidingEndPresent() {

    }

    /**
     * Server ride: startTime stays 0, so initData takes the remote branch.
     */
    RidingEndPresent(IRidingEndView view, int rideId) {
        this();
        this.view = view;
        this.rideId = rideId;
    }

    /**
     * Local ride: rideId stays 0, so initData takes the database branch.
     */
    RidingEndPresent(IRidingEndView view, long startTime) {
        this();
        this.view = view;
        this.startTime = startTime;
    }

    /**
     * Common exit for every fatal load error: toast the message and close the screen.
     */
    private void showErrorAndFinish(String errorStr) {
        OrangeToast.showToast(errorStr);
        view.finishActivity();
    }

    /**
     * Resets the chart lists, maxSpeed and the bounds builder; startPoint, endPoint and
     * maxSpeedPoint are not touched here.
     */
    private void init() {
        speedCoordinates = new ArrayList<>();
        heightCoordinates = new ArrayList<>();
        maxSpeed = 0;
        boundsBuilder = LatLngBounds.builder();
    }

    /**
     * Entry point. rideId is checked first, so a presenter with both values set loads from the
     * server.
     */
    public void initData() {
        if (rideId > 0) {
            init();
            loadRidingDetail();
        } else if (startTime > 0) {
            init();
            loadLocalRide();
        } else {
            showErrorAndFinish("抱歉，无效的骑行ID！");
        }
    }

    private void loadRidingDetail() {
        // Fetches the ride summary; the dialog stays open until drawing finishes or an error
        // closes the screen.
        view.showLoadingDialog(false);
        Disposable r = CarportApi.Factory.getApi().getRidingDetail(rideId, rideId).compose(RxSchedulers.applyFlowableIo()).subscribeWith(new CommonRetrofitSubscriber() {
            @Override
            public void onSuccess(Object data) {
                handleDetail((RidingResultEntity.Data) data);
            }

            private void handleDetail(RidingResultEntity.Data data) {
                if (data == null) {
                    showErrorAndFinish("服务器数据出错！");
                } else {
                    resultData = data;
                    view.setRidingData(resultData);
                    // Without an OSS file the points are paged from the API starting at page 1;
                    // otherwise the whole track comes from the downloaded CSV.
                    if (TextUtils.isEmpty(resultData.ossUrl)) {
                        loadRidingPoints(1);
                    } else {
                        RidingEndPresent.this.downloadRidingData(resultData.ossUrl);
                    }
                }
            }

            @Override
            public void onFailure(RetrofitException e) {
                showErrorAndFinish(e.msg);
            }
        });
        disposableHelper.addDisposable(r);
    }

    private void loadRidingPoints(final int page) {
        // A non-empty page is collected and compressed, and compressHeightThenNext then asks for
        // page + 1; the first empty page ends the chain.
        Disposable r = CarportApi.Factory.getApi().getRidingPoint(rideId, page).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        parsePoints((List<NewLocationEntity>) data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        showErrorAndFinish(e.msg);
                    }

                    private void parsePoints(List<NewLocationEntity> points) {
                        try {
                            // An empty page means no more points; if the first page was already
                            // empty no start point exists, so the screen closes.
                            if (Check.isListNullOrEmpty(points)) {
                                if (startPoint == null) {
                                    showErrorAndFinish("没有获取到轨迹");
                                    return;
                                }
                                drawResultOnMap();
                                view.hideLoadingDialog();
                                // The shared chart lists are emptied after being handed to the
                                // view; the CSV and local paths keep them.
                                clearCoordinates();
                            } else {
                                // These locals shadow the fields and hold only this page until
                                // compression appends them to the fields.
                                List<CoordinateBean> speedCoordinates = new ArrayList<>();
                                List<CoordinateBean> heightCoordinates = new ArrayList<>();
                                RidingEndPresent.this.collectCoordinates(points, speedCoordinates, heightCoordinates);

                                compressSpeedThenHeight(speedCoordinates, heightCoordinates, page);
                            }
                        } catch (Exception e) {
                            // Any exception here, including a failed cast of the response, is
                            // reported to Bugly and closes the screen.
                            CrashReport.postCatchedException(e);
                            showErrorAndFinish("解析服务器数据出错！");
                        }
                    }
                });
        disposableHelper.addDisposable(r);
    }

    private String getFileBaseName() {
        // Shared base name of the CSV and zip, for example user 12 and trace 345 give "12_345".
        return resultData.userId + "_" + resultData.traceId;
    }

    private File getCsvFile() {
        // parseLocalRideFile needs this file to exist, so the unzipped archive has to produce a
        // CSV under this exact name.
        return StoragePathManager.getInstance().getRideFile(getFileBaseName() + ".CSV");
    }

    private File getZipFile() {
        return StoragePathManager.getInstance().getRideFile(getFileBaseName() + ".zip");
    }

    /**
     * Synchronous counterpart of compressSpeedThenHeight, used by parseCsvFile on the io thread;
     * whatever startCompress leaves in each list is appended to the fields.
     */
    private void compressAndAppend(List<NewLocationEntity> locationEntities) {
        List<CoordinateBean> speedCoordinates = new ArrayList<>();
        List<CoordinateBean> heightCoordinates = new ArrayList<>();
        RidingEndPresent.this.collectCoordinates(locationEntities, speedCoordinates, heightCoordinates);

        //压缩速度
        new Douglas(speedCoordinates).startCompress();
        this.speedCoordinates.addAll(speedCoordinates);

        //压缩海拔
        new Douglas(heightCoordinates).startCompress();
        this.heightCoordinates.addAll(heightCoordinates);
    }

    private void parseLocalRideFile() {
        // Without the CSV there is nothing to parse, so the screen closes at once.
        File f = getCsvFile();
        if (f == null || !f.exists()) {
            showErrorAndFinish("定位资源获取异常！");
            return;
        }
        // The file is parsed on the io thread and the result flag is handled on the main thread.
        Disposable d = Observable.fromCallable(()->parseCsvFile(f))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(e->handleCacheError(e))
                .subscribe(flag->onCacheParsed(flag));

        if (disposableHelper != null) disposableHelper.addDisposable(d);
    }

    // 将导入的resource读缓存文件出来
    private Integer parseCsvFile(File file){
        // Streams the CSV line by line and sends every 5000 data lines through compressAndAppend,
        // so the whole file is never held as entities at once; for example 12,345 data lines give
        // batches of 5000, 5000 and 2345. Returns 0 on success and -1 on any exception, and
        // batches appended before the failure stay in the shared lists.
        BufferedReader reader = null;
        FileReader fileReader = null;
        try {
            String readLine = null;
            fileReader = new FileReader(file);
            reader = new BufferedReader(fileReader);
            List<NewLocationEntity> locationEntities = new ArrayList<>();

            int counter = 0, size = 1000 * 5;
            while ((readLine = reader.readLine()) != null) {
                if (readLine.contains("lon")) continue; // 第一行不一定就是字段属性
                NewLocationEntity l = new NewLocationEntity(readLine);
                locationEntities.add(l);
                counter++;
                // Flush point: the batch is compressed and appended, then the list is reused for
                // the next 5000 lines.
                if (counter >= size) {
                    counter = 0;
                    compressAndAppend(locationEntities);
                    locationEntities.clear();
                }
            }
            // Sends the final partial batch, which is smaller than 5000 lines.
            if (locationEntities.size() > 0) {
                compressAndAppend(locationEntities);
            }
            // These closes cover only the success path; the catch block closes the readers on
            // failure.
            reader.close();
            fileReader.close();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (reader != null) reader.close();
                if (fileReader != null) fileReader.close();
            } catch (Exception ignored) {
            }
            return -1;
        }
    }

    /**
     * Reports failures that escape parseCsvFile's own catch and closes the screen.
     */
    private void handleCacheError(Throwable t) throws Exception{
            t.printStackTrace();
            CrashReport.postCatchedException(t);
            showErrorAndFinish("处理本地缓存异常！");
    }

    private void onCacheParsed(Integer flag) throws Exception{
        // 0 means parsing finished; startPoint stays null when the file had no data lines.
        if (flag == 0) {
            if (startPoint == null) {
                showErrorAndFinish("没有获取到轨迹");
                return;
            }
            view.hideLoadingDialog();
            drawResultOnMap();
        } else {
            showErrorAndFinish("解析缓存数据异常！");
        }

    }


    /**
     * 下载OSS数据缓存到本地并且解压
     */
    private void downloadRidingData(String url1) {
        // Reuses an already unzipped CSV when present; otherwise downloads the zip, unzips it,
        // deletes the zip and parses the result.
        File f = getCsvFile();
        // A null file means the storage path could not be built, so nothing can be cached.
        if (f == null) {
            //骑行记录路径应该正常生成，不然直接报错
            showErrorAndFinish("本地存储异常！");
            return;
        }

        if (f.exists()) {
            //解析本地缓存文件
            parseLocalRideFile();
        } else {
            //获取本地zip文件
            f = getZipFile();
            if (f == null) {
                //骑行记录路径应该正常生成，不然直接报错
                showErrorAndFinish("本地存储路径异常！");
                return;
            }
            Disposable d = new OssClient().asyncDownloadRidingData(url1, f, new OssDownloadListener() {
                @Override
                public void onFailure(String errorMsg) {
                    showErrorAndFinish(errorMsg);
                }

                @Override
                public void onSuccess(File file) {
                    // The zip is deleted only after a successful unzip, and the CSV it produced is
                    // parsed next.
                    boolean isDecompressSucc = FileUtils.decompressionRideZip(file);
                    if (isDecompressSucc) {
                        file.delete();
                        parseLocalRideFile();
                    } else {
                        //解压失败
                        showErrorAndFinish("解压定位资源失败");
                    }
                }
            });
            if (disposableHelper != null) disposableHelper.addDisposable(d);
        }
    }

    /**
     * Builds the summary from a local record and writes the computed average speed back to the
     * database row; it runs on the io thread from queryRideData.
     */
    private RidingResultEntity.Data buildResultData(RideData data) {
        RidingResultEntity.Data tmp = new RidingResultEntity.Data();
        //抽离出显示UI必须的字段
        tmp.accelSpeedTime = data.accelerateTime;
        // continueTime is divided by 1000 and pauseTime is subtracted as is, for example 3,600,000
        // and 600 give 3000 seconds.
        int continueSec = (int) (data.continueTime / 1000 - data.pauseTime);
        // For example 30,000 m over 3000 s gives 30000 × 3.6 / 3000 = 36 km/h; a continueSec of 0
        // gives Infinity or NaN rather than an exception.
        tmp.avrSpeed = data.distance * 3.6 / continueSec;
        data.averageSpeed = tmp.avrSpeed;
        data.updateAsync(data.getLitePalId());

        tmp.brakeNums = data.brakeCount;
        tmp.height = data.maxHeight;
        tmp.maxAngle = 0; //默认为0
        tmp.maxSpeed = data.maxSpeed;
        // Metres to kilometres, so 30,000 becomes 30.0.
        tmp.sumDistance = data.distance / 1000.0;
        tmp.sumTime = TimeUtils.secToTime(continueSec);
        tmp.beginTime = data.startTime;

        // The user fields come from the holder of the signed-in user, not from the ride record.
        tmp.userId = IUserInfoHolder.userInfo.getUid();
        tmp.nikename = IUserInfoHolder.userInfo.getUsername();
        tmp.userImg = IUserInfoHolder.userInfo.getAvatar();
        return tmp;
    }

    /**
     * 加载本地骑行记录
     */
    private void loadLocalRide() {
        // Reads the ride record on the io thread and shows it on the main thread; any thrown error
        // goes to handleLocalReadError.
        view.showLoadingDialog(false);
        Disposable d = Observable.fromCallable(() -> queryRideData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> showLocalRide(data), (t) -> handleLocalReadError(t));

        if (disposableHelper != null) disposableHelper.addDisposable(d);
    }

    private RidingResultEntity.Data queryRideData() throws  Exception{
        // Only the first row matching startTime is used.
        List<RideData> list = LitePal.where("starttime = ?", String.valueOf(startTime)).find(RideData.class);
        if (Check.isListNullOrEmpty(list)) {
            RidingResultEntity.Data tmp = new RidingResultEntity.Data();
            // RxJava 2 fromCallable cannot emit null, so an empty result is signalled with this
            // sentinel value, which showLocalRide checks.
            tmp.userId = -100; //自定义一个错误码，代表数据库没数据
            return tmp;
        } else {
            // Assigned on the io thread; uploadRide later relies on it.
            rideData = list.get(0);
            return buildResultData(rideData);
        }
    }

    private void handleLocalReadError(Throwable t) throws Exception{
        t.printStackTrace();
        CrashReport.postCatchedException(t);
        showErrorAndFinish("抱歉，读取本地数据出错！");
    }

    private void showLocalRide(RidingResultEntity.Data data) throws Exception{
        // 读取本地数据库没有数据时报错
        if(data.userId == -100){
            showErrorAndFinish("抱歉，读取本地数据出错！");
        } else {
            resultData = data;
            view.setRidingData(resultData);
            loadLocalPoints(1);
        }
    }

    /**
     * 读取本地打点数据
     */
    private void loadLocalPoints(final int page) {
        // Loads one page of points in the background; onPointsLoaded either continues the chain or
        // draws the result.
        Disposable d = Observable.fromCallable(()-> queryLocationPage(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> onPointsLoaded(page, list), (t) -> handlePointReadError(t));

        if (disposableHelper!=null) disposableHelper.addDisposable(d);
    }

    // 从SQL把轨迹数据整页读出来
    private List queryLocationPage(int page) throws Exception{
        // Pages hold 5000 rows at offset (page - 1) × 5000, so page 3 reads rows 10,000 to 14,999.
        // The key is resultData.beginTime, which buildResultData copied from the record's
        // startTime.
        List<NewLocationEntity> locationEntityList = new ArrayList<>();

        List<LocationData> list;
        // Page 1 omits the offset, which reads the same rows as offset 0.
        if (page == 1) {
            //查询第一页
            list = LitePal.select().where("rideid = ?", String.valueOf(resultData.beginTime)).limit(5000).find(LocationData.class);
        } else {
            int offset = (page - 1) * 5000;
            list = LitePal.select().where("rideid = ?", String.valueOf(resultData.beginTime)).limit(5000).offset(offset).find(LocationData.class);
        }
        if (list != null) {
            for (LocationData l : list) {
                locationEntityList.add(new NewLocationEntity(l));
            }
        }
        return locationEntityList;
    }

    private void handlePointReadError(Throwable t) throws Exception{
            t.printStackTrace();
            CrashReport.postCatchedException(t);
            showErrorAndFinish("抱歉，读取本地打点数据出错！");
    }

    /**
     * Mirrors parsePoints on the server path: an empty page ends the chain and draws the result, a
     * non-empty one is collected and compressed before the next page is read.
     */
    private void onPointsLoaded(int page, List list) throws Exception{
        if (Check.isListNullOrEmpty(list)) {
            if (startPoint == null) {
                showErrorAndFinish("没有获取到轨迹");
                return;
            }
            view.hideLoadingDialog();
            drawResultOnMap();
        } else {
            List<CoordinateBean> speedCoordinates = new ArrayList<>();
            List<CoordinateBean> heightCoordinates = new ArrayList<>();
            collectCoordinates(list, speedCoordinates, heightCoordinates);
            compressSpeedThenHeight(speedCoordinates, heightCoordinates, page);
        }
    }


    private void collectCoordinates(List<NewLocationEntity> entities, List<CoordinateBean> speedCoordinates, List<CoordinateBean> heightCoordinates) {
        // Returns without collecting after destroy. The caller must pass a non-empty list, because
        // get(0) and get(size - 1) are read below.
        if ( view == null) return;
        // Only the first batch sets the start point; later batches keep it.
        if (startPoint == null) {
            startPoint = new LatLng(entities.get(0).lat,
                    entities.get(0).lon);
        }
        endPoint = new LatLng(entities.get(entities.size() - 1).lat,
                entities.get(entities.size() - 1).lon);

        // 绘制折线轨迹数据
        view.drawLine(entities);

        for (NewLocationEntity l : entities) {
            boundsBuilder.include(new LatLng(l.lat, l.lon));
            //统计速度图表和海拔图表
            if (l.time > 1000 && l.time > resultData.beginTime) {
                double minutes = (l.time - resultData.beginTime) / (1000 * 60.0D);
                speedCoordinates.add(new CoordinateBean(minutes, l.speed));
                heightCoordinates.add(new CoordinateBean(minutes, l.height));
            }
            // Speeds are compared on raw samples before compression, so compression cannot hide
            // the peak.
            if (l.speed > maxSpeed) {
                maxSpeedPoint = new LatLng(l.lat, l.lon);
                maxSpeed = l.speed;
            }
        }
    }

    private void drawResultOnMap() {
        //设置最大速度图标
        if (maxSpeedPoint != null) {
            view.setMaxSpeedPoint(maxSpeedPoint, maxSpeed);
        }

        view.setMapVisibleBounds(boundsBuilder.build());
        // 绘制速度数据
        view.drawSpeedChart(speedCoordinates);
        // 绘制海拔数据
        view.drawHeightChart(heightCoordinates);
        // 设置起点终点图标
        view.setStartAndEnd(startPoint, endPoint);

        //延时0.5秒后再把地图移动到轨迹范围
        Disposable d = Observable.just(boundsBuilder.build()).delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(latLngBounds -> moveMapToBounds(latLngBounds));
        disposableHelper.addDisposable(d);
    }

    private void moveMapToBounds(LatLngBounds latLngBounds) throws Exception{
        // Ignores its argument and builds the same bounds again from boundsBuilder.
        view.setMapVisibleBoundsForMove(boundsBuilder.build());
    }


    private void clearCoordinates() {
        speedCoordinates.clear();
        heightCoordinates.clear();
    }

    /**
     * Compresses off the main thread and delivers the result or the failure to the listener on the
     * main thread.
     */
    private void compressAsync(final List<CoordinateBean> coordinates, ComPressListener listener) {
        Disposable d = Observable.fromCallable(() -> compressCoordinates(coordinates))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> notifyCompressed(listener, list), e -> notifyCompressFailed(listener, e));
        disposableHelper.addDisposable(d);
    }

    /**
     * 在后台线程压缩数据，异常时抛出异常，由onError接收。
     */
    private static List compressCoordinates(List<CoordinateBean> coordinates) throws Exception {
        // Returns the same list it compressed, so the result is whatever startCompress leaves in
        // it.
        L.d("test", "list size = " + coordinates.size());
        new Douglas(coordinates).startCompress();
        return coordinates;
    }

    private static void notifyCompressFailed(ComPressListener listener, Throwable t) throws Exception{
        t.printStackTrace();
        listener.onFailed();
    }

    private static void notifyCompressed(ComPressListener listener, List<CoordinateBean> list) throws Exception{
        L.d("test", "list after size = " + list.size());
        listener.onSuccess(list);
    }

    /**
     * 默认压缩速度，再压缩海拔
     */
    private void compressSpeedThenHeight(final List<CoordinateBean> speedList,
                                         final List<CoordinateBean> heightList,
                                         final int index) {
        // Runs the two compressions one after the other: speed, then height, then the next page. A
        // failed compression appends the uncompressed list, so the chart still receives that
        // page's points.
        compressAsync(speedList, new ComPressListener() {
            @Override
            public void onSuccess(List<CoordinateBean> list) {
                speedCoordinates.addAll(list);
                compressHeightThenNext(heightList, index);
            }

            @Override
            public void onFailed() {
                speedCoordinates.addAll(speedList);
                compressHeightThenNext(heightList, index);
            }
        });
    }

    private void compressHeightThenNext(List<CoordinateBean> heightList, final int index) {
        // The next page is requested only after the height compression finishes, so pages are
        // appended to the shared lists in order.
        compressAsync(heightList, new ComPressListener() {
            @Override
            public void onSuccess(List<CoordinateBean> list) {
                heightCoordinates.addAll(list);

                // Pages start at 1, so this holds on every call; the chain ends only when a later
                // page comes back empty.
                if (index > 0) {
                    // rideId is checked first, which matches the branch chosen in initData.
                    if (rideId > 0) {
                        // 网络请求个数据，然后继续压缩数据
                        loadRidingPoints(index + 1);
                    } else if (startTime > 0) {
                        // 读取下一页本地数据，然后继续压缩数据
                        loadLocalPoints(index + 1);
                    }
                }

            }

            @Override
            public void onFailed() {
                heightCoordinates.addAll(heightList);
                if (index > 0) {
                    if (rideId > 0) {
                        loadRidingPoints(index + 1);
                    } else if (startTime > 0) {
                        loadLocalPoints(index + 1);
                    }
                }
            }
        });
    }

    void uploadRide() {
        // Requires rideData, so it applies to locally loaded rides. An image URL starting with
        // http is uploaded directly; otherwise the map is zoomed to the track with 50 px padding,
        // captured, saved to the local image path and then uploaded.
        view.showLoadingDialog("努力保存中...", false);
        //如果骑行图片路径为http就直接上传
        if (!TextUtils.isEmpty(rideData.imageUrl) && rideData.imageUrl.startsWith("http")) {
            UpRideDataPresent upRideDataPresent = new UpRideDataPresent(view, rideData.startTime);
            upRideDataPresent.startUpload();
        } else {
            // 本地截图保存
            if (TextUtils.isEmpty(rideData.imageUrl)) {
                //本地图片路径就需要自己生成了
                rideData.imageUrl = rideData.createImageLocalPath();
                //更新数据
                rideData.update(rideData.getLitePalId());
            }

            // 地图上显示所有的轨迹到视图内
            view.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    L.d("test", "===onFinish");
                    captureMapScreenshot();
                }

                @Override
                public void onCancel() {
                    L.d("test", "===onCancel");
                    captureMapScreenshot();
                }
            });
        }
    }

    //本地截屏：用来截取一份存储在本地（非显示）
    private void captureMapScreenshot() {
        // Only the two-argument callback does work; the other one is left empty.
        view.getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
                if (bitmap == null) {
                    view.upLoadRidingFailed("地图截图失败，请重试！");
                    return;
                }
                //保存本地图片
                L.d("test", "===onMapScreenShot");
                File ibFile = new File(rideData.imageUrl);
                // An old image is deleted before saving; a missing parent folder is created, and
                // if that fails the upload is abandoned.
                if (ibFile.getParentFile().exists()) {
                    if (ibFile.exists()) {
                        ibFile.delete();
                    }
                } else {
                    //无法创建文件跳出
                    if (!ibFile.getParentFile().mkdirs()) {
                        bitmap.recycle();
                        view.upLoadRidingFailed("无法创建文件:" + rideData.imageUrl);
                        return;
                    }
                }
                // The bitmap is recycled after saving, then the upload starts for this ride's
                // start time.
                FileUtils.savePhotoBitmap(bitmap, ibFile);
                bitmap.recycle();

                //上传数据
                UpRideDataPresent upRideDataPresent = new UpRideDataPresent(view, rideData.startTime);
                upRideDataPresent.startUpload();
            }
        });
    }




    /**
     * 截屏完成后界面UI的统一处理
     */
    private void onScreenShotDone() {
        // Undoes the view state set by beforeScreenShot and closes the loading dialog.
        view.afterScreenShot();
        view.hideLoadingDialog();
    }

    /**
     * 生成分享和发布图片
     */
    private void generateShareImages(AMap aMap, View sharePageView, ScreenShotListener listener) {
        // Deletes old images, captures the map and renders sharePageView below it, overlapped by
        // 34 dp. The whole picture becomes the snapshot, and the same picture with its bottom 140
        // dp cut off becomes the share image.
        view.showLoadingDialog(false);
        view.beforeScreenShot();

        // File names include rideId, so a call after setRideId writes new files.
        snapshotImagePath = StoragePathManager.getInstance().getRideFilePath("trace_long_motion" + rideId + ".jpg");

        //先删除老图片数据
        deleteFileIfExists(snapshotImagePath);

        //用户提交文件
        sharePicPath = StoragePathManager.getInstance().getRideFilePath("trace_long_share" + rideId + ".jpg");
        deleteFileIfExists(sharePicPath);

        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
                try {
                    // With no page view the snapshot path is cleared, and on this branch neither
                    // onScreenShotDone nor the listener is called.
                    if (sharePageView == null) {
                        snapshotImagePath = "";
                    } else {
                        // 获取Bitmap
                        Bitmap sharePageBitmap = Bitmap.createBitmap(sharePageView.getWidth(), sharePageView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(sharePageBitmap);
                        sharePageView.draw(canvas);
                        int mapWidth = bitmap.getWidth();
                        int maxWidth = Math.max(mapWidth, sharePageBitmap.getWidth());
                        int totalHeight = bitmap.getHeight() + sharePageBitmap.getHeight();

                        int d_gone = Utility.dip2px(140);//海拔速度上面的距离
                        int d_overlap = Utility.dip2px(34);

                        // For example a 1080×1200 map and a 1080×1600 page give a 1080×2800
                        // canvas; if dip2px returns 102 for the overlap, the page is drawn from y
                        // = 1098.
                        Bitmap wholeBmp = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(wholeBmp);
                        canvas2.drawBitmap(bitmap, 0, 0, null);
                        canvas2.drawBitmap(sharePageBitmap, 0, bitmap.getHeight()-d_overlap, null);
                        // If dip2px returns 420 for d_gone, the crop is 1080×2380, the whole
                        // picture minus its bottom strip.
                        Bitmap comBmp = Bitmap.createBitmap(wholeBmp, 0, 0, maxWidth, totalHeight-d_gone);

                        // wholeBmp goes to the snapshot path and comBmp to the share path;
                        // openShareActivity and openPublishActivity later check that these files
                        // exist.
                        FileUtils.decodeFile(wholeBmp, new File(snapshotImagePath), 100);
                        FileUtils.decodeFile(comBmp, new File(sharePicPath), 100);

                        bitmap.recycle();
                        sharePageBitmap.recycle();

                        onScreenShotDone();
                        listener.onSuccess();
                    }
                } catch (Exception e) {
                    // Clearing both paths makes the next share or publish generate the images
                    // again.
                    snapshotImagePath = "";
                    sharePicPath = "";
                    onScreenShotDone();
                    listener.onFailed();
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 分享
     */
    void shareRide(AMap aMap, View sharePageView) {
        // 相机更新，将所有的轨迹显示到视图内
        view.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50), new AMap.CancelableCallback() {
            // The camera move uses view.getMap() while the capture uses the aMap argument; sharing
            // continues after the move finishes or is cancelled.
            @Override
            public void onFinish() {
                shareRideImage(aMap, sharePageView);
            }

            @Override
            public void onCancel() {
                shareRideImage(aMap, sharePageView);
            }
        });
    }

    /**
     * A non-empty sharePicPath is taken to mean the image already exists; openShareActivity checks
     * the file and clears the path if it is missing.
     */
    private void shareRideImage(AMap aMap, View sharePageView) {
        //图片不存在才截图
        if (TextUtils.isEmpty(sharePicPath)) {
            generateShareImages(aMap, sharePageView, new ScreenShotListener() {
                @Override
                public void onSuccess() {
                    openShareActivity();
                }

                @Override
                public void onFailed() {
                    OrangeToast.showToast("截图失败，请重试！");
                }
            });
        } else {
            openShareActivity();
        }
    }

    /**
     * 发布
     */
    void publishRide(AMap aMap, View sharePageView) {
        //图片不存在才截图
        if (TextUtils.isEmpty(snapshotImagePath)) {
            // Keyed on snapshotImagePath; the generation here also rewrites the share image.
            generateShareImages(aMap, sharePageView, new ScreenShotListener() {
                @Override
                public void onSuccess() {
                    openPublishActivity();
                }

                @Override
                public void onFailed() {
                    OrangeToast.showToast("截图失败，请重试！");
                }
            });
        } else {
            openPublishActivity();
        }
    }

    private void openShareActivity() {
        // A missing file clears the path so the next tap generates the images again.
        File ibFile = new File(sharePicPath);
        if (ibFile.exists()) {
            RidingShareActivity.start(view.getBindActivity(), sharePicPath, rideId);
        } else {
            sharePicPath = "";
            OrangeToast.showToast("分享图片不存在，请重试！");
        }
    }

    private void openPublishActivity() {
        File ibFile = new File(snapshotImagePath);
        if (ibFile.exists()) {
            // Publishing needs a signed-in user; otherwise the login screen opens and nothing else
            // happens.
            if (!Utility.checkHasLogin()) {
                Utility.startLogin(view.getBindActivity());
                return;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            // The topic text combines the formatted start time, the total distance in kilometres
            // and the duration text.
            String forTopic = TimeUtils.getRidingTimeStr(simpleDateFormat.format(new Date(resultData.beginTime)), String.valueOf(resultData.sumDistance), resultData.sumTime);
            // url1 must have been set through setResultUrl first; it is passed both as the second
            // and as the fourth argument.
            QuickPublishActivity.newRidePublish(view.getBindActivity(), new RidePublishData(rideId + "", resultData.url1, forTopic, resultData.url1));
        } else {
            // A missing snapshot clears the path so the next publish generates it again; no
            // message is shown.
            snapshotImagePath = "";
        }
    }

    /**
     * 记录上传地址
     */
    void setResultUrl(String url) {
        // resultData must already be loaded when this is called.
        resultData.url1 = url;
    }

    /**
     * 设置骑行ID
     */
    void setRideId(int rideId) {
        // Updates both copies of the id, so later file names and screens use the new id;
        // resultData must be non-null.
        this.rideId = rideId;
        this.resultData.traceId = rideId;
    }

    int getRideId() {
        return rideId;
    }

    private void deleteFileIfExists(String filePath) {
        // A null or empty path is ignored.
        if (!TextUtils.isEmpty(filePath)) {
            File f = new File(filePath);
            if (f.exists()) f.delete();
        }
    }

    /**
     * start, stop, bindView, pause and resume are empty; the view comes in through the
     * constructors.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void bindView(IBaseInteractView iBaseInteractView) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Disposing stops any pending loads, compressions and delayed camera moves before the view
        // is set to null; only the share image is deleted, while the snapshot stays on disk.
        if (disposableHelper != null) {
            disposableHelper.dispose();
        }
        view = null;
        deleteFileIfExists(sharePicPath);
    }


    public interface ComPressListener {
        /**
         * compressAsync calls these on the main thread.
         */
        void onSuccess(List<CoordinateBean> list);

        void onFailed();
    }

    /**
     * 图片封装结果
     */
    public interface ScreenShotListener {
        /**
         * Reports whether both screenshot files were written.
         */
        void onSuccess();

        void onFailed();
    }
}
