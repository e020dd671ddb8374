package com.ralrarix.motorfans.modules.index.vh.special

/** A tap on a big special activity card (pos: its place in the list). */
interface SpecialActivityBigItemInteract {
    fun onItemClick(vo: SpecialActivityBigVO2, pos: Int)
}
