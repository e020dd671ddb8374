/*
 * Attaches the given interaction and download listeners to a splash ad, skipping any that are
 * null.
 */
package com.fenrovio.libttad.client

import com.bytedance.sdk.openadsdk.TTSplashAd
import com.fenrovio.libttad.adapter.DownloadAdapter
import com.fenrovio.libttad.adapter.SplashInteractionAdapter

object JHSplashTTAdBinder {
    /**
     * 为需要展示的开屏广告绑定监听
     *
     *  广告监听
     *
     * @param ad 穿山甲增广告
     * @param splashInteractionAdapter 广告显示时的监听
     * @param downloadAdapter 广告下载情况的监听
     */
    fun bindAdListener(
        ad: TTSplashAd?, splashInteractionAdapter: SplashInteractionAdapter?,
        downloadAdapter: DownloadAdapter?
    ) {
        // A null ad binds nothing. Each listener is set independently, so passing only one leaves
        // the ad's other listener untouched.
        if (ad != null) {
            if (splashInteractionAdapter != null) {
                ad.setSplashInteractionListener(splashInteractionAdapter)
            }
            if (downloadAdapter != null) {
                ad.setDownloadListener(downloadAdapter)
            }
        }
    }
}
