/*
 * Reports a feed load's outcome: the first view with its listener, a failure, or an exposure.
 */
package com.fenrovio.jhad

import com.analytics.sdk.client.AdError
import com.analytics.sdk.client.feedlist.AdView

interface JHFeedLoadCallback {

    fun onAdLoaded(adView: AdView, impl: FeedListAdListenerImpl)

    fun onAdFailed(error: AdError?)

    fun onADExposed(view: AdView?)

}
