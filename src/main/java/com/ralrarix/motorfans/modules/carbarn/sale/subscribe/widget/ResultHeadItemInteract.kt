/*
 * Callback handed to the result header's binding; the host implements toOrder.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget

interface ResultHeadItemInteract {
    fun toOrder()
}
