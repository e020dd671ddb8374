// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which no package registry
// serves: it loads no ad; every load calls back its failure on the main thread.
package com.bytedance.msdk.api.splash;

import com.bytedance.msdk.api.AdError;

public interface TTSplashAdLoadCallback {
    void onSplashAdLoadFail(AdError error);

    void onSplashAdLoadSuccess();

    void onAdLoadTimeout();
}
