/*
 * Receives the clicked feed ad view from FeedListAdListenerImpl.
 */
package com.fenrovio.jhad

import com.analytics.sdk.client.feedlist.AdView

interface JuHeActionCallback {
    fun onAdClick(adView: AdView?)
}
