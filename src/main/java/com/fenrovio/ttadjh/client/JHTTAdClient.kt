/*
 * Loads splash and feed ads through the aggregated ad SDK for one Activity and reports each result
 * through JHTTAdCallBack. Failure, an empty result or a timeout is reported as null. loadAd picks
 * a loader by ad type. Each loader builds an AdSlot, calls onStartLoadAd, then starts the
 * asynchronous load. Delivered feed ads are kept so onDestroy can destroy them. Failures go to
 * trackErrorInfo as tracking events: SDK errors keep their own codes, empty results use -1000 and
 * timeouts use -1001.
 */
package com.fenrovio.ttadjh.client

import android.app.Activity
import android.util.Log
import android.util.Pair

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd
import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zenderen.android.TmpBridgeHandler
import com.fenrovio.libttad.AdLocation
import com.fenrovio.ttadjh.JHIAdClient

/**
 * @Desc: gromore 聚合广告ad
 */
open class JHTTAdClient(val context: Activity) : JHIAdClient {

    companion object {
        const val TAG = "TTAdClient"
        /**
         * Passed as the final argument of the splash load call; when that limit is hit the SDK
         * calls onAdLoadTimeout instead of success or failure.
         */
        const val SPLASH_TIME = 5000
    }

    /**
     * Replaced on every loadSplashAd call; the success callback reads the ad from this field, not
     * from a local.
     */
    var ttSplashAd: TTSplashAd? = null

    /**
     * Feed ads already handed to callers, kept only so onDestroy can destroy them.
     */
    val indexFeedTTNativeAdList: MutableList<TTNativeAd> = mutableListOf()

    /**
     * Express ads that onDestroy destroys together with the feed list.
     */
    val videoFeedTTNativeExpressAdList: MutableList<TTNativeExpressAd> = mutableListOf()

    // adType: 0 开屏, 1 信息流, 2 Draw
    fun loadAd(holeId: String?, codeId: String, @AdLocation adType: Int, adCallBack: JHTTAdCallBack?) {
        // Exceptions thrown while starting a load are logged and swallowed, so the callback may
        // never be called. An adType outside 0..2 matches no branch and does nothing. For example,
        // adType 2 reaches loadDrawAd, whose empty body triggers no callback.
        try {
            when (adType) {
                0 -> loadSplashAd(holeId, codeId, adCallBack)
                1 -> loadFeedAd(holeId, codeId, adCallBack)
                2 -> loadDrawAd(holeId, codeId, adCallBack)
            }
        } catch (e: Exception) {
            Log.e(TAG, "TTAd load exception: $e")
        }
    }

    override fun loadSplashAd(
        holeId: String?,
        codeId: String,
        adCallBack: JHTTAdCallBack?
    ) {
        // The splash slot requests a 1080x1920 image.
        val adSlotBuilder = AdSlot.Builder()
            .setImageAdSize(1080, 1920)
        val adSlot = adSlotBuilder.build()
        //初始化ttAd
        ttSplashAd = TTSplashAd(context, codeId)
        // The caller receives the new, not yet loaded splash ad object before the load is started.
        adCallBack?.onStartLoadAd(ttSplashAd)
        ttSplashAd?.let {
            it.loadAd(adSlot, object : TTSplashAdLoadCallback {
                override fun onSplashAdLoadFail(error: AdError?) {
                    Log.e(TAG, "TTAdClient loadSplashAd error ,code = ${error?.code} & message = ${error?.message}")
                    adCallBack?.onSplashAdInfo(null)
                    // A missing error code is tracked as 0 and a missing hole id as an empty
                    // string.
                    trackErrorInfo(error?.code ?: 0, error?.message,"splash",holeId ?: "",codeId)
                }

                override fun onSplashAdLoadSuccess() {
                    ttSplashAd?.let {
                        adCallBack?.onSplashAdInfo(ttSplashAd)
                    }
                }

                override fun onAdLoadTimeout() {
                    // A timeout is tracked under code -1001 before the null result is reported.
                    trackTimeoutInfo("splash",holeId ?: "",codeId)
                    adCallBack?.onSplashAdInfo(null)
                }

            }, SPLASH_TIME)
        }
    }

    override fun loadFeedAd(
        holeId: String?,
        codeId: String,
        adCallBack: JHTTAdCallBack?
    ) {
        val mAdNative = TTUnifiedNativeAd(context, codeId)
        val adSlot =AdSlot.Builder()
            .setAdCount(1)
            .setAdStyleType(1)
            .setImageAdSize(640, 340)
            .build()
        // Feed loads pass null here, because no ad object exists until onAdLoaded delivers one.
        adCallBack?.onStartLoadAd(null)
        mAdNative.loadAd(adSlot, object : TTNativeAdLoadCallback {
            override fun onAdLoaded(p0: MutableList<TTNativeAd>?) {
                // A null or empty list is tracked under code -1000 and reported as null, so the
                // caller still gets exactly one result.
                if (p0.isNullOrEmpty()) {
                    trackEmptyInfo("feed",holeId ?: "",codeId)
                    adCallBack?.onFeedAdInfo(null)
                    return
                }
                // The slot asks for one ad and only the first is used. It is delivered before
                // being stored for destruction.
                adCallBack?.onFeedAdInfo(p0[0])
                indexFeedTTNativeAdList.add(p0[0])
            }

            override fun onAdLoadedFial(p0: AdError?) {
                Log.e(TAG, "TTAdClient loadFeedAd error ,code = ${p0?.code} & message = ${p0?.message}")
                adCallBack?.onFeedAdInfo(null)
                trackErrorInfo(p0?.code ?: 0, p0?.message ?: "","feed",holeId ?: "",codeId)
            }
        })
    }

    /**
     * Draw loads are accepted but do nothing, so no callback fires for them.
     */
    override fun loadDrawAd(
        holeId: String?,
        codeId: String,
        adCallBack: JHTTAdCallBack?
    ) {
    }

    /**
     * Destroys every stored feed and express ad; the lists are not cleared afterwards.
     */
    override fun onDestroy() {
        indexFeedTTNativeAdList.forEach {
            it.destroy()
        }
        videoFeedTTNativeExpressAdList.forEach {
            it.destroy()
        }
    }

    //广告位请求为空的埋点
    fun trackEmptyInfo(positionInfo: String,holeId: String,adCode: String) {
        trackErrorInfo(-1000,"穿山甲广告获取为空",positionInfo,holeId,adCode)
    }

    //广告位请求超时的埋点
    fun trackTimeoutInfo(positionInfo: String,holeId: String,adCode: String) {
        trackErrorInfo(-1001,"穿山甲广告获取超时",positionInfo,holeId,adCode)
    }

    //三方错误信息
    fun trackErrorInfo(code: Int,message : String?,positionInfo: String,holeId: String,adCode: String) {
        // Every failure is sent as one event with a fixed event id and apptype, plus code,
        // message, position ("splash" or "feed"), hole id and code id as string pairs. The message
        // may be null for splash errors.
        TmpBridgeHandler.eventAction(
            "S_00000000000082",
            Pair.create("apptype", "3008"),
            Pair.create("code", code.toString()),
            Pair.create("message", message),
            Pair.create("position", positionInfo),
            Pair.create("ad_id", holeId),
            Pair.create("ext_advert_id", adCode),
        )
    }

    /**
     * For each splash or feed load, onStartLoadAd fires first. Then onSplashAdInfo or onFeedAdInfo
     * receives the ad, or null on any failure.
     */
    interface JHTTAdCallBack {

        fun onStartLoadAd(ttSplashAd : TTSplashAd?)

        fun onSplashAdInfo(ttSplashAd : TTSplashAd?)

        fun onFeedAdInfo(ttNativeAd : TTNativeAd?)

    }
}
