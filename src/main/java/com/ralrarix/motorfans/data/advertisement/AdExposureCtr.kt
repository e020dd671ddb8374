package com.ralrarix.motorfans.data.advertisement

import android.util.Pair

/**
 * An ad was shown: logged under the ad exposure event with the ad's parameters.
 */
open class AdExposureCtr(private val contentList: List<Pair<String, String>>) : IBaseCtrEvent {
    override fun getEventId(): String {
        return "A_10029001582"
    }

    override fun getMutableContent(): MutableList<Pair<String, String>> {
        return contentList.toMutableList()
    }
}
