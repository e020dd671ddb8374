// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.recorder), which no package registry
// serves: the holder through which the record screen reports a taken photo.
package com.aliyun.svideo.recorder;

public class PhotoTakeManager {
    private static PhotoTakeManager instance;
    private TakeListener listener;

    public interface TakeListener {
        void onSuccess(String path);

        void onFailed(String errorMsg);
    }

    public static synchronized PhotoTakeManager getInstance() {
        if (instance == null) {
            instance = new PhotoTakeManager();
        }
        return instance;
    }

    public void setListener(TakeListener listener) {
        this.listener = listener;
    }

    public void successCallback(String path) {
        if (listener != null) {
            listener.onSuccess(path);
        }
    }

    public void failedCallback(String errorMsg) {
        if (listener != null) {
            listener.onFailed(errorMsg);
        }
    }

    public void release() {
        listener = null;
    }
}
