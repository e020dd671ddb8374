package com.ralrarix.motorfans.modules.rentalmotor.location

import java.io.Serializable

/** A place to rent at: the shop picked on the rental map (or just a point), with its city. */
data class RentalLocation(
    val cityName: String?,
    val provinceName: String?,
    val shopId: Int,
    val shopName: String?,
    val address: String?,
    val lat: Double,
    val lon: Double
) : Serializable
