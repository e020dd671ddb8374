// Stand-in for the Tencent UGC SDK (com.tencent.ugc), which no package registry serves: the camera
// recorder. It has no camera: it keeps the recorder's state (preview, recording, parts and their
// lengths by the clock, zoom, orientation, watermark) and calls its listener back on the main
// thread: pause/resume events, and the result when the recording stops.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import android.view.View;

/**
 * Recording here is only bookkeeping: the paths given to startRecord come back unchanged in the
 * result, but no file is written at them, and the rotation, speed, ratio and watermark setters
 * only store their values.
 */
public class TXUGCRecord {
    private static TXUGCRecord instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener recordListener;
    private TXRecordCommon.TXUGCCustomConfig config;
    private View previewView;
    private boolean previewing;
    private boolean recording;
    private boolean paused;
    private long partStart;
    private String videoPath;
    private String coverPath;
    private int zoom;
    private int homeOrientation = 1;
    private int renderRotation;
    private int recordSpeed;
    private int aspectRatio;
    private boolean front;
    private Bitmap watermark;
    private TXVideoEditConstants.TXRect watermarkRect;

    private TXUGCRecord() {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.recordListener = listener;
    }

    /** Takes any listener; the stand-in processes no frames. */
    public void setVideoProcessListener(Object listener) {
    }

    /** Takes the TXCloudVideoView the preview would be drawn in. */
    public void startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, View view) {
        this.config = config;
        this.previewView = view;
        this.front = config != null && config.isFront;
        this.previewing = true;
    }

    public void stopCameraPreview() {
        previewing = false;
        previewView = null;
    }

    public boolean switchCamera(boolean isFront) {
        this.front = isFront;
        return previewing;
    }

    /**
     * A fixed 10 while previewing; the real recorder reports the camera's own maximum.
     */
    public int getMaxZoom() {
        return previewing ? 10 : 0;
    }

    public boolean setZoom(int value) {
        this.zoom = Math.max(0, Math.min(value, 10));
        return previewing;
    }

    public void setHomeOrientation(int homeOrientation) {
        this.homeOrientation = homeOrientation;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void setRecordSpeed(int speed) {
        this.recordSpeed = speed;
    }

    public void setAspectRatio(int ratio) {
        this.aspectRatio = ratio;
    }

    public void setWatermark(Bitmap bitmap, TXVideoEditConstants.TXRect rect) {
        this.watermark = bitmap;
        this.watermarkRect = rect;
    }

    /**
     * @return 0 when recording starts; -1 when one is running, -2 without a video path, -4 before
     * the preview has started
     */
    public int startRecord(String videoFilePath, String partFolder, String coverPath) {
        if (recording) {
            return -1;
        }
        if (videoFilePath == null || videoFilePath.isEmpty()) {
            return -2;
        }
        if (!previewing) {
            return -4;
        }
        this.videoPath = videoFilePath;
        this.coverPath = coverPath;
        recording = true;
        paused = false;
        partStart = SystemClock.elapsedRealtime();
        return 0;
    }

    public int pauseRecord() {
        if (!recording || paused) {
            return -1;
        }
        closePart();
        paused = true;
        post(TXRecordCommon.EVT_ID_PAUSE);
        return 0;
    }

    public int resumeRecord() {
        if (!recording) {
            return -1;
        }
        if (!previewing) {
            return -4;
        }
        if (paused) {
            paused = false;
            partStart = SystemClock.elapsedRealtime();
            post(TXRecordCommon.EVT_ID_RESUME);
        }
        return 0;
    }

    public int stopRecord() {
        if (!recording) {
            return -1;
        }
        if (!paused) {
            closePart();
        }
        recording = false;
        paused = false;
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.retCode = TXRecordCommon.RECORD_RESULT_OK;
        result.descMsg = "";
        result.videoPath = videoPath;
        result.coverPath = coverPath;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recordListener != null) {
                    recordListener.onRecordComplete(result);
                }
            }
        });
        return 0;
    }

    /**
     * onRecordProgress is never called, and reaching maxDuration does not end the recording as it
     * does in the real SDK; the limit only clips part lengths, e.g. maxDuration 15000 with 12000
     * already kept clips a 5000 ms part to 3000.
     */
    private void closePart() {
        long length = SystemClock.elapsedRealtime() - partStart;
        if (config != null && config.maxDuration > 0) {
            length = Math.min(length, Math.max(0, config.maxDuration - partsManager.getDuration()));
        }
        partsManager.addPart(length);
    }

    private void post(final int event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recordListener != null) {
                    recordListener.onRecordEvent(event, new Bundle());
                }
            }
        });
    }

    /** Calls back with a blank frame the size of the preview (720x1280 without one). */
    public void snapshot(final TXRecordCommon.ITXSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        int width = previewView != null && previewView.getWidth() > 0 ? previewView.getWidth() : 720;
        int height = previewView != null && previewView.getHeight() > 0 ? previewView.getHeight() : 1280;
        final Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(frame);
            }
        });
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void pauseBGM() {
    }

    public void stopBGM() {
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        previewing = false;
        recording = false;
        paused = false;
        recordListener = null;
        previewView = null;
    }
}
