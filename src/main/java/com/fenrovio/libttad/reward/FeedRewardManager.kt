/*
 * Preloads reward video ads per ad code and shows each loaded ad once in its activity. prepareAd
 * starts a load, marks the code in loadingCodes and arms a five-second timeout, and the loaded ad
 * goes into rewardAds. showAd keeps its callback in syncCallback. A show requested while loading
 * is answered adLoading, then shown when caching finishes or told of the error or timeout. On
 * ON_DESTROY the manager drops its state and leaves FeedRewardCache.
 */
package com.fenrovio.libttad.reward

import android.util.ArrayMap

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FeedRewardManager(activity: AppCompatActivity) : LifecycleObserver {

    /**
     * Internal so FeedRewardCache can rebuild the key it stored this manager under.
     */
    internal val activity = activity

    /**
     * Holds the single pending show request. A later showAd replaces it, and it is cleared on
     * close, error or timeout.
     */
    private var syncCallback: SyncShowAdCallback? = null

    private val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    private val rewardAds = ArrayMap<String, TTRewardVideoAd>()
    /**
     * Codes whose load has started but has not yet cached, errored or timed out.
     */
    private val loadingCodes = ArrayList<String>()


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Drops the pending show request, the loaded ads and the loading marks, then leaves the
        // cache.
        syncCallback = null
        rewardAds.clear()
        loadingCodes.clear()
        FeedRewardCache.removeValue(this)
    }

    fun prepareAd(adParam: AdParam, callback: SyncRewardAdPrepareCallback) {
        // A code that is already loaded is not fetched again, and the callback gets no call in
        // that case.
        if (rewardAds[adParam.adCode] != null) return
        // Set only by the timeout, so a late error or cache event after five seconds is ignored.
        var loaded = false
        // 5 秒内未加载完成则按超时处理
        val job = CoroutineScope(Dispatchers.Main + Job()).launch {
            delay(5000)
            if (isActive) {
                loaded = true
                // After 5000 ms with no error or cache event, the code stops counting as loading
                // and a waiting show gets the timeout message.
                loadingCodes.remove(adParam.adCode)
                syncCallback?.onAdError("网络连接超时，请稍后再试。")
                syncCallback = null
            }
        }
        val localAdSlot = AdSlot.Builder()
            .setCodeId(adParam.adCode)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(500f,500f)
            .setRewardName(adParam.rewardName)
            .setRewardAmount(adParam.rewardCount)
            .setUserID(adParam.userId)
            .setOrientation(1)
            .setMediaExtra(adParam.extra.toString())
            .build()

        // Marked before the load starts, so a showAd in between answers adLoading.
        loadingCodes.add(adParam.adCode)
        adNative.loadRewardVideoAd(localAdSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                if (loaded) return
                // Cancelling the timeout keeps it from reporting a second error later.
                job.cancel()
                callback.downloadError(code, msg)
                loadingCodes.remove(adParam.adCode)
                syncCallback?.onAdError(msg ?: "网络连接超时，请稍后再试。")
                syncCallback = null
            }

            override fun onRewardVideoAdLoad(data: TTRewardVideoAd?) {
                if (data != null) {
                    // Only stored here. The code stays in loadingCodes until onRewardVideoCached,
                    // so showAd keeps waiting until then.
                    rewardAds[adParam.adCode] = data
                }
            }

            override fun onRewardVideoCached() {
                if (loaded) return
                job.cancel()
                callback.onRewardVideoCached()
                loadingCodes.remove(adParam.adCode)
                // Example: prepareAd(A) then showAd(A, cb) answers adLoading and keeps cb. On this
                // event A leaves loadingCodes and showAd(A, cb) runs, finding the stored ad. If
                // the load returned a null ad, that call reports the timeout message instead.
                if (syncCallback != null) {
                    showAd(adParam.adCode, syncCallback!!)
                }
            }

        })
    }

    fun showAd(adCode: String, callback: SyncShowAdCallback) {
        // Stored before any branch, so a request made during loading can be served when caching
        // finishes.
        syncCallback = callback
        if (loadingCodes.contains(adCode)) {
            callback.adLoading()
            return
        }
        if (rewardAds[adCode] != null) {
            val ad = rewardAds[adCode]
            // Removed before showing, so each loaded ad is shown once and the next show needs
            // another prepareAd.
            rewardAds.remove(adCode)
            // Each handler reads syncCallback when the event fires, so it reaches whichever
            // callback is current at that time.
            ad?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdClose() {
                    syncCallback?.onAdClose()
                    syncCallback = null
                }

                override fun onAdShow() {
                    syncCallback?.onAdShow()
                }

                override fun onAdVideoBarClick() {
                    syncCallback?.onAdVideoBarClick()
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    syncCallback?.onRewardVerify(
                        rewardVerify,
                        rewardAmount,
                        rewardName,
                        errorCode,
                        errorMsg
                    )
                }

                override fun onSkippedVideo() {
                    syncCallback?.onSkippedVideo()
                }

                override fun onVideoComplete() {
                    syncCallback?.onVideoComplete()
                }

                override fun onVideoError() {
                    syncCallback?.onVideoError()
                }

            })

            ad?.setDownloadListener(object : TTAppDownloadListener {
                override fun onDownloadActive(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {

                }

                override fun onDownloadFailed(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {

                }

                override fun onDownloadFinished(
                    totalBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {

                }

                override fun onDownloadPaused(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {

                }

                override fun onIdle() {

                }

                override fun onInstalled(fileName: String?, appName: String?) {
                }
            })
            ad?.showRewardVideoAd(activity)
        } else {
            // With no loaded ad and no load in progress, this fails at once with the timeout
            // message.
            callback.onAdError("网络连接超时，请稍后再试。")
            syncCallback = null
        }
    }


}
