/*
 * Keeps a queue of preloaded stream feed ads and shows them in view groups as plays accumulate.
 * playCount counts plays; when the configured frequency is reached and the queue is empty, it
 * requests one ad, and the ad's arrival appends to cachedAds. tryLoadAd takes the oldest queued
 * ad, wraps it in a StreamUnit and hands it to a per-activity StreamAdLifeCycleObserver keyed by
 * the context's hash code. Tracking events record requests, failures, loads and displays.
 */
package com.ralrarix.motorfans.business.ad.manager

import android.util.ArrayMap
import android.util.Pair
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.fenrovio.libttad.TTAdHolder
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.business.ad.bean.StreamAdLifeCycleObserver
import com.ralrarix.motorfans.business.ad.bean.StreamAdWrapper
import com.ralrarix.motorfans.modules.global.IConfigsHolder
import com.ralrarix.motorfans.modules.log.MotorLogManager

class StreamAdManager private constructor() {
    private val tag = "StreamAdManager"
    /**
     * Resolved on first use; it is null when TTAdHolder has no instance, and loadStreamAd then
     * logs an init failure instead of requesting.
     */
    private val adNativeLazy = lazy {
        TTAdHolder.get()?.createAdNative(MyApplication.getInstance())
    }

    private val cachedAds = mutableListOf<StreamAdWrapper>()
    private val lifecycleCache: ArrayMap<Int, StreamAdLifeCycleObserver> = ArrayMap()

    /**
     * -1 means no enabled play has been counted yet, so the first such play is treated as having
     * reached the frequency.
     */
    private var adCounter: Int = -1
    private var refreshCount: Int = 0
    private var playCounter: Int = 0

    private fun clearAllLifecycleData() {
        lifecycleCache.values
                .forEach {
                    it.clearData()
                }
    }

    /**
     * Only activities get an observer, since it registers with their lifecycle; other contexts
     * return null, and no observer holds the shown unit.
     */
    private fun createLifecycleObserver(activity: AppCompatActivity?, contextHashcode: Int): StreamAdLifeCycleObserver? {
        return if (activity != null) {
            val observer = StreamAdLifeCycleObserver(contextHashcode)
            activity.lifecycle.addObserver(observer)
            lifecycleCache[contextHashcode] = observer
            observer
        } else null

    }

    private fun getLifecycleObserver(viewGroup: ViewGroup): StreamAdLifeCycleObserver? {
        val hashcode = viewGroup.context.hashCode()
        return lifecycleCache[hashcode]
                ?: createLifecycleObserver(viewGroup.context as? AppCompatActivity, hashcode)
    }

    private fun isPatchAdEnabled(): Boolean {
        // Elvis binds tighter than >, so this reads (frequency or 0) > 0; a missing or non-numeric
        // frequency disables patch ads, as does a blank slot id.
        return IConfigsHolder.sConfigs.conf.adPatchFrequency?.toIntOrNull() ?: 0 > 0 &&
                !IConfigsHolder.sConfigs.conf.androidAdPatchSlotID.isNullOrBlank()
    }

    private fun loadStreamAd() {
        // Captured before the async request so its callbacks report this request's numbers, not
        // later ones.
        val refreshNo = ++refreshCount   // 刷新次数
        val playCount = playCounter      // 播放次数

        MotorLogManager.track("S_00000000000123"
                , Pair.create("ad_id", "")
                , Pair.create("ext_advert_id", getPatchSlotId())
                , Pair.create("refresh_count", "${refreshNo}n")
                , Pair.create("bo_refresh_count", "$playCount"))

        val adSlot = AdSlot.Builder()
                .setCodeId(getPatchSlotId())
                .setImageAcceptedSize(640, 320) //建议宽度640，像素高度320
                .setAdCount(1)
                .build()

        // A Java void method returns Unit, so the elvis branch runs only when getAdNative() is
        // null.
        getAdNative()?.loadStream(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                MotorLogManager.track("S_00000000000082"
                        , Pair.create("apptype", "3001")
                        , Pair.create("code", "$code")
                        , Pair.create("message", msg ?: "未知错误")
                        , Pair.create("position", "patch")
                        , Pair.create("ad_id", "")
                        , Pair.create("ext_advert_id", getPatchSlotId())
                        , Pair.create("refresh_count", "${refreshNo}n")
                        , Pair.create("bo_refresh_count", "$playCount"))
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                if (ads.isNullOrEmpty()) return
                MotorLogManager.track("S_00000000000138"
                        , Pair.create("ad_id", "")
                        , Pair.create("ext_advert_id", getPatchSlotId())
                        , Pair.create("refresh_count", "${refreshNo}n")
                        , Pair.create("bo_refresh_count", "$playCount"))

                // adIndex records the refresh number; totalCount stays 0 until tryLoadAd stamps it
                // with the play count at display.
                cachedAds.addAll(ads.map {
                    StreamAdWrapper(
                            it
                            , refreshNo
                            , 0
                            , getPatchSlotId())
                })
            }

        }) ?: MotorLogManager.track("S_00000000000082"
                , Pair.create("apptype", "3001")
                , Pair.create("code", "-1")
                , Pair.create("message", "初始化异常")
                , Pair.create("position", "patch")
                , Pair.create("ad_id", "")
                , Pair.create("ext_advert_id", getPatchSlotId())
                , Pair.create("refresh_count", "${refreshNo}n")
                , Pair.create("bo_refresh_count", "$playCount"))
    }

    fun hasStreamAdCache() = cachedAds.isNotEmpty()

    fun playCount() {
        playCounter++
        if (isPatchAdEnabled()) {
            if (adCounter == -1) {
                adCounter = getPatchFrequency()
            }

            // With frequency 3, the first play sets the counter to 3, then 4, so a load is
            // requested at once; after the queue empties, the counter is 0 and plays take it to 1,
            // 2, 3, requesting again on the third.
            adCounter++
            if (adCounter >= getPatchFrequency()) {
                // The counter is not reset here, so while the queue stays empty, every further
                // play requests again.
                if (cachedAds.isEmpty()) {
                    loadStreamAd()
                }
            }

            // Every enabled play removes the displayed stream ads from all tracked activities.
            clearAllLifecycleData()
        }
    }

    fun removeLifecycleCache(contextHashcode: Int) {
        lifecycleCache.remove(contextHashcode)
    }

    fun removeUnit(streamUnit: StreamUnit) {
        // Clears whatever unit this context's observer holds, without comparing it to streamUnit.
        lifecycleCache[streamUnit.contextHashcode]?.clearData()
    }


    fun rootViewReset(rootViewGroup: ViewGroup) {
        lifecycleCache[rootViewGroup.context.hashCode()]?.clearData(rootViewGroup)
    }


    fun tryLoadAd(viewGroup: ViewGroup?): Boolean {
        if (viewGroup == null) return false
        if (cachedAds.isNotEmpty()) {
            val wrapper = cachedAds.removeAt(0)
            wrapper.totalCount = playCounter

            val streamUnit = StreamUnit(viewGroup, wrapper)
            // setData clears any unit the activity's observer already held, so the activity shows
            // at most one stream ad through this path.
            getLifecycleObserver(viewGroup)?.setData(streamUnit)
            streamUnit.showAd()
            if (cachedAds.isEmpty()) {
                // Resetting to 0 means the next load needs frequency more plays.
                adCounter = 0
            }

            MotorLogManager.track("A_10029001582"
                    , Pair.create("ad_id", "")
                    , Pair.create("ext_advert_id", wrapper.slotId)
                    , Pair.create("refresh_count", "${wrapper.adIndex}n")
                    , Pair.create("bo_refresh_count", "${wrapper.totalCount}"))

            return true
        }
        return false
    }

    private fun getPatchSlotId() = slotIdLazy.value
    private fun getPatchFrequency() = frequencyLazy.value
    private fun getAdNative() = adNativeLazy.value

    /**
     * Frequency and slot id are read from config once, on first use, while isPatchAdEnabled
     * rereads config on every call.
     */
    private val frequencyLazy = lazy {
        IConfigsHolder.sConfigs.conf.adPatchFrequency?.toIntOrNull() ?: 0
    }
    private val slotIdLazy = lazy {
        IConfigsHolder.sConfigs.conf.androidAdPatchSlotID ?: ""
    }

    /**
     * JVM class initialization creates the single instance on first access to SingleHolder.
     */
    object SingleHolder {
        val instance = StreamAdManager()
    }
}
