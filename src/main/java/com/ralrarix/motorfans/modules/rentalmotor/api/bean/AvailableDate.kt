package com.ralrarix.motorfans.modules.rentalmotor.api.bean

import java.io.Serializable

/** One day of the next week on which a motorcycle can be rented, with that day's price. */
class AvailableDate : Serializable {
    /** e.g. "05-01" */
    var date: String? = null
    /** e.g. "周六" */
    var weekStr: String = ""
    var price: String? = null
    /** Already rented out that day. */
    var isUsed: Boolean = false
}
