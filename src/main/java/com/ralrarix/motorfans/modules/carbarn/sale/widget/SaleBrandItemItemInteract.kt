package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition

/**
 * Click callback of a brand tile of the sale main page.
 */
interface SaleBrandItemItemInteract {
    fun onItemClick(condition: IdCondition)
}
