package com.ralrarix.motorfans.cars.vovh

/** A tap on a brand of the brand ranking. */
interface BrandRankViewItemItemInteract {
    fun navigate2Detail(brandId: String?)
}
