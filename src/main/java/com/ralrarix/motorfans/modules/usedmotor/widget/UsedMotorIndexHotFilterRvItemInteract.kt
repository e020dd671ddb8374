package com.ralrarix.motorfans.modules.usedmotor.widget

/** Taps on the entries of a quick-filter row, by kind. */
interface UsedMotorIndexHotFilterRvItemInteract {
    fun onBrandItemClick(vo: UsedMotorIndexHotBrandVO2)

    fun onTypeItemClick(vo: UsedMotorIndexHotGoodTypeVO2)

    fun onPriceItemClick(vo: UsedMotorIndexHotPriceVO2)

    fun onCarItemClick(vo: UsedMotorIndexHotCarVO2)
}
