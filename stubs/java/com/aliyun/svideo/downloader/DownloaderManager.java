// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.downloader), which no package registry
// serves: the resource downloader. It keeps the application it was set up with.
package com.aliyun.svideo.downloader;

import android.content.Context;

public class DownloaderManager {
    private static DownloaderManager instance;
    private Context context;

    public static synchronized DownloaderManager getInstance() {
        if (instance == null) {
            instance = new DownloaderManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isInitialized() {
        return context != null;
    }
}
