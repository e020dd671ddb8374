/*
 * Holds the state of one video edit in a process-wide singleton. A start method records the source
 * path, callback and watermark flag, then opens the cut screen or the preprocess screen. Editing
 * code reads that state back through the getters and gets a lazily built output path and watermark
 * bitmap. It reports through editSuccess, which calls the callback and then release, clearing
 * everything for the next edit. getWaterRect turns pixel sizes into frame fractions, and
 * saveVideoCover writes a JPEG cover into a cache directory.
 */
package com.fenrovio.video.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;

import com.fenrovio.libfilesystem.FileOperator;
import com.fenrovio.libfilesystem.FileSystem;
import com.tencent.liteav.demo.videoediter.R;
import com.tencent.liteav.demo.videoediter.TCVideoPreprocessActivity;
import com.tencent.liteav.demo.videoediter.cutter.TCVideoCutterActivity;
import com.tencent.ugc.TXVideoEditConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * video编辑上下文
 */
public class VideoEditSkyEye {

    private String originVideoPath; //原视频地址
    private String outputPath; //输出路径
    private EditCallback editCallback;
    private boolean privatePath; //是否输出到内存
    private boolean needWatermark; //是否需要水印
    private Bitmap watermarkBitmap; //水印图片

    private static VideoEditSkyEye instance;

    private VideoEditSkyEye() {
    }

    public static synchronized VideoEditSkyEye getInstance() {
        if (instance == null) {
            synchronized (VideoEditSkyEye.class) {
                if (instance == null) {
                    instance = new VideoEditSkyEye();
                }
            }
        }
        return instance;
    }

    /**
     * 获取水印信息
     */
    public TXVideoEditConstants.TXRect getWaterRect(Point displaySize, Point bmpSize) {
        // Places the watermark at the bottom-left, 20 units from the left and bottom edges of a
        // frame whose longest side is capped at 960, and returns position and width as fractions
        // of that frame. Example: display 1080x1920 scales by 960/1920 = 0.5 to 540x960. A 100x40
        // bitmap then gives top = 960-40-20 = 900, so x = 20/540 ≈ 0.037, y = 900/960 = 0.9375 and
        // width = 100/540 ≈ 0.185. The bitmap size itself is not scaled.
        float margin = 20.0F;
        float width = displaySize.x;
        float height = displaySize.y;
        final float maxSize = 960;
        int side = Math.max(displaySize.x, displaySize.y);
        //存在最大值，进行缩放
        if (side > maxSize) {
            float scale = maxSize / side;
            width *= scale;
            height *= scale;
        }
        float top = height - bmpSize.y - margin;
        TXVideoEditConstants.TXRect watermarkRect = new TXVideoEditConstants.TXRect();
        watermarkRect.x = margin / width;
        watermarkRect.y = top / height;
        watermarkRect.width = bmpSize.x / width;
        return watermarkRect;
    }

    /**
     * Records the source and callback with watermarking on, then opens the cutter screen;
     * homeOrientation goes only to that screen and is not stored here.
     */
    public void startCutterEditor(Context context, String originPath, int homeOrientation, EditCallback callback) {
        originVideoPath = originPath;
        editCallback = callback;
        needWatermark = true;
        TCVideoCutterActivity.newInstance(context, homeOrientation);
    }

    /**
     * Same as startCutterEditor, but with watermarking off and the preprocess screen opened.
     */
    public void startTakeEditor(Context context, String originPath, EditCallback callback) {
        originVideoPath = originPath;
        editCallback = callback;
        needWatermark = false;
        TCVideoPreprocessActivity.newInstance(context);
    }

    public String getOriginVideoPath() {
        return originVideoPath;
    }

    public boolean isNeedWatermark() {
        return needWatermark;
    }

    public boolean isPrivatePath() {
        return privatePath;
    }

    /**
     * Computes the path once and keeps it until release, using a millisecond timestamp for the mp4
     * name. On API 29 and above it uses the external cache directory. Below that it asks
     * FileOperator for a file, and only when that returns null does it fall back to the internal
     * cache directory and set privatePath.
     */
    public String getOutputPath(Context context) {
        if (outputPath == null) {
            String fileName = "halo_" + System.currentTimeMillis() + ".mp4";
            if (Build.VERSION.SDK_INT > 28) {
                outputPath = new File(context.getExternalCacheDir(), fileName).getAbsolutePath();
            } else {
                File file = FileOperator.INSTANCE.getInsertFile(fileName, "mp4");
                outputPath = file == null ? null : file.getAbsolutePath();
            }
            if (outputPath == null) {
                File dir = context.getCacheDir();
                outputPath = new File(dir, fileName).getAbsolutePath();
                privatePath = true;
            }
        }
        return outputPath;
    }

    public Bitmap getWatermarkBitmap(Context context) {
        // Decodes the drawable on first use and again after release has recycled it, so the
        // returned bitmap is never one already recycled at call time.
        if (watermarkBitmap == null
                || watermarkBitmap.isRecycled()) {
            watermarkBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.halo_video_watermark);
        }
        return watermarkBitmap;
    }

    public void editSuccess(VideoResult result) {
        // The callback receives originVideoPath before release clears it; reversing the two steps
        // would pass null.
        if (editCallback != null) {
            editCallback.onSuccess(originVideoPath, result);
        }
        release();
    }

    /**
     * Clears every per-edit field except needWatermark, which each start method sets anyway, and
     * recycles the watermark bitmap.
     */
    public void release() {
        originVideoPath = null;
        outputPath = null;
        privatePath = false;
        editCallback = null;
        if (watermarkBitmap != null) {
            if (!watermarkBitmap.isRecycled()) {
                watermarkBitmap.recycle();
            }
            watermarkBitmap = null;
        }
    }

    public interface EditCallback {
        void onSuccess(String originVideoPath, VideoResult result);
    }

    public static class VideoResult {
        public String videoPath; //视频路径
        public String coverPath; //封面路径，jpg格式
        public int width; //视频宽
        public int height; //视频高
        public long msDuration; //时长毫秒
        public int homeOrientation; //视频录制方向
    }

    /**
     * 保存Bitmap到缓存目录，返回文件路径
     */
    public String saveVideoCover(Context context, Bitmap source) {
        // Returns an empty string when either argument is null or writing fails; otherwise it
        // returns the absolute path of a quality-80 JPEG.
        if (context == null || source == null) {
            return "";
        }

        File saveFile = null;
        if (FileSystem.INSTANCE.isExternalStorageWritable()) {
            //优先保存到缓存目录
            saveFile = context.getExternalCacheDir();
        }
        if (saveFile == null) {
            // getExternalCacheDir can return null, so the internal cache directory is the
            // fallback.
            saveFile = context.getCacheDir();
        }
        if (!saveFile.exists()) {
            //创建目录
            saveFile.mkdirs();
        }
        String fileName = System.currentTimeMillis() + "_cover.jpg";
        File saveFullFile = new File(saveFile, fileName);
        try {
            FileOutputStream outputStream = new FileOutputStream(saveFullFile);
            source.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return saveFullFile.getAbsolutePath();
    }
}
