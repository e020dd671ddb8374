/*
 * Reports a tapped condition row's position, requested selection state and item.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog

interface SaleConditionDialogItemItemInteract {
    fun onSelectedChanged(itemPos: Int, select: Boolean, item: SaleConditionDialogItemVO2?)
}
