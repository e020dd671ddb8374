/*
 * Builds a fixed list of price range conditions once, when the object is first initialized. The
 * list holds a band below 10000, four bounded bands up to 60000, a band from 60000 up, and a last
 * entry with both ends null. priceList hands back that same ArrayList each time, so a change made
 * through it is seen by every caller.
 */
package com.ralrarix.motorfans.modules.newcar.config

import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition

internal object NcConfig {
    private val priceConditions: ArrayList<RangeCondition>

    init {
        // Each band passes the same min and max to its key and to its bounds, and a null marks an
        // open end. For example, (null, 10000) has no lower limit.
        val priceBands = listOf(
                RangeCondition.price(
                        RangeCondition.rangeKey("price", null, 10000),
                        null, 10000),
                RangeCondition.price(
                        RangeCondition.rangeKey("price", 10000, 20000),
                        10000, 20000),


                RangeCondition.price(
                        RangeCondition.rangeKey("price", 20000, 30000),
                        20000, 30000),
                RangeCondition.price(
                        RangeCondition.rangeKey("price", 30000, 60000),
                        30000, 60000),
                RangeCondition.price(
                        RangeCondition.rangeKey("price", 60000, null),
                        60000, null),
                RangeCondition.price(
                        RangeCondition.rangeKey("price", null, null),
                        null, null)
        )
        priceConditions = priceBands.toCollection(ArrayList())
    }

    /**
     * Returns the stored mutable instance and makes no copy.
     */
    val priceList: ArrayList<RangeCondition> get() = priceConditions
}
