// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no package registry
// serves: it loads no ad; every load calls back its "no ad" error on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/** The error that every load of this stand-in ends with. */
final class NoAd {
    static final int CODE = 20001;
    static final String MESSAGE = "no ad";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAd() {
    }

    static void post(Runnable call) {
        MAIN.post(call);
    }
}
