package com.ralrarix.motorfans.modules.carbarn.widget

/** A tap on the "more" action of a section title. */
interface MotorIndexSectionItemInteract {
    fun onMoreClick(vo: MotorIndexSectionVO2?)
}
