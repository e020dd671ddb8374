package com.ralrarix.motorfans.modules.rentalmotor.date

import java.io.Serializable

/**
 * The rental days the user chose for a motorcycle (start and end day, and how many days that is),
 * handed between the rental pages.
 */
class DateSelectCarrier(
        var dateStart: Day?,
        var dateEnd: Day?,
        var goodsId: String?,
        var rentalId: String?,
        var totalDay: Int
) : Serializable {

    /** A chosen day: its start in milliseconds. */
    class Day(val timestamp: Long) : Serializable
}
