/*
 * Callbacks for ride entrance board clicks, each given the item and the layout view.
 */
package com.ralrarix.motorfans.modules.home.near.widget

import android.view.View

interface RideEntranceItemInteract {
    fun onBoardClicked(vo: RideEntranceVO2, layout: View)
    fun onBoardClicked2(vo: RideEntranceVO2, layout: View)
}
