/*
 * Passes a photo-capture result to one listener through a lazily created shared instance.
 * successCallback and failedCallback both read the static instance and do nothing if there is no
 * instance or no listener. setListener registers the listener and release clears it.
 */
package com.fenrovio.libvideosdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 拍照完成后 回调该类
 */
public class PhotoTakeManager {
    public static @Nullable
    PhotoTakeManager instance;
    public @Nullable
    TakeListener listener;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PhotoTakeManager getInstance() {
        if (instance == null) {
            instance = new PhotoTakeManager();
        }
        return instance;
    }

    /**
     * Static, so it needs no reference; it does nothing until getInstance has run.
     */
    public static void successCallback(@NonNull String reportJson) {
        PhotoTakeManager manager = PhotoTakeManager.instance;
        if (manager != null && manager.listener != null) {
            manager.listener.onSuccess(reportJson);
        }
    }

    public void failedCallback(String errorText) {
        // Uses the static instance, not this.
        PhotoTakeManager manager = PhotoTakeManager.instance;
        if (manager != null && manager.listener != null) {
            manager.listener.onFailed(errorText);
        }
    }

    public void release() {
        listener = null;
    }

    public void setListener(@Nullable TakeListener listener) {
        this.listener = listener;
    }

    public interface TakeListener {
        /**
         * 成功的情况
         */
        void onSuccess(@NonNull String reportJson);

        /**
         * 失败的情况
         */
        void onFailed(String errorText);
    }

}
