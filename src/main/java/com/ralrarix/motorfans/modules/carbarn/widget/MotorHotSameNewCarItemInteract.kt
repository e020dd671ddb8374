package com.ralrarix.motorfans.modules.carbarn.widget

/**
 * Told when a sale car row is tapped.
 */
interface MotorHotSameNewCarItemInteract {
    fun onItemClick(vo: MotorHotSameNewCarVO2)
}
