/*
 * Holds lookup tables that map numeric ids to drawable resources, and builds a sixteen-entry year
 * table anchored on the current year. The year table is rebuilt on every call from a calendar
 * captured once when the object is first used. getPlaceTimeIndex turns a year back into its index
 * by scanning that table.
 */
package com.ralrarix.motorfans.modules.usedmotor

import com.ralrarix.motorfans.R
import java.util.Calendar

object UmConfig {

    /**
     * Keys are not contiguous: 6 and 7 have no entry, so lookups for them yield null.
     */
    private val umTypeDrawableMap = mutableMapOf<Int, Int>(
            1 to R.drawable.icon_car_type1_kuaqi,
            2 to R.drawable.icon_car_type3_wanliang,
            3 to R.drawable.icon_car_type2_taban,
            4 to R.drawable.icon_car_type9_xunhang,
            5 to R.drawable.icon_car_type8_yueye,
            8 to R.drawable.icon_car_type5_jieche,
            9 to R.drawable.icon_car_type6_paoche,
            10 to R.drawable.icon_car_type12_lvxing,
            11 to R.drawable.icon_car_type7_lali,
            12 to R.drawable.icon_car_type11_sanlun,
            13 to R.drawable.icon_car_type10_fugu,
            14 to R.drawable.icon_type_more,
            15 to R.drawable.icon_car_type4_mini)

    /**
     * Exposes the mutable map only through the read-only Map type; it returns the same instance,
     * not a copy.
     */
    val umTypeMap: Map<Int, Int>
        get() = umTypeDrawableMap


    val brandDrawableMap = mutableMapOf(
            18 to R.drawable.brand_cf,
            212 to R.drawable.brand_cq,
            45 to R.drawable.brand_bnl,
            44 to R.drawable.brand_wybt,
            3 to R.drawable.brand_hjlm,
            24 to R.drawable.brand_bm,
            382 to R.drawable.icon_brand_skl,
            368 to R.drawable.icon_brand_zsaply,
            383 to R.drawable.icon_brand_wj
    )

    /**
     * Captured once at object initialization, so the year used below stays fixed for the lifetime
     * of the process.
     */
    private val calendar = Calendar.getInstance()


    /**
     * If the captured year is Y, index 0 maps to Y-15 and index 15 maps to Y, giving sixteen
     * consecutive years.
     */
    fun placeTimeMap(): Map<Int, Int> {
        return mutableMapOf<Int, Int>().apply {
            for (i in 0..15)
                put(i, calendar[Calendar.YEAR] - 15 + i)
        }
    }

    /**
     * Linear scan over a freshly built table; any year outside Y-15..Y, such as Y+1, returns null.
     */
    fun getPlaceTimeIndex(value: Int): Int? {
        for (entry in placeTimeMap().entries) {
            if (entry.value == value) {
                return entry.key
            }
        }
        return null
    }

}
