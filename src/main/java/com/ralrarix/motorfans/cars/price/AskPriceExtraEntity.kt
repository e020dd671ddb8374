/*
 * A Serializable record of what a price ask was about, filled through its nested builder and
 * passed as an intent extra to the success page. The builder writes into one instance that it
 * creates up front, and build returns that same instance, so any builder call made after build
 * still changes the returned entity.
 */
package com.ralrarix.motorfans.cars.price

import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import java.io.Serializable

/**
 * What an ask was about, for the success page: the brand, the model, its price range and the place.
 */
class AskPriceExtraEntity : Serializable {
    var brandId: String? = null
    var goodsId: String? = null
    var minPrice: String? = null
    var maxPrice: String? = null
    /** The ask was for another city than the user's own. */
    var isOtherCity: Boolean = false
    var city: String? = null
    var province: String? = null
    var lat: Double = 0.0
    var lon: Double = 0.0

    class AskPriceExtraEntityBuilder {
        private val entity = AskPriceExtraEntity()

        /**
         * A null location leaves city, province, lat and lon at their defaults (null, null, 0.0,
         * 0.0). Otherwise all four are copied together.
         */
        fun withLatAndLonEntity(latAndLon: LatAndLonEntity?): AskPriceExtraEntityBuilder {
            latAndLon?.let {
                entity.city = it.city
                entity.province = it.province
                entity.lat = it.lat
                entity.lon = it.lon
            }
            return this
        }

        fun withBrandId(brandId: String?): AskPriceExtraEntityBuilder = apply { entity.brandId = brandId }

        fun withGoodsId(goodsId: String?): AskPriceExtraEntityBuilder = apply { entity.goodsId = goodsId }

        fun withMinPrice(minPrice: String?): AskPriceExtraEntityBuilder = apply { entity.minPrice = minPrice }

        fun withMaxPrice(maxPrice: String?): AskPriceExtraEntityBuilder = apply { entity.maxPrice = maxPrice }

        fun withIsOtherCity(isOtherCity: Boolean): AskPriceExtraEntityBuilder = apply { entity.isOtherCity = isOtherCity }

        fun build(): AskPriceExtraEntity = entity
    }
}
