package com.ralrarix.motorfans.cars.price

import com.ralrarix.motorfans.cars.constant.AskExtraConfig
import com.ralrarix.motorfans.cars.constant.AskPriceDto
import com.ralrarix.motorfans.cars.vo.Agency

/**
 * What the ask-price sheet and its dealer chooser share while a price is asked: the dealers
 * chosen in each list (0 recommended, 1 nearby) and the form of the ask under way.
 */
object AskAgencyLruCache {

    private val selected = HashMap<Int, List<Agency>>()

    /** The form the sheet had when the chooser was opened. */
    var askParams: AskPriceDto? = null
        private set

    /** The car and place the sheet asks about. */
    var extraConfig: AskExtraConfig? = null
        private set

    /** The dealers chosen in list [type] (empty when none). */
    @JvmStatic
    fun getCacheSelectInfo(type: Int): List<Agency> = selected[type] ?: emptyList()

    /** Keeps the dealers chosen in list [type] (a copy of the list). */
    @JvmStatic
    fun cacheSelectInfo(type: Int, agencies: List<Agency>) {
        selected[type] = ArrayList(agencies)
    }

    @JvmStatic
    fun cacheAskParamsInfo(dto: AskPriceDto, config: AskExtraConfig) {
        askParams = dto
        extraConfig = config
    }
}
