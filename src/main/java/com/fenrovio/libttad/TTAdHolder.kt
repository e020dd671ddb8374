package com.fenrovio.libttad

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Holds the Pangle ad manager once init has run with an app id; before that (or with a blank id)
 * get() is null and callers skip loading.
 */
object TTAdHolder {
    private var appId: String? = null

    fun init(context: Context, appId: String?) {
        if (!appId.isNullOrBlank()) {
            this.appId = appId
        }
    }

    fun get(): TTAdManager? = if (appId == null) null else TTAdSdk.getAdManager()
}
