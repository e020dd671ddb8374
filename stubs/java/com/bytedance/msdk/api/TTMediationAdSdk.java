// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which no package registry
// serves: it loads no ad; every load calls back its failure on the main thread.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;

public final class TTMediationAdSdk {
    private static TTAdConfig config;
    private static boolean unityBannerReady;

    private TTMediationAdSdk() {
    }

    public static void initialize(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void initUnityForBanner(Activity activity) {
        unityBannerReady = true;
    }
}
