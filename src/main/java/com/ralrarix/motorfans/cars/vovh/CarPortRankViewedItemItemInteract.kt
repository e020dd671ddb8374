package com.ralrarix.motorfans.cars.vovh

/** A tap on a model of a ranking. */
interface CarPortRankViewedItemItemInteract {
    fun navigate2DetailActivity(carId: String)
}
