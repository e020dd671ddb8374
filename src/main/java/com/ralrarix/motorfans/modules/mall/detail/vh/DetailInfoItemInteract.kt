/*
 * Callbacks that the detail info row uses for remit clicks and for opening the coupon page.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

interface DetailInfoItemInteract {

    fun onRemitClick()

    fun navigate2Coupon()
}
