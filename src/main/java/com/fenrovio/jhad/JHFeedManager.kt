/*
 * Loads feed ads and tracks every request and returned view so onDestroy can recycle them. Each
 * loadAd builds a single-ad request. It hands the first returned view and its listener to the
 * JHFeedLoadCallback and then renders that view. Errors and render failures come back through
 * onAdFailed. After onDestroy, load, error and render-fail events are dropped, but exposures still
 * pass through.
 */
package com.fenrovio.jhad

import android.app.Activity

import com.analytics.sdk.client.AdError
import com.analytics.sdk.client.AdRequest
import com.analytics.sdk.client.feedlist.AdSize
import com.analytics.sdk.client.feedlist.AdView

class JHFeedManager {

    private var hasDestroyed = false
    private var adRequests: ArrayList<AdRequest> = arrayListOf()
    private var adViews: ArrayList<AdView> = arrayListOf()

    fun loadAd(activity: Activity, codeId: String, feedLoadCallback: JHFeedLoadCallback) {

        val adSize = AdSize(-1, -2)

        val adRequest =
            AdRequest.Builder(activity)
                .setCodeId(codeId)
                .setAdRequestCount(1)// 广告请求数量
                .setAdSize(adSize)// 广告尺寸
                .build()
        // Kept so onDestroy can recycle it even if no result ever arrives.
        adRequests.add(adRequest)
        adRequest.loadFeedListAd(object : FeedListAdListenerImpl() {
            override fun onADExposed(adView: AdView?) {
                feedLoadCallback.onADExposed(adView)
            }

            override fun onAdError(adError: AdError?) {
                if (hasDestroyed) return
                feedLoadCallback.onAdFailed(adError)
            }

            override fun onAdLoaded(adList: MutableList<AdView>?) {
                if (hasDestroyed) return
                // A null list and an empty list both become null here, so either case reports
                // onAdFailed(null).
                val adViews = adList.takeIf { it?.isNotEmpty() == true }
                if (adViews != null) {
                    adViews.forEach {
                        // The local adViews shadows the field, so the manager's list is named
                        // explicitly.
                        this@JHFeedManager.adViews.add(it)
                    }
                    // The caller gets this listener and can set its click and dislike callbacks
                    // before render is started.
                    feedLoadCallback.onAdLoaded(adViews[0], this)
                    adViews[0].render()
                } else {
                    feedLoadCallback.onAdFailed(null)
                }
            }

            override fun onAdRenderFail(adView: AdView?) {
                if (hasDestroyed) return
                feedLoadCallback.onAdFailed(AdError(-1, "render failed", "render failed", -1))
            }

            override fun onAdRenderSuccess(adView: AdView?) {}
            override fun onVideoLoad() {}
            override fun onVideoPause() {}
            override fun onVideoStart() {}
        })
    }

    fun onDestroy() {
        // Repeated calls return here, so views and requests are recycled at most once.
        if (hasDestroyed) return
        hasDestroyed = true
        for (av in adViews) {
            av.recycle()
        }
        adViews.clear()
        for (ar in adRequests) {
            // Requests that are already recycled are skipped.
            if (!ar.isRecycled) {
                ar.recycle()
            }
        }
        adRequests.clear()
    }
}
