// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which no package registry
// serves: it loads no ad; every load calls back its failure on the main thread.
package com.bytedance.msdk.api.splash;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private boolean destroyed;

    public TTSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdSlot adSlot, final TTSplashAdLoadCallback callback, int timeOut) {
        if (callback != null && !destroyed) {
            AdError.postNoAd(callback::onSplashAdLoadFail);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
