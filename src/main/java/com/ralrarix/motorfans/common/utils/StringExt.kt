package com.ralrarix.motorfans.common.utils

import java.math.BigDecimal

/**
 * A prize's worth for display: the number without trailing zeros ("12.50" shows "12.5", "3.00"
 * shows "3"); text that is no number stays as it is, null gives "".
 */
fun beautifulPrize(worth: String?): String {
    if (worth.isNullOrBlank()) return ""
    return try {
        BigDecimal(worth.trim()).stripTrailingZeros().toPlainString()
    } catch (e: NumberFormatException) {
        worth
    }
}

/** The page uri with the event that led to it as its eventId parameter. */
fun String.withEventId(eventId: String?): String {
    if (eventId.isNullOrEmpty()) return this
    return this + (if (contains('?')) "&" else "?") + "eventId=" + eventId
}
