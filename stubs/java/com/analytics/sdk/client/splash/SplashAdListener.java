// Stand-in for the analytics.sdk ad aggregation SDK (com.analytics.sdk), which no package registry
// serves: it loads no ad; every load calls back its error on the main thread.
package com.analytics.sdk.client.splash;

import com.analytics.sdk.client.AdError;

public interface SplashAdListener {
    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();

    void onAdError(AdError error);
}
