package com.ralrarix.motorfans.modules.usedmotor.widget

/** A tap on a recommended brand (or displacement) entry of a used-motor picker. */
interface UsedMotorBrandsRecommendItemItemInteract {
    fun onSelectItem(item: UsedMotorBrandsRecommendItemVO2)
}
