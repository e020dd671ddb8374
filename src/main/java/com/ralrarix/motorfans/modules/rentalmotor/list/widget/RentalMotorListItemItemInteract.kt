package com.ralrarix.motorfans.modules.rentalmotor.list.widget

/** A tap on a rental motorcycle of a list. */
interface RentalMotorListItemItemInteract {
    fun onItemClickListener(item: RentalMotorListItemVO2)
}
