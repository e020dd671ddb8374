// Stand-in for the Tencent UGC SDK (com.tencent.ugc), which no package registry serves: the video
// editor. It decodes nothing: it keeps the source, cut range, bit rates, watermark and preview
// state, and "generates" by copying the source file to the output path, calling the generate
// listener back on the main thread as the real editor does.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * generateVideo ignores the cut range, bit rates, compression level and watermark, so the output
 * is a byte copy of the source; progress comes once, as 1.0, just before completion, where the
 * real editor reports it as encoding advances.
 */
public class TXVideoEditer {

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int time);

        void onPreviewFinished();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private TXVideoEditConstants.TXPreviewParam previewParam;
    private TXVideoGenerateListener generateListener;
    private TXVideoPreviewListener previewListener;
    private long cutStart;
    private long cutEnd;
    private int videoBitrate;
    private int audioBitrate;
    private Bitmap waterMark;
    private TXVideoEditConstants.TXRect waterMarkRect;
    private boolean playing;
    private long previewTime;
    private volatile boolean cancelled;

    public TXVideoEditer(Context context) {
    }

    /** @return 0 when the file exists, -100003 (unsupported) when it doesn't. */
    public int setVideoPath(String path) {
        this.videoPath = path;
        return path != null && new File(path).isFile() ? 0 : -100003;
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
        this.previewParam = param;
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        this.previewListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.generateListener = listener;
    }

    /** Takes any listener; the stand-in makes no thumbnails. */
    public void setThumbnailListener(Object listener) {
    }

    /** Takes any listener; the stand-in processes no frames. */
    public void setVideoProcessListener(Object listener) {
    }

    public void setCutFromTime(long startTime, long endTime) {
        this.cutStart = startTime;
        this.cutEnd = endTime;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public void setWaterMark(Bitmap bitmap, TXVideoEditConstants.TXRect rect) {
        this.waterMark = bitmap;
        this.waterMarkRect = rect;
    }

    /**
     * Reports only the start time, once; no frames are drawn into the preview view and
     * onPreviewFinished is never called, unlike the real editor, which plays the range to its end.
     */
    public void startPlayFromTime(long startTime, long endTime) {
        playing = true;
        previewTime = startTime;
        final int time = (int) startTime;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && previewListener != null) {
                    previewListener.onPreviewProgress(time);
                }
            }
        });
    }

    public void previewAtTime(long timeMs) {
        playing = false;
        previewTime = timeMs;
    }

    public void pausePlay() {
        playing = false;
    }

    public void resumePlay() {
        playing = true;
    }

    public void stopPlay() {
        playing = false;
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Copies the source to {@code outputPath} on a worker thread and reports the result. */
    public void generateVideo(int videoCompressed, final String outputPath) {
        cancelled = false;
        final String source = videoPath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
                try {
                    copy(source, outputPath);
                    result.retCode = TXVideoEditConstants.GENERATE_RESULT_OK;
                    result.descMsg = "";
                } catch (IOException e) {
                    result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                    result.descMsg = "视频生成失败";
                }
                // After cancel the copy still runs to the end of the file and only the callbacks
                // are dropped, unlike the real editor, whose cancel stops the encoding.
                if (cancelled) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generateListener != null) {
                            generateListener.onGenerateProgress(1f);
                            generateListener.onGenerateComplete(result);
                        }
                    }
                });
            }
        }, "TXVideoEditer-generate").start();
    }

    private static void copy(String from, String to) throws IOException {
        if (from == null || to == null) {
            throw new IOException("no source or output");
        }
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
