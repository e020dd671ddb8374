/*
 * Single-method callback for tile taps, so a caller can pass a lambda instead of an object.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

fun interface UsedMotorIndexMineEntranceItemItemInteract {
    /**
     * 选中条目
     */
    fun onSelectItem(item: UsedMotorIndexMineEntranceItemVO2)
}
