/*
 * Event carrying a new nearby location and which page changed it.
 */
package com.ralrarix.motorfans.modules.home.near

class NearbyLocationChangedEvent(val location:NearLocationPO, @NearbyPageFrom val from:Int) {
    companion object {
        const val FROM_HOME = 1
        const val FROM_USE_MOTOR = 2
    }
}
