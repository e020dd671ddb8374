package com.ralrarix.motorfans.modules.carbarn.sale.brand

/**
 * What a brand's new-car sale list (SaleBrandView) asks its presenter (SaleBrandPresenter).
 */
interface Presenter {
    /** The brand's name and banner. */
    fun fetchBrandDetail(brandId: String)

    /** The next page of the brand's sale cars in the chosen city. */
    fun fetchBrandCarList()

    /** Asks to turn on the device's location when it is off. */
    fun locationCheck()

    /** Locates the device and loads the list for its city. */
    fun actionLocation()
}
