/*
 * Click callbacks for the agency detail header: image card, distance guide, indexed entry.
 */
package com.ralrarix.motorfans.modules.agency.widget

interface AgencyDetailTopSectionItemInteract {
    fun onImgCardClick()
    fun onDistanceGuideClick()
    fun onIndexKingClick(pos:Int)
}
