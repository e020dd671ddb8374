/*
 * Callback the title-and-price row layout receives for dialing the given number.
 */
package com.ralrarix.motorfans.cars.second.vh

interface SecondHandTitleAndPriceItemInteract {

    fun callPhone(tel: String)

}
