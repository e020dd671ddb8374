/*
 * An ad-click tracking event that returns a fixed event ID. It hands back the caller's own list,
 * so later changes to that list show through.
 */
package com.ralrarix.motorfans.data.advertisement

import android.util.Pair

open class AdClickCtr (private val contentList: MutableList<Pair<String, String>>) : IBaseCtrEvent {
    override fun getEventId(): String {
        return "A_10029001583"
    }

    override fun getMutableContent(): MutableList<Pair<String, String>> {
        return contentList
    }
}
