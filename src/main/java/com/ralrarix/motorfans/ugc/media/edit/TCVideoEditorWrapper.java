package com.ralrarix.motorfans.ugc.media.edit;

import android.graphics.Bitmap;

import com.ralrarix.motorfans.ugc.media.capture.bean.VideoBean;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds what the video screens share while one clip is edited: the editor, the original clip, the
 * cut range, the maximum length, the watermark, and the screens that follow the editor's preview.
 * VideoPreviewActivity fills it; VideoEditActivityV2 and VideoCutterLayout read it.
 */
public class TCVideoEditorWrapper {

    /** Number of thumbnails the time line shows; VideoCutterLayout sets it from its width. */
    public static int mThumbnailCount = 10;

    private static TCVideoEditorWrapper instance;

    /** Forwarded preview callbacks of the editor. */
    public interface TXVideoPreviewListenerWrapper {
        void onPreviewProgressWrapper(int progress);

        void onPreviewFinishedWrapper();
    }

    private final List<TXVideoPreviewListenerWrapper> previewListeners = new ArrayList<>();
    private final TXVideoEditer.TXVideoPreviewListener editorPreviewListener = new TXVideoEditer.TXVideoPreviewListener() {
        @Override
        public void onPreviewProgress(int time) {
            for (TXVideoPreviewListenerWrapper listener : new ArrayList<>(previewListeners)) {
                listener.onPreviewProgressWrapper(time);
            }
        }

        @Override
        public void onPreviewFinished() {
            for (TXVideoPreviewListenerWrapper listener : new ArrayList<>(previewListeners)) {
                listener.onPreviewFinishedWrapper();
            }
        }
    };

    private TXVideoEditer editor;
    private VideoBean orgVideoBean;
    private long cutterStartTime;
    private long cutterEndTime;
    /** Longest clip, in seconds. */
    private long maxDuration;
    private String waterPath;
    private Bitmap waterBitmap;
    private boolean reverse;

    public static synchronized TCVideoEditorWrapper getInstance() {
        if (instance == null) {
            instance = new TCVideoEditorWrapper();
        }
        return instance;
    }

    public void setEditor(TXVideoEditer editor) {
        this.editor = editor;
        if (editor != null) {
            editor.setTXVideoPreviewListener(editorPreviewListener);
        }
    }

    public TXVideoEditer getEditor() {
        return editor;
    }

    public void setOrgVideoBean(VideoBean videoBean) {
        this.orgVideoBean = videoBean;
        if (videoBean != null) {
            cutterStartTime = 0;
            cutterEndTime = videoBean.getVideoMSDuration();
        }
    }

    public VideoBean getOrgVideoBean() {
        return orgVideoBean;
    }

    public void setCutterStartTime(long startTime, long endTime) {
        this.cutterStartTime = startTime;
        this.cutterEndTime = endTime;
    }

    public long getCutterStartTime() {
        return cutterStartTime;
    }

    public long getCutterEndTime() {
        return cutterEndTime;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public void setWaterPath(String waterPath) {
        this.waterPath = waterPath;
    }

    public String getWaterPath() {
        return waterPath;
    }

    public void setWaterBitmap(Bitmap waterBitmap) {
        this.waterBitmap = waterBitmap;
    }

    public Bitmap getWaterBitmap() {
        return waterBitmap;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void addTXVideoPreviewListenerWrapper(TXVideoPreviewListenerWrapper listener) {
        if (listener != null && !previewListeners.contains(listener)) {
            previewListeners.add(listener);
        }
    }

    public void removeTXVideoPreviewListenerWrapper(TXVideoPreviewListenerWrapper listener) {
        previewListeners.remove(listener);
    }

    /** Folder the time line writes its thumbnails to: "thumbs" beside the output videos. */
    public String getThumbOutPutPath() {
        File base = waterPath != null ? new File(waterPath) : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "thumbs");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Deletes the thumbnails written for the current clip. */
    public void clearThumbnails() {
        File[] files = new File(getThumbOutPutPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Forgets the clip being edited, its editor and its listeners. */
    public void clear() {
        if (editor != null) {
            editor.setTXVideoPreviewListener(null);
        }
        editor = null;
        orgVideoBean = null;
        cutterStartTime = 0;
        cutterEndTime = 0;
        reverse = false;
        previewListeners.clear();
    }
}
