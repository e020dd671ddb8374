/*
 * Callbacks the presenter uses to show brand details and the chosen city, and to switch the main
 * background.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.brand

import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo

interface SaleBrandView :ICommonView {

    fun displayBrandInfo(brandInfo:BrandInfo)

    fun displayCityInfo(city : String)

    fun reSetMainBg(isDisplayShadowBg: Boolean)

}
