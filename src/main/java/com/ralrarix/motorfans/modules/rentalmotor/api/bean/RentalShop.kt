package com.ralrarix.motorfans.modules.rentalmotor.api.bean

import com.zenderen.android.util.CommonUtil
import java.io.Serializable

/** A shop that rents motorcycles out, as the server sends it (coordinates and ids as text). */
class RentalShop : Serializable {
    var shopId: String? = null
    var shopName: String = ""
    var shopLogo: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var districtName: String? = null
    var shopAddress: String? = null
    /** The full address line the detail page shows. */
    var locationAddress: String? = null
    /** Kilometres from the user, e.g. "2.345". */
    var distance: String? = null
    var shopLat: String? = null
    var shopLon: String? = null
    /** How many motorcycles the shop has for rent. */
    var rentalNum: String? = null
    /** The shop's attribute types ("10" partner shop, "17" high-quality partner). */
    var attrTypeList: List<String>? = null

    /** Set by the map page: the shop whose marker is selected. */
    var isChecked: Boolean = false
    /** Set by the map page: the shop's position in the page's list. */
    var index: Int = 0

    fun shopIdInt(): Int = CommonUtil.toInt(shopId, 0)

    fun shopLatDouble(): Double = CommonUtil.toDouble(shopLat, 0.0)

    fun shopLonDouble(): Double = CommonUtil.toDouble(shopLon, 0.0)
}
