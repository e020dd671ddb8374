package com.ralrarix.motorfans.modules.usedmotor.widget

import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition

/**
 * The price choice of a filter drawer: the bar is pressed (onDown) and let go (onUp), so the host
 * can hold its own scrolling meanwhile; a range was chosen (select) or dropped.
 */
interface UsedMotorIndexFilterPriceItemInteract {
    fun onDown()

    fun onSelect(select: Boolean, selectRange: RangeCondition)

    fun onUp()
}
