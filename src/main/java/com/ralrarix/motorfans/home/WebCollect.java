package com.ralrarix.motorfans.home;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

/**
 * Measures how long the pages of a web view take to load: from onPageStarted of an address to
 * its onPageFinished.
 */
public class WebCollect {
    private static final String TAG = "WebCollect";

    private String loadingUrl;
    private long startedAt;
    private long lastLoadMillis = -1;

    public void onPageStarted(String url) {
        loadingUrl = url;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void onPageFinished(Object webView, String url) {
        if (loadingUrl == null || !TextUtils.equals(loadingUrl, url)) {
            return;
        }
        lastLoadMillis = SystemClock.elapsedRealtime() - startedAt;
        loadingUrl = null;
        Log.d(TAG, "page loaded in " + lastLoadMillis + " ms: " + url);
    }

    /** Milliseconds the last finished page took to load, or -1 before the first one. */
    public long getLastLoadMillis() {
        return lastLoadMillis;
    }
}
