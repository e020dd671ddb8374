// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which no package registry
// serves: it loads no ad; every load calls back its failure on the main thread.
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private boolean destroyed;
    private ViewGroup shownIn;

    public TTSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdSlot adSlot, final TTSplashAdLoadCallback callback, int timeOut) {
        if (callback != null && !destroyed) {
            AdError.postNoAd(callback::onSplashAdLoadFail);
        }
    }

    /** Shows a loaded splash ad in the container: this stand-in never loads one, so nothing is added. */
    public void showAd(ViewGroup container) {
        shownIn = destroyed ? null : container;
    }

    public void destroy() {
        destroyed = true;
    }
}
