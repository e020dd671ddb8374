package com.ralrarix.motorfans.modules.carbarn.widget

/**
 * Told when a sale car row is tapped. Pages written against the row's item (onItemClick(vo))
 * and pages written against its car (onItemClick(position, car), onMoreClick) both implement it;
 * the row calls onItemClick(vo), which hands the car on (position unknown: -1) unless overridden.
 */
interface MotorHotSameNewCarItemInteract {
    fun onItemClick(vo: MotorHotSameNewCarVO2) {
        onItemClick(-1, vo.saleCarEntity)
    }

    fun onItemClick(position: Int, itemMomentDataIs: Any) {
    }

    fun onMoreClick() {
    }
}
