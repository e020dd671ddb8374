// Stand-in for the analytics.sdk ad aggregation SDK (com.analytics.sdk), which no package registry
// serves: it loads no ad; every load calls back its error on the main thread.
package com.analytics.sdk.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.analytics.sdk.client.feedlist.AdSize;
import com.analytics.sdk.client.feedlist.FeedListAdListener;
import com.analytics.sdk.client.splash.SplashAdListener;

public class AdRequest {

    private static SdkConfiguration configuration;

    private final Activity activity;
    private String codeId;
    private ViewGroup adContainer;
    private int adRequestCount = 1;
    private AdSize adSize;
    private boolean recycled;

    private AdRequest(Activity activity) {
        this.activity = activity;
    }

    public static void init(Context context, SdkConfiguration sdkConfiguration) {
        configuration = sdkConfiguration;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
        adContainer = null;
    }

    public void loadSplashAd(final SplashAdListener listener) {
        if (listener != null && !recycled) {
            post(() -> listener.onAdError(noAd()));
        }
    }

    public void loadFeedListAd(final FeedListAdListener listener) {
        if (listener != null && !recycled) {
            post(() -> listener.onAdError(noAd()));
        }
    }

    private static AdError noAd() {
        return new AdError(AdError.ERROR_NO_AD, "no ad", "no ad", -1);
    }

    private static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    public static class Builder {
        private final AdRequest request;

        public Builder(Activity activity) {
            request = new AdRequest(activity);
        }

        public Builder setCodeId(String codeId) {
            request.codeId = codeId;
            return this;
        }

        public Builder setAdContainer(ViewGroup container) {
            request.adContainer = container;
            return this;
        }

        public Builder setAdRequestCount(int count) {
            request.adRequestCount = count;
            return this;
        }

        public Builder setAdSize(AdSize adSize) {
            request.adSize = adSize;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
