/*
 * Shows one feed ad from a StreamAdWrapper inside its own FrameLayout, which is attached to the
 * given ViewGroup as soon as the unit is built. showAd hooks the ad SDK's interaction and video
 * callbacks to a five-second auto-clear timer: onAdShow and a video pause start the timer, and
 * playback start or resume cancels it. A video error, video completion or the timer firing calls
 * clearAd. clearAd detaches the container and destroys the ad kept in the container's tag.
 */
package com.ralrarix.motorfans.business.ad.manager

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.zenderen.android.log.L
import com.ralrarix.motorfans.business.ad.bean.StreamAdWrapper
import com.ralrarix.motorfans.modules.log.MotorLogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class StreamUnit(
    viewGroup: ViewGroup,
    private val adWrapper: StreamAdWrapper
) {

    companion object {
        private const val CLEAR_DELAY = 5 * 1000L
    }

    private val logTag = "StreamUnit"
    private val container: FrameLayout
    private var delayJob: Job? = null
    private var adCleared = false

    init {
        container = FrameLayout(viewGroup.context)
        // The container copies the parent's current pixel size, so it is 0 by 0 if the parent has
        // not been laid out yet.
        viewGroup.addView(container, ViewGroup.LayoutParams(viewGroup.width, viewGroup.height))
    }

    /**
     * Cancels any pending timer and always leaves delayJob null, so each schedule starts from a
     * clean state.
     */
    private fun cancelDelayJob() {
        delayJob?.run {
            if (isCancelled) {
                delayJob = null
            } else cancel()
        }
        delayJob = null
    }

    private fun scheduleAutoClear() {
        cancelDelayJob()
        // Each schedule gets a fresh main-thread scope, so clearAd removes views on the UI thread.
        val scope = CoroutineScope(Dispatchers.Main + Job())
        delayJob = scope.launch {
            delay(CLEAR_DELAY)
            if (isActive) {
                clearAd()
            }
        }
    }

    fun clearAd() {
        // The flag makes clearAd run its work once, even though the error, completion and timer
        // paths can each call it.
        if (adCleared) return
        adCleared = true
        cancelDelayJob()
        (container.parent as? ViewGroup)?.removeView(container)
        (container.tag as? TTFeedAd)?.destroy()
    }

    /**
     * Gives the hash of the hosting context, so callers can match units to the screen that holds
     * them.
     */
    val contextHashcode: Int get() = container.context.hashCode()
    val rootView: ViewGroup? get() = container.parent as? ViewGroup

    /**
     * 显示原生广告
     */
    fun showAd() {

        val toShowAd = adWrapper.ad

        L.d(logTag, "image mode = ${toShowAd.imageMode}")

        toShowAd.registerViewForInteraction(
            container,
            listOf(toShowAd.adView, container),
            listOf(toShowAd.adView, container),
            object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                    L.d(logTag, "======= onAdClicked")
                }

                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                    L.d(logTag, "======= onAdCreativeClick")
                    // The click is tracked with the slot id, the ad index followed by a literal
                    // "n", and the total count.
                    MotorLogManager.track(
                        "A_10029001583",
                        Pair.create("ad_id", ""),
                        Pair.create("ext_advert_id", adWrapper.slotId),
                        Pair.create("refresh_count", "${adWrapper.adIndex}n"),
                        Pair.create("bo_refresh_count", "${adWrapper.totalCount}")
                    )
                }

                override fun onAdShow(ad: TTNativeAd?) {
                    L.d(logTag, "======= onAdShow")
                    scheduleAutoClear()
                }

            })

        toShowAd.setVideoAdListener(object : TTFeedAd.VideoAdListener {
            override fun onVideoLoad(ad: TTFeedAd?) {
                L.d(logTag, "======= onVideoLoad")
            }

            override fun onVideoError(errorCode: Int, extraCode: Int) {
                L.e(logTag, "======= onVideoError: code=$errorCode extraCode=$extraCode")
                clearAd()
            }

            override fun onVideoAdStartPlay(ad: TTFeedAd?) {
                L.d(logTag, "======= onVideoAdStartPlay")
                cancelDelayJob()
            }

            override fun onVideoAdPaused(ad: TTFeedAd?) {
                L.d(logTag, "======= onVideoAdPaused")
                scheduleAutoClear()
            }

            override fun onVideoAdContinuePlay(ad: TTFeedAd?) {
                L.d(logTag, "======= onVideoAdContinuePlay")
                cancelDelayJob()
            }

            override fun onProgressUpdate(current: Long, total: Long) {
                L.d(logTag, "======= current=$current total=$total")
            }

            override fun onVideoAdComplete(ad: TTFeedAd?) {
                L.d(logTag, "======= onVideoAdComplete")
                clearAd()
                // Inside the listener this@StreamUnit is needed, because a bare this would mean
                // the listener itself.
                StreamAdManager.SingleHolder.instance.removeUnit(this@StreamUnit)
            }

        })

        // The ad is kept in the tag so clearAd can find it and destroy it later.
        container.tag = toShowAd
        container.addView(toShowAd.adView)
    }
}
