/*
 * Receives the feed ad view whose dismissal is reported as a dislike.
 */
package com.fenrovio.jhad

import com.analytics.sdk.client.feedlist.AdView

interface DislikeCallback {
    fun onDislikeClick(adView: AdView?)
}
