package com.ralrarix.motorfans.modules.mall.vh

/** A tap on a brand of a shop tab's brand row. */
interface MallBrandItemInteract {
    fun onItemClick(vo: MallBrandItemVO2)
}
