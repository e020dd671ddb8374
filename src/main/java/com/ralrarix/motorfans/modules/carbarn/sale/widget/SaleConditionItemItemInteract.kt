/*
 * Declares the click callback for a sale condition item, receiving that item's BaseCondition.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition

interface SaleConditionItemItemInteract {
    fun onItemClick(condition: BaseCondition)
}
