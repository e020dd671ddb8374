/*
 * Callback set on the seven-day row's binding for selecting times.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

interface RM7DayTimeItemInteract {
    fun onSelectTime()
}
