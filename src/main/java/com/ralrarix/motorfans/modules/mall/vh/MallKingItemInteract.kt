package com.ralrarix.motorfans.modules.mall.vh

import com.ralrarix.motorfans.api.mall.dto.MallHomeKingEntity

/** A tap on an entrance of a shop tab's icon row. */
interface MallKingItemInteract {
    fun onItemClick(item: MallHomeKingEntity?)
}
