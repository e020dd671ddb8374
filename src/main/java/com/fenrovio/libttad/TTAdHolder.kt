package com.fenrovio.libttad

import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/** Holds the Pangle ad manager that stream ads are loaded with. */
object TTAdHolder {
    fun get(): TTAdManager? = TTAdSdk.getAdManager()
}
