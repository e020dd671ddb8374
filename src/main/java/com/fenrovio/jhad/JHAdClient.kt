/*
 * Requests a splash ad from the analytics SDK for an activity, using the code id and container
 * from the optional AdInfoRequest.
 */
package com.fenrovio.jhad

import android.app.Activity

import com.analytics.sdk.client.AdError
import com.analytics.sdk.client.AdRequest
import com.analytics.sdk.client.splash.SplashAdListener
import com.fenrovio.AdInfoRequest

internal class JHAdClient {

    fun fetchRewardVideoAd(adRequest: AdInfoRequest) {

    }

    fun getSplashAd(activity: Activity, adRequest: AdInfoRequest?) {

        // Every handler is empty, so show, exposure, click, dismiss and error events stop here.
        val adErrorListener: SplashAdListener = object : SplashAdListener {
            override fun onAdShow() {}
            override fun onAdExposure() {}
            override fun onAdClicked() {}
            override fun onAdDismissed() {}
            override fun onAdError(error: AdError?) {}
        }


        // A null adRequest passes null as both the code id and the container.
        val builder: AdRequest.Builder = AdRequest.Builder(activity)
            .setCodeId(adRequest?.codeId)
            .setAdContainer(adRequest?.gdtAdContainer)
        val request: AdRequest = builder.build()
        request.loadSplashAd(adErrorListener)
    }

    fun fetchFeedAd(adRequest: AdInfoRequest) {

    }
}
