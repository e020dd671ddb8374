/*
 * Callback the banner row calls on a tap, with the bound item or null.
 */
package com.ralrarix.motorfans.modules.carbarn.vh

interface MotorNcAdBannerItemInteract {

    fun onItemClick(vo: MotorNcAdBannerVO2?)
}
