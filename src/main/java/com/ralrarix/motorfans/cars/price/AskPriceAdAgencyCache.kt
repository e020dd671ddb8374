package com.ralrarix.motorfans.cars.price

import com.ralrarix.motorfans.cars.vo.Agency

/**
 * Prepares the dealer lists of the ask-price page: each dealer once (by shop id). While the page
 * is open it is enabled; the page turns it off when it leaves.
 */
object AskPriceAdAgencyCache {

    var enable: Boolean = false

    /**
     * The dealers without repeats (the first of each shop stays) and whether an advertised dealer
     * was put at the index (then only that one is chosen at first); the tree holds no advertised
     * dealers for this page, so none is put.
     */
    fun appendAdsAndDistinct(index: Int, data: List<Agency>?): Pair<List<Agency>, Boolean> {
        val seen = HashSet<Int>()
        val result = ArrayList<Agency>()
        data?.forEach { if (seen.add(it.shopId)) result.add(it) }
        return Pair(result, false)
    }
}
