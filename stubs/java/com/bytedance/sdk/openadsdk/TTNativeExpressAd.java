// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no package registry
// serves: it loads no ad; every load calls back its "no ad" error on the main thread.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
