package com.ralrarix.motorfans.modules.rentalmotor.list

import com.ralrarix.motorfans.modules.rentalmotor.location.RentalLocation

/** The rental motorcycles' list state that its other pages share: the place the user rents at. */
class RentalMotorPresenter {
    companion object {
        private val rentalLocation: RentalLocation? = null

        /** The place picked on the rental map (null: none yet; the pages use the user's location). */
        @JvmStatic
        fun getRentalLocation(): RentalLocation? = rentalLocation
    }
}
