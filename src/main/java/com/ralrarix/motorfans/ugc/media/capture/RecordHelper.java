/*
 * Wraps a TXUGCRecord for camera preview and segmented recording, and keeps preview, recording,
 * pause and front-camera flags around it. startCameraPreview must run first: it stores the
 * recorder, applies the RecordParams settings and starts the preview, and startRecord throws
 * without it. pauseRecord, resumeRecord and stopRecord then move between states. releaseRecord
 * tears the recorder down and deletes all recorded parts, and back chooses between leaving and
 * pausing from the current flags.
 */
package com.ralrarix.motorfans.ugc.media.capture;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Surface;

import com.zenderen.android.log.L;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.ugc.media.capture.bean.RecordParams;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

final class RecordHelper {

    private static final String TAG = "RecordHelper";

    /**
     * Set only by startCameraPreview and cleared by releaseRecord; every other method checks it
     * for null except startRecord, which throws.
     */
    private TXUGCRecord mTXCameraRecord;

    /**
     * mRecording becomes true only when startRecord gets result 0 and is cleared by stopRecord;
     * mStartPreview blocks a second preview start.
     */
    private boolean mRecording = false;
    private boolean mStartPreview = false;
    /**
     * mFront survives releaseRecord, so the next preview opens the camera last chosen.
     */
    private boolean mFront = false;

    private boolean mPause = false;
    private int mRecordSpeed = 2;

    private final TXCloudVideoView mVideoView;

    RecordHelper(TXCloudVideoView mVideoView) {
        this.mVideoView = mVideoView;
    }

    protected void startCameraPreview(TXUGCRecord mTXCameraRecord, TXRecordCommon.ITXVideoRecordListener listener, RecordParams recordParams) {

        // A second call while the flag is set returns at once and ignores the new recorder,
        // listener and params, until releaseRecord or pauseRecordPreview clears it.
        if (mStartPreview) {
            return;
        } else {
            mStartPreview = true;
        }
        this.mTXCameraRecord = mTXCameraRecord;
        this.mTXCameraRecord.setVideoRecordListener(listener);

        this.mTXCameraRecord.setHomeOrientation(recordParams.getHomeOrientation());
        this.mTXCameraRecord.setRenderRotation(recordParams.getRenderRotation());

        TXRecordCommon.TXUGCCustomConfig config = new TXRecordCommon.TXUGCCustomConfig();

        config.videoResolution = recordParams.getRecordResolution();
        config.minDuration = recordParams.getMinDuration();
        // 最长录制时间多留 1s 余量
        config.maxDuration = recordParams.getMaxDuration() + 1000;
        config.videoBitrate = recordParams.getBiteRate();
        config.videoGop = recordParams.getGop();
        config.videoFps = recordParams.getFps();
        config.isFront = this.mFront;//是否默认前置摄像头

        config.needEdit = false;

        this.mTXCameraRecord.setRecordSpeed(mRecordSpeed);

        this.mTXCameraRecord.startCameraCustomPreview(config, this.mVideoView);

        this.mTXCameraRecord.setAspectRatio(0);
    }


    /**
     * 开始录制
     */
    protected void startRecord(Activity context, String mVideoPath, final String mCoverPath) {

        // Locks the screen orientation before recording. In landscape, rotation 90 locks landscape
        // and 270 locks reverse landscape, and other rotations leave it alone; any non-landscape
        // configuration locks portrait.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int rotate = context.getWindowManager().getDefaultDisplay().getRotation();

            if (rotate == Surface.ROTATION_90) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (rotate == Surface.ROTATION_270) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        } else {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The orientation lock above has already been applied even when this throws.
        if (mTXCameraRecord == null) {

            throw new IllegalStateException("must call startCameraPreview at first and pass a nonnull TxCameraRecord");

        } else {

            // 开始录制
            int result = mTXCameraRecord.startRecord(mVideoPath, mCoverPath, mVideoPath.replace(".mp4", ".jpg"));
            // The third path passed above is the video path with ".mp4" replaced by ".jpg", e.g.
            // a.mp4 gives a.jpg. Only result 0 marks recording as started; every error code leaves
            // the flags unchanged.
            switch (result) {
                case 0:
                    mRecording = true;
                    mPause = false;
                    break;
                case -5: // licence校验失败
                    L.e(TAG, "licence校验失败");
                    // When no recording is running, back releases the recorder and finishes the
                    // activity.
                    back(context);
                    break;
                case -1: // 重复启动录制
                    OrangeToast.showToast("还有录制的任务没有结束");

                    break;
                case -2: // 视频保存路径为空
                    OrangeToast.showToast("传入的视频路径为空");

                    break;
                case -3: // API级别不够
                    L.e(TAG, "版本太低");
                    break;
                case -4:
                    OrangeToast.showToast("别着急，画面还没出来");

                    break;
            }

        }
    }

    protected void resumeRecord() {
        if (mTXCameraRecord == null) {
            return;
        }
        // 继续录制
        int result = mTXCameraRecord.resumeRecord();
        // Only a zero result clears mPause; after a failure the pause flag stays set.
        if (result != 0) { // 开始录制失败

            L.d(TAG, "resumeRecord, startResult = " + result);
            switch (result) {
                case -4:
                    OrangeToast.showToast("别着急，画面还没出来");

                    break;
                case -1: // 重复启动录制
                    OrangeToast.showToast("还有录制的任务没有结束");
            }
            return;
        } else {
            // 开始录制成功
            mPause = false;
        }
    }

    protected void pauseRecord() {

        // mPause is set even when no recorder exists.
        mPause = true;
        if (mTXCameraRecord != null) {
            mTXCameraRecord.pauseRecord();
        }
    }

    protected void stopRecord() {

        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopBGM();
            mTXCameraRecord.stopRecord();
        }
        // The flags are reset whether or not a recorder was present.
        mRecording = false;
        mPause = false;
    }

    public void releaseRecord() {

        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopBGM();
            mTXCameraRecord.stopCameraPreview();
            mTXCameraRecord.setVideoRecordListener(null);
            // All recorded parts are deleted before the recorder is released. mRecording is not
            // cleared here, and the other flags are reset only when a recorder existed.
            mTXCameraRecord.getPartsManager().deleteAllParts();
            mTXCameraRecord.release();
            mTXCameraRecord = null;
            mStartPreview = false;
            mPause = false;
        }
    }

    protected void switchCamera() {
        // The flag flips even without a recorder, so the choice still applies to the next preview.
        mFront = !mFront;
        if (mTXCameraRecord != null) {
            L.d(TAG, "switchCamera = isFront?" + mFront);
            mTXCameraRecord.switchCamera(mFront);
        }
    }

    /**
     * There are three outcomes. If not recording, it releases and finishes. If recording and
     * paused, it deletes all parts, releases and finishes. If recording and running, it only
     * pauses, so a second back call then leaves.
     */
    protected void back(Activity context) {
        // 判断非录制状态下可以直接结束
        if (!mRecording) {
            // 停止预览
            releaseRecord();
            context.finish();
            return;
        }

        // 判断暂停状态下删除所有段并直接退出
        if (mPause) {
            if (mTXCameraRecord != null) {
                mTXCameraRecord.getPartsManager().deleteAllParts();
            }
            releaseRecord();

            context.finish();
        } else {
            pauseRecord();
        }

    }

    public boolean isPaused() {
        return this.mPause;
    }

    /**
     * Stops the camera preview and clears the preview flag so startCameraPreview can run again,
     * but it keeps the recorder and its recorded parts.
     */
    public void pauseRecordPreview() {
        mStartPreview = false;
        if (mTXCameraRecord != null) {
            mTXCameraRecord.setVideoProcessListener(null);
            mTXCameraRecord.stopCameraPreview();
        }
    }

    public boolean isStarted() {
        return mRecording;
    }

    public boolean isFront() {
        return mFront;
    }
}
