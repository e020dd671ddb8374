/*
 * Loads one reward video ad through the TTAdSdk native loader and shows it on the given activity
 * once its resources are cached, relaying the ad's events to a RewardLoadCallback. loadAd starts a
 * 12-second timer, requests the ad, keeps the loaded ad until the cached event comes, then hands
 * it to showAd. A timeOut flag shared by the timer and the load listener decides who reports: once
 * the timer fires, later load events are dropped, and an error or cached event cancels the timer.
 */
package com.fenrovio.libttad.reward

import androidx.appcompat.app.AppCompatActivity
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

class RewardManager(private val activity: AppCompatActivity) {
    /**
     * Created once per manager from the activity and reused by every loadAd call.
     */
    private val adNative = TTAdSdk.getAdManager().createAdNative(activity)

    /**
     * 调用show
     */
    private fun showAd(ad: TTRewardVideoAd, callback: RewardLoadCallback) {
        // Show, bar click, close, reward verify and skip are relayed; video complete and video
        // error are not passed to the callback.
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                callback.onAdShow()
            }

            override fun onAdVideoBarClick() {
                callback.onAdVideoBarClick()
            }

            override fun onAdClose() {
                callback.onAdClose()
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
                // Values go through unchanged, so the callback sees the SDK's own verify flag,
                // amount, name and error fields.
                callback.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg)
            }

            override fun onSkippedVideo() {
                callback.onSkippedVideo()
            }
        })
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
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

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onInstalled(fileName: String?, appName: String?) {
            }
        })
        // Called after both listeners are set and before showRewardVideoAd, so the callback hears
        // of the show before any show event can arrive.
        callback.startShowAd()
        ad.showRewardVideoAd(activity)
    }

    /**
     * 1.调用广告加载
     * 2.设置超时操作
     * 3.判断是否超时，跳过一系列操作
     * 4.调用：加载完毕-> 显示广告
     */
    fun loadAd(adParam: AdParam, callback: RewardLoadCallback) {
        // Local to each call, so every loadAd has its own flag, read by that call's listener and
        // set by its timer.
        var timeOut = false
        // Cancelled by onError or onRewardVideoCached; if neither comes within 12000 ms, the timer
        // sets timeOut and reports error -99.
        val timeJob = CoroutineScope(Dispatchers.Main + Job()).launch {
            delay(12000)
            if (isActive) {
                timeOut = true
                callback.downloadAdError(-99, "网络连接超时，请稍后再试。")
            }
        }
        callback.startDownloadAd()
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adParam.adCode) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(1) //请求广告数量为1条
            .setExpressViewAcceptedSize(500f, 500f) //期望模板广告view的size
            .setRewardName(adParam.rewardName) //奖励的名称
            .setRewardAmount(adParam.rewardCount) //奖励的数量
            .setUserID(adParam.userId) //用户id
            .setOrientation(1) //设置下载dialog的方向
            .setMediaExtra(adParam.extra.toString())
            .build()
        adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // Holds the ad from onRewardVideoAdLoad until onRewardVideoCached and stays null if no
            // load event came first.
            private var ad: TTRewardVideoAd? = null

            // A load that has already timed out is not reported a second time.
            override fun onError(code: Int, message: String?) {
                //广告加载失败
                if (timeOut) return
                timeJob.cancel()
                callback.downloadAdError(code, message)
            }

            override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd?) {
                //广告加载成功
                ad = rewardVideoAd
            }

            override fun onRewardVideoCached() {
                //资源下载成功
                if (timeOut) return
                callback.onRewardVideoCached()
                timeJob.cancel()
                // A cached event with no stored ad is reported as error -1000 instead of being
                // shown.
                if (ad != null) {
                    //调用显示广告
                    showAd(ad!!, callback)
                } else {
                    callback.downloadAdError(-1000, "下载资源为空")
                }
            }
        })
    }
}
