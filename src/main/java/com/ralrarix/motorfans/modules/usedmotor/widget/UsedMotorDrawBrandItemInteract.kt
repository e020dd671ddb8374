package com.ralrarix.motorfans.modules.usedmotor.widget

/** Taps in the filter drawer's brand row. */
interface UsedMotorDrawBrandItemInteract {
    fun onBrandItemClick(item: UsedMotorDrawBrandItemVO2)

    fun onMoreBrandClick()
}
