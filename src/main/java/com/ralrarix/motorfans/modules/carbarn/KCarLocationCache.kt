package com.ralrarix.motorfans.modules.carbarn

import com.ralrarix.motorfans.modules.home.near.NearLocationPO
import com.ralrarix.motorfans.util.LocationManager
import org.litepal.LitePal

/**
 * The city the car pages (style dealers, discounts) look in: the one the user chose last on a car
 * page, kept in the local database as a NearLocationPO of type 1 (the row the new-car sale pages
 * read too), else where the device is.
 */
class KCarLocationCache {
    companion object {
        private const val TYPE_CAR_PORT = 1

        @JvmStatic
        fun getLocationCache(): NearLocationPO {
            return LitePal.where("type = ?", TYPE_CAR_PORT.toString()).findFirst(NearLocationPO::class.java)
                ?: NearLocationPO(LocationManager.getInstance().locationCache, TYPE_CAR_PORT)
        }

        /** Keeps location as the car pages' city, in place of the one kept before. */
        @JvmStatic
        fun setLocationCache(location: NearLocationPO) {
            LitePal.deleteAll(NearLocationPO::class.java, "type = ?", TYPE_CAR_PORT.toString())
            location.save()
        }
    }
}
