package com.ralrarix.motorfans.modules.rentalmotor.api.bean

/** A page of rental shops on the map and how many shops the bounds hold in all (as text). */
class MapRentalWrapper {
    var shopList: List<RentalShop>? = null
    var count: String? = null
}
