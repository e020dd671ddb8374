package com.ralrarix.motorfans.modules.carbarn.sale.drawer

/** A tap on an entry of the drawer's section index: the entry's index. */
interface SaleDrawerTitleTipsItemInteract {
    fun onItemClick(itemIndex: Int)
}
