/*
 * Callback for a tap on a shop row, with its position and value object.
 */
package com.ralrarix.motorfans.modules.rentalmotor.location

interface RentalMapShopItemInteract {
    fun onItemClick(pos: Int, vo: RentalMapShopVO2)
}
