// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which no package registry
// serves: it loads no ad; every load calls back its failure on the main thread.
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface TTNativeAdLoadCallback {
    void onAdLoaded(List<TTNativeAd> ads);

    void onAdLoadedFial(AdError error);
}
