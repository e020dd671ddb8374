// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which no package registry
// serves: it loads no ad; every load calls back its failure on the main thread.
package com.bytedance.msdk.api.nativeAd;

import android.view.View;

/** A loaded native ad; this stand-in never loads one. */
public interface TTNativeAd {
    View getExpressView();

    void destroy();
}
