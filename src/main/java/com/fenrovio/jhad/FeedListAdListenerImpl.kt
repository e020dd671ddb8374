/*
 * Base feed listener that forwards clicks to juHeActionCallback and dismissals to callback. Both
 * fields are optional and may be set by whoever holds the listener, and subclasses supply the
 * remaining feed events.
 */
package com.fenrovio.jhad

import com.analytics.sdk.client.feedlist.AdView
import com.analytics.sdk.client.feedlist.FeedListAdListener

abstract class FeedListAdListenerImpl : FeedListAdListener {

    var callback: DislikeCallback? = null
    var juHeActionCallback: JuHeActionCallback? = null

    override fun onAdClicked(adView: AdView?) {
        juHeActionCallback?.onAdClick(adView)
    }

    override fun onAdDismissed(adView: AdView?) {
        callback?.onDislikeClick(adView)
    }

}
