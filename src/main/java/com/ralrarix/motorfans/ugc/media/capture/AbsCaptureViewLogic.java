/*
 * Base capture screen that drives a Tencent UGC recorder through three modes: live camera
 * recording, still-image preview and recorded-video preview. The mode field picks what each
 * lifecycle callback pauses, resumes or restarts. The release*Then* methods move between modes by
 * swapping which of the two video views or the image view is visible. Device rotation from the
 * display or from ScreenOrientationHelper's sensor callback is turned into home orientation and
 * render rotation in recordParams, and that value is also used for video resolution, the watermark
 * rectangle and the EXIF tag of saved snapshots. Subclasses call startRecord, snapshot and the
 * other protected actions, and must supply recordParams or picDest first.
 */
package com.ralrarix.motorfans.ugc.media.capture;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OrangeToast;
import com.zenderen.android.util.PermissionUtil;
import com.ralrarix.motorfans.ugc.CommonDialog;
import com.ralrarix.motorfans.ugc.R;
import com.ralrarix.motorfans.ugc.media.ImageDisplayHelper;
import com.ralrarix.motorfans.ugc.media.TxRotationHelper;
import com.ralrarix.motorfans.ugc.media.capture.bean.RecordParams;
import com.ralrarix.motorfans.ugc.media.capture.widget.CapturePanelView;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoEditConstants;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import osp.leobert.android.magicbox.annotations.KeepSuperState;

@KeepSuperState
abstract class AbsCaptureViewLogic
        extends CommonActivity
        implements ScaleGestureDetector.OnScaleGestureListener,
        ScreenOrientationHelper.Callback,
        TXRecordCommon.ITXVideoRecordListener{

    /**
     * Values stored in mode; MODE_RECORD is 0, so a fresh instance starts in record mode.
     */
    protected static final int MODE_RECORD = 0;
    protected static final int MODE_PREVIEW_IMAGE = 1;
    protected static final int MODE_PREVIEW_VIDEO = 2;

    protected @interface Mode{}

    /**
     * Read by onPause, onResume, onConfigurationChanged and back() to decide which helper to
     * drive; set only by snapshot and the release*Then* transitions.
     */
    protected @Mode int mode;

    /**
     * Holds resolution, output file, home orientation and render rotation; when null, rotation is
     * not tracked, startRecord does nothing and getVideoResolution returns (0,0).
     */
    protected RecordParams recordParams;
    /**
     * Target file for snapshots; snapshot() saves nothing while this is null.
     */
    protected File picDest;

    protected TXCloudVideoView mCaptureVideoView; //视频预览view
    private TXCloudVideoView mPreviewVideoView; //视频预览view

    protected ImageView imgSwitchCamera;
    protected ImageView imgPreview;


    protected CapturePanelView capturePanelView;

    protected PreviewLocalVideoHelper previewLocalVideoHelper;
    protected RecordHelper recordHelper;

    /**
     * Surface.ROTATION_* value last reported by the sensor callback; used by
     * onActivityRotation(true) and by saveImage when recordParams is null.
     */
    private int mMobileRotation;
    protected ScaleGestureDetector mScaleGestureDetector;	//缩放手势接口
    /**
     * Current zoom as a fraction of the camera's max zoom, kept between 0 and 1.
     */
    protected float mScaleFactor;
    /**
     * Cumulative gesture scale seen on the previous onScale call, so each call adds only the
     * change since then.
     */
    protected float mLastScaleFactor;
    protected long mDuration;
    protected TXUGCRecord mTXCameraRecord;
    protected TXRecordCommon.TXRecordResult mTXRecordResult;


    protected ScreenOrientationHelper screenOrientationHelper;
    /**
     * Cached orientation; null means it has not yet been read from getRequestedOrientation().
     */
    private Integer orientation=null;
    /**
     * Home orientation captured when recording starts, so the resolution used for the watermark
     * matches the orientation the video is recorded in.
     */
    protected int captureOrientation;

    private CommonDialog commonDialog;

    private Bitmap waterMarkBmp;

    @Override
    protected void setWindowFeature() {
        super.setWindowFeature();
        // Turns the screen on when the activity shows and keeps it on, so capture is not broken by
        // the screen locking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected final int setContentViewId() {
        return R.layout.app_activity_capture;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Watermark bitmap is decoded once here, reused by every startRecord and recycled in
        // onDestroy.
        waterMarkBmp = BitmapFactory.decodeResource(getResources(), R.drawable.motorfans_shuiyin);
        mTXCameraRecord = TXUGCRecord.getInstance(this);

        mCaptureVideoView = (TXCloudVideoView) findViewById(R.id.capture_video_view);

        mPreviewVideoView = (TXCloudVideoView) findViewById(R.id.capture_video_view2);

        imgSwitchCamera = findViewById(R.id.capture_img_switch_camera);
        imgPreview = findViewById(R.id.capture_img_preview);
        // Capture view starts visible and the playback view hidden, which matches the initial
        // record mode.
        mCaptureVideoView.setVisibility(View.VISIBLE);
        mPreviewVideoView.setVisibility(View.GONE);

        mScaleGestureDetector = new ScaleGestureDetector(this,this);

        capturePanelView = findViewById(R.id.capture_panel_view);

        // Each helper owns one of the two video views: recordHelper the camera view,
        // previewLocalVideoHelper the playback view.
        recordHelper = new RecordHelper(mCaptureVideoView);
        previewLocalVideoHelper = new PreviewLocalVideoHelper(mPreviewVideoView);

        screenOrientationHelper = new ScreenOrientationHelper(this);
        // Sensor orientation stays on for the activity's life and is turned off in onDestroy.
        screenOrientationHelper.enableSensorOrientation();
    }

    @Override
    protected void initListener() {
        imgSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        mCaptureVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(v == mCaptureVideoView){
                    // Only multi-touch events reach the scale detector, so single taps never start
                    // a zoom; returning true consumes every touch on the view.
                    if(event.getPointerCount() >= 2){
                        mScaleGestureDetector.onTouchEvent(event);
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is read from the display here because the configuration change has already
        // applied the new rotation.
        onActivityRotation(false);
        super.onConfigurationChanged(newConfig);
        switch (mode){
            case MODE_RECORD:
                // Only acts when the recorder is already paused, in which case pauseRecord is
                // called again.
                if(recordHelper.isPaused()){
                    pauseRecord();
                }
                if(mTXCameraRecord != null){
                    // 暂停背景音乐
                    mTXCameraRecord.pauseBGM();
                }
                break;
            case MODE_PREVIEW_IMAGE:
                break;
            case MODE_PREVIEW_VIDEO:
                if (previewLocalVideoHelper!=null){
                    previewLocalVideoHelper.resumeDisplay();
                }
                break;
                default:break;
        }
    }

    @Override
    protected void onPause() {
        // Tells the orientation helper the activity is pausing before the mode-specific work.
        screenOrientationHelper.postOnPause();
        switch (mode){
            case MODE_RECORD:
                if(recordHelper!=null){
                    recordHelper.pauseRecordPreview();
                    // 如果已经在录制过程中退出，暂停录制
                    if(recordHelper.isStarted() && !recordHelper.isPaused()){
                        pauseRecord();
                    }
                }

                if (mTXCameraRecord != null){
                    mTXCameraRecord.pauseBGM();
                }
                break;
            case MODE_PREVIEW_IMAGE:
                break;
            case MODE_PREVIEW_VIDEO:
                previewLocalVideoHelper.pauseDisplay();
                break;
            default:break;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenOrientationHelper.postOnResume();
        L.d("lmsg","on resume mode is:"+mode);
        switch (mode){
            case MODE_RECORD:
                // 摄像机和麦克风权限同样对待
                AndPermission
                        .with(this)
                        .runtime()
                        .permission(Permission.Group.CAMERA,Permission.Group.MICROPHONE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                L.d("lmsg","on resume has permission");
                                // Rotation is set before the preview starts so the recorder gets
                                // the right home orientation and render rotation from the first
                                // frame.
                                onActivityRotation(false);
                                startCameraPreview();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // On denial the guide dialog offers settings or leaving the
                                // screen.
                                showGuide();
                                onActivityRotation(false);
                            }
                        })
                        .start();
                break;
            case MODE_PREVIEW_IMAGE:
                break;
            case MODE_PREVIEW_VIDEO:
                previewLocalVideoHelper.resumeDisplay();
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycled only once and only if still live; startRecord reads this bitmap, so no
        // recording may start after destroy.
        if(waterMarkBmp!=null && !waterMarkBmp.isRecycled()){
            waterMarkBmp.recycle();
        }
        screenOrientationHelper.disableSensorOrientation();
        mCaptureVideoView.onDestroy();
        mPreviewVideoView.onDestroy();
    }

    public void setRecordParams(RecordParams params){
        this.recordParams = params;
    }

    public void setPicDest(File picFile){
        this.picDest = picFile;
    }

    private void startCameraPreview() {

        imgSwitchCamera.setVisibility(View.VISIBLE);
        // Recreates the recorder instance if it is missing before using it.
        if(mTXCameraRecord==null) mTXCameraRecord = TXUGCRecord.getInstance(this);
        try {
            // Zoom state is reset together with the camera zoom so a new pinch starts from
            // unzoomed; any exception from setZoom is only logged so the preview still starts.
            mLastScaleFactor = 0;
            mScaleFactor = 0;
            mTXCameraRecord.setZoom(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recordHelper.startCameraPreview(mTXCameraRecord,this,recordParams);
    }

    /**
     * 视频拍摄旋转
     */
    protected void onActivityRotation(boolean isSensorChange) {
        // 录制开始后不再改变方向
        if(recordHelper != null && recordHelper.isStarted()){
            return;
        }
        int rotation;
        if(isSensorChange){
            rotation = mMobileRotation;
        }else{
            rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        }

        // Defaults of home 1 and render 0 stay in place for any rotation value the switch does not
        // match.
        if (recordParams != null) {
            // 是指视频在播放端显示时需要顺时针旋转的角度
            recordParams.setRenderRotation(0);
            // 设置 Home 键的方向，从而确定竖屏录制还是横屏录制，以及视频如何旋转
            recordParams.setHomeOrientation(1);
            // Display rotation is mapped to home orientation and render rotation, for example
            // ROTATION_90 gives home 0 with render 90 and ROTATION_270 gives home 2 with render
            // 270.
            switch (rotation) {
                case Surface.ROTATION_0:
                    recordParams.setHomeOrientation(1);
                    recordParams.setRenderRotation(0);
                    break;
                case Surface.ROTATION_90:
                    recordParams.setHomeOrientation(0);
                    recordParams.setRenderRotation(90);
                    break;
                case Surface.ROTATION_180:
                    recordParams.setHomeOrientation(3);
                    recordParams.setRenderRotation(180);
                    break;
                case Surface.ROTATION_270:
                    recordParams.setHomeOrientation(2);
                    recordParams.setRenderRotation(270);
                    break;
            }

            if (mTXCameraRecord != null) {
                // The values are pushed to the recorder only while it is not recording;
                // recordParams still gets them either way.
                if(!this.recordHelper.isStarted()){
                    mTXCameraRecord.setHomeOrientation(this.recordParams.getHomeOrientation());
                    mTXCameraRecord.setRenderRotation(this.recordParams.getRenderRotation());
                }
            }
        }
    }

    @Override
    public int getOrientation() {
        // Reads the requested orientation lazily, once; after that only onSensorOrientationChanged
        // replaces it.
        if(orientation == null){
            orientation = getRequestedOrientation();
        }
        return orientation;
    }

    @Override
    public SensorManager getSensorManager() {
        return (SensorManager)getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onSensorOrientationChanged(int replace, int sensorRotation) {
        // Stores the sensor's orientation and rotation, then reapplies rotation from the sensor
        // value instead of the display.
        orientation = replace;
        mMobileRotation = sensorRotation;
        onActivityRotation(true);
    }

    @Override
    public void finish() {
        // Recorder and player are released after super.finish(); any exception is only logged so
        // finishing is not interrupted.
        super.finish();
        try {
            if (recordHelper != null){
                recordHelper.releaseRecord();
            }
            if(previewLocalVideoHelper!=null){
                previewLocalVideoHelper.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps recordParams' resolution index to portrait pixel size and swaps width and height for
     * landscape homes; for example index 1 with home 0 gives 540x960 swapped to 960x540, while an
     * index other than 0, 1 or 2 leaves (0,0).
     */
    protected Point getVideoResolution(){
        if(recordParams == null){
            L.e(TAG,"recordParams is null, maybe it is not a record action");
            return new Point();
        }
        int orientation = captureOrientation;
        int recordResolution = recordParams.getRecordResolution();

        Point source = new Point();
        if (recordResolution == 0) {
            source.x = 360;
            source.y = 640;
        } else if (recordResolution == 1) {
            source.x = 540;
            source.y = 960;
        } else if (recordResolution == 2) {
            source.x = 720;
            source.y = 1280;
        }
        // 横屏录制时宽高互换
        boolean needSwap = false;
        // Home orientations 0 and 2 are the two landscape values set by onActivityRotation.
        if (orientation == 2 || orientation == 0) {
            needSwap = true;
        }

        Point target = new Point();

        target.set(
                needSwap ? source.y : source.x,
                needSwap ? source.x : source.y
        );

        return target;
    }

    @Override
    public void onRecordEvent(int i, Bundle bundle) {
        TXCLog.d(TAG,"onRecordEvent event id = "+i);
        // Pause (1) and resume (2) events are only logged; events 3 and 4 show the camera or
        // microphone failure toast and leave through onBackPressed, which goes through back().
        if(i == 1){
            L.d(TAG,"record on pause,but no need to handle it");
        }else if(i == 3){
            OrangeToast.showToast("摄像头打开失败，请检查权限");
            onBackPressed();
        }else if(i == 4){
            OrangeToast.showToast("麦克风打开失败，请检查权限");
            onBackPressed();
        }else if(i == 2){
            L.d(TAG,"record on resume,but no need to handle it");
        }
    }

    @Override
    public void onRecordProgress(long duration) {

    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        mTXRecordResult = result;
        L.i("video","onRecordComplete, result retCode = " + result.retCode + ", descMsg = " + result.descMsg + ", videoPath = " + result.videoPath + ", coverPath = " + result.coverPath);
        // On a negative return code the panel is reset to its state before recording and no
        // preview starts.
        if (mTXRecordResult.retCode < 0){
            L.e("video","录制失败，原因："+mTXRecordResult.descMsg);
            OrangeToast.showToast("录制失败");
            capturePanelView.asStateBefore();
            return;
        }

        // Duration is read before the parts are deleted, since deleting them would lose the total
        // part length.
        mDuration = mTXCameraRecord.getPartsManager().getDuration();
        L.i("video","onRecordComplete, duration:" + mDuration);
        if (mTXCameraRecord != null) {
            mTXCameraRecord.getPartsManager().deleteAllParts();
        }

        releaseRecordThenPreviewVideo();
    }


    /**
     * Switches to video preview mode and plays the recorder's output file with the render rotation
     * it was recorded with.
     */
    protected void releaseRecordThenPreviewVideo(){
        mCaptureVideoView.setVisibility(View.GONE);
        mPreviewVideoView.setVisibility(View.VISIBLE);
        imgPreview.setVisibility(View.GONE);
        mode = MODE_PREVIEW_VIDEO;

        if(recordParams!=null){
            previewLocalVideoHelper.startLocalVideoPreview(this,recordParams.getOutput().getAbsolutePath(),recordParams.getRenderRotation());
        }

    }


    /**
     * Switches to image preview and loads the saved picDest file; the bitmap argument is not used
     * for display.
     */
    protected void releaseRecordThenPreviewImage(Bitmap bitmap){
        mCaptureVideoView.setVisibility(View.GONE);
        mPreviewVideoView.setVisibility(View.GONE);
        imgPreview.setVisibility(View.VISIBLE);
        mode = MODE_PREVIEW_IMAGE;

        ImageDisplayHelper.loadImage(picDest,imgPreview);
    }

    /**
     * Releases the playback player before restarting the camera preview so the two do not run at
     * once.
     */
    protected void releasePreviewVideoThenPrepareRecord(){
        mCaptureVideoView.setVisibility(View.VISIBLE);
        mPreviewVideoView.setVisibility(View.GONE);
        imgPreview.setVisibility(View.GONE);
        mode = MODE_RECORD;
        previewLocalVideoHelper.release();
        startCameraPreview();
    }

    protected void releasePreviewImageThenPrepareRecord(){
        // Clears the shown image before hiding the view, so the previous snapshot is not shown
        // again.
        imgPreview.setImageBitmap(null);
        mCaptureVideoView.setVisibility(View.VISIBLE);
        mPreviewVideoView.setVisibility(View.GONE);
        imgPreview.setVisibility(View.GONE);
        mode = MODE_RECORD;

        startCameraPreview();
    }


    /**
     * 恢复录制
     */
    protected void resumeRecord(){
        if(recordHelper==null) return;
        recordHelper.resumeRecord();
    }

    /**
     * 暂停录制
     */
    protected void pauseRecord(){
        if(recordHelper==null) return;
        recordHelper.pauseRecord();
    }

    /**
     * 停止录制
     */
    protected void stopRecord(){
        if(recordHelper==null) return;
        recordHelper.stopRecord();
    }

    /**
     * 开始录制, 在开始录制之前设置水印
     */
    protected void startRecord(){
        // Nothing happens without recordParams, because both the output path and the watermark
        // size come from it.
        if(recordHelper == null || recordParams==null) return;

        // Home orientation is captured before getVideoResolution, which reads captureOrientation
        // to decide whether to swap width and height.
        captureOrientation = recordParams.getHomeOrientation();
        Point point = getVideoResolution();

        // 设置水印
        float waterMarkWidth = waterMarkBmp.getWidth();
        float waterMarkHeight = waterMarkBmp.getHeight();

        // Watermark position is given as fractions of the video frame, 20 px from the left and
        // bottom; for example a 200x80 bitmap on 720x1280 gives y = 1180/1280 ≈ 0.922, x = 20/720
        // ≈ 0.028 and width ≈ 0.278.
        float point3YAxis = point.y - waterMarkHeight - 20;

        TXVideoEditConstants.TXRect rect = new TXVideoEditConstants.TXRect();
        rect.x = 20.0F/point.x;
        rect.y = point3YAxis/point.y;
        rect.width = (waterMarkWidth/point.x);
        mTXCameraRecord.setWatermark(waterMarkBmp, rect);

        recordHelper.startRecord(this,getCustomVideoOutputPath(),getCustomVideoPartFolder());
    }

    protected String getCustomVideoOutputPath(){
        // Throws instead of returning an empty path when recordParams is missing.
        if(recordParams==null) throw new IllegalStateException("recordParams is null");
        return recordParams.getOutput().getAbsolutePath();
    }

    /**
     * Parts folder is "UGCParts" next to the output file and is created if absent; without
     * recordParams it falls back to a fixed folder under external storage.
     */
    protected String getCustomVideoPartFolder(){
        String dir =  "";
        if(recordParams != null){
            File file = recordParams.getOutput();
            File partDir = new File(file.getParentFile(),"UGCParts");
            if (!partDir.exists()){
                partDir.mkdirs();
            }
            dir = partDir.getAbsolutePath();
        }else{
            dir = Environment.getExternalStorageDirectory() + File.separator + "ExampleApp" + File.separator + "UGCParts";
        }
        return dir;
    }

    private void back(){
        // In record mode the record helper handles leaving; in preview modes it clicks the panel's
        // cancel button so its handler runs.
        if(mode == MODE_RECORD){
            recordHelper.back(this);
        }else{
            capturePanelView.imgCancel.performClick();
        }
    }


    protected void showGuide(){
        // The dialog is built once and shown again on later denials.
        if(commonDialog != null){
            commonDialog.showDialog();
        }else{
            commonDialog = new CommonDialog(this, null,
                    "要允许 示例应用 访问您设备的相机和麦克风吗？", "不允许", "去设置",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "Don't allow" leaves through back(); the other button opens the
                            // system permission screen.
                            back();
                        }
                    }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionUtil.startPermissionActivity(view.getContext());
                }
            });
            commonDialog.showDialog();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // A max zoom of 0 means the camera has no zoom, so the gesture is ignored.
        int maxZoom = mTXCameraRecord.getMaxZoom();
        if (maxZoom == 0){
            L.i(TAG,"camera not support zoom");
            return false;
        }
        //每次在上一次的基础上手动加减integerFactor
        float integerFactor = scaleGestureDetector.getScaleFactor() - mLastScaleFactor;
        mScaleFactor += integerFactor;
        mLastScaleFactor = scaleGestureDetector.getScaleFactor();
        //设置缩放因子mScaleFactor的范围在0--1之间
        if (mScaleFactor < 0){
            mScaleFactor = 0;
        }
        if (mScaleFactor > 1){
            mScaleFactor = 1;
        }
        //将缩放因子按最大缩放值换算，设置到mTXCameraRecord中去
        int value = Math.round(mScaleFactor * maxZoom);
        mTXCameraRecord.setZoom(value);
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        //第一次按下的时候将手势检测的scale值赋值给mLastScaleFactor
        mLastScaleFactor = scaleGestureDetector.getScaleFactor();
        return true;
    }


    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

    @Override
    public void onBackPressed() {
        // Back presses use the same mode-dependent path as the permission dialog's cancel button.
        back();
    }


    protected void deleteLastPart() {
        // Removes the most recent recorded part from the recorder's parts manager.
        mTXCameraRecord.getPartsManager().deleteLastPart();
        int duration = mTXCameraRecord.getPartsManager().getDuration() /1000;
    }


    protected void switchCamera(){
        if(recordHelper!=null) recordHelper.switchCamera();
    }


    protected void snapshot(){
        // Mode is switched before the snapshot callback arrives, so lifecycle callbacks already
        // treat the screen as image preview.
        mode = MODE_PREVIEW_IMAGE;
        if(mTXCameraRecord!=null){
            mTXCameraRecord.snapshot(new TXRecordCommon.ITXSnapshotListener() {
                @Override
                public void onSnapshot(final Bitmap bmp) {
                    if(picDest == null){
                        Log.d("video","  picDest is null");
                        return;
                    }
                    try {
                        // Parent folder is created and any old file deleted before writing, so the
                        // saved image never holds stale bytes; errors here are only logged and
                        // saving is still tried.
                        picDest.getParentFile().mkdirs();
                        if(picDest.exists()){
                            picDest.delete();
                        }
                    }catch (Exception e){e.printStackTrace();}

                    final boolean success = saveImage(picDest,bmp);
                    // The file is written on the callback's thread, then view changes are posted
                    // to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String path = picDest.getAbsolutePath();
                            Log.d("video","snapshot success?"+success+" path:"+path);
                            if(success){
                                // On success the camera preview is paused before switching to the
                                // image preview; on failure a toast is shown and the screen
                                // leaves.
                                if(recordHelper!=null) recordHelper.pauseRecordPreview();
                                releaseRecordThenPreviewImage(bmp);
                            }else{
                                OrangeToast.showToast("图片保存失败");
                                onBackPressed();
                            }
                        }
                    });
                }
            });
        }
    }

    private boolean saveImage(File file,Bitmap bitmap){
        FileOutputStream outputStream = null;
        try {
            // Makes sure the public Pictures folder exists; the image itself is written to the
            // file passed in.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
            if(!dir.exists()){
                dir.mkdirs();
            }
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
            // The stream is flushed so the JPEG is on disk before ExifInterface reads and rewrites
            // it.
            outputStream.flush();
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int rotation = 1;
            // Without recordParams the sensor rotation is mapped to the same home orientation
            // values onActivityRotation uses, for example ROTATION_90 gives 2 here and
            // ROTATION_270 gives 0.
            if(recordParams==null){
                switch (mMobileRotation) {
                    case Surface.ROTATION_0:
                        rotation = 1;
                        break;
                    case Surface.ROTATION_90:
                        rotation = 2;
                        break;
                    case Surface.ROTATION_270:
                        rotation = 0;
                        break;
                    case Surface.ROTATION_180:
                        rotation = 3;
                        break;
                }
            }else{
                rotation = recordParams.getHomeOrientation();
            }
            // Home orientation is converted to an EXIF orientation value and written, so viewers
            // show the photo upright.
            int exifRotation = TxRotationHelper.exifRotation(rotation);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION,String.valueOf(exifRotation));
            exif.saveAttributes();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }finally {
            if(outputStream!=null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks the media scanner to index the file so galleries can see it.
     */
    protected void notifyContentProvider(File file) {
        CommonUtil.mediaScan(this,file);
    }
}
