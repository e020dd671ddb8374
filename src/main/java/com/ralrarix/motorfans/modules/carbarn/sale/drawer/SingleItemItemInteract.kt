package com.ralrarix.motorfans.modules.carbarn.sale.drawer

/** A tap on a drawer choice: whether it is now chosen, the choice and its position. */
interface SingleItemItemInteract {
    fun itemClick(isSelected: Boolean, vo: SingleItemVO2, pos: Int)
}
