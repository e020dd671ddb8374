/*
 * Click callbacks for a ride card row: the whole row, or the ride button.
 */
package com.ralrarix.motorfans.modules.home.near.widget

import android.view.View

interface NearRideCardItemInteract {
    fun onItemClick(vo: NearRideCardVO2, pos: Int)
    fun onRideClick(vo: NearRideCardVO2, pos: Int, rideButton: View)
}
