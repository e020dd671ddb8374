/*
 * Callback that receives the entrance entry selected in the mine-entrance grid.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

interface UsedMotorIndexMineEntranceItemInteract {
    /**
     * 选中条目
     */
    fun onSelectItem(item: UsedMotorIndexMineEntranceItemVO2)
}
