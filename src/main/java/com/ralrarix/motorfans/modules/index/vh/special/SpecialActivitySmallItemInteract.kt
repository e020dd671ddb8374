package com.ralrarix.motorfans.modules.index.vh.special

/** A tap on a small special activity card (pos: its place in the list). */
interface SpecialActivitySmallItemInteract {
    fun onItemClick(vo: SpecialActivitySmallVO2, pos: Int)
}
