package com.ralrarix.motorfans.modules.rentalmotor.api.bean

import java.io.Serializable

/** A motorcycle for rent, as its detail page shows it. */
class RentalDetailEntity : Serializable {
    var id: String? = null
    var goodsId: Long? = null
    var title: String? = null
    /** Price per day, as text. */
    var price: String? = null
    var brandName: String? = null
    var goodsName: String? = null
    var collectCnt: Int = 0
    var viewCnt: String? = null
    /** 1 when the user keeps it in the favourites. */
    var isFav: Int = 0
    var licenseNumber: String? = null
    /** First registration, "yyyy-MM-dd HH:mm:ss". */
    var placeTime: String? = null
    /** The server's time (ms) when it answered. */
    var now: Long? = null
    /** The shop hands the motorcycle over for free. */
    var isFreeGet: Boolean = false
    var vehicleCondition: String? = null
    var tags: List<Tags>? = null
    /** The motorcycle's pictures (addresses), the first one its cover. */
    var images: List<String>? = null
    var availableDate: List<AvailableDate>? = null
    var shopInfo: RentalShop? = null
}
