package com.ralrarix.motorfans.modules.mall.column.widget

/** A tap on a second-level category of the shop. */
interface MallColumn2ItemInteract {
    fun onItemClick(vo: MallColumn2VO2)
}
