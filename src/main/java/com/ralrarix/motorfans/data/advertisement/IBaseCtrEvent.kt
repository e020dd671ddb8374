package com.ralrarix.motorfans.data.advertisement

import android.util.Pair

/**
 * One ad event to log: its event id (exposure or click) and the ad's parameters.
 */
interface IBaseCtrEvent {
    fun getEventId(): String

    fun getMutableContent(): MutableList<Pair<String, String>>
}
