/*
 * A brand picker popup that loads its brands per city and province through NcFilterBrandController
 * for one sale type. showAsDropDown shows the popup and sends a query for the area. It shows the
 * loading view only when the area differs from the previous call. The controller callback replaces
 * the brand list and rebuilds it through initBrandListData, which prepends a "不限品牌" entry with
 * brandId -1. initData and initHotBrands are left empty, and wrap2PinYinOrderBeans groups brands
 * by their uppercased first letter, with "*" and "#" as extra sections.
 */
package com.ralrarix.motorfans.modules.newcar.sub

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand
import com.ralrarix.motorfans.modules.carbarn.pick.popup.BrandPopupWin
import com.ralrarix.motorfans.modules.carbarn.sale.SaleRequestType
import com.ralrarix.motorfans.modules.newcar.sub.cache.NcFilterBrandController

class NcBrandPopupWin(context: Context, width: Int, height: Int, @SaleRequestType val type: String) : BrandPopupWin(context, width, height) {

    /**
     * Created in initListener, so queries sent before then are dropped by the safe call.
     */
    private var controller: NcFilterBrandController? = null
    /**
     * The area of the last query, compared on the next showAsDropDown.
     */
    private var city: String? = null
    private var province: String? = null

    override fun initView() {
        super.initView()
        showLoadingView()
    }

    override fun initListener() {
        super.initListener()
        controller = NcFilterBrandController()
        // The old list is cleared and replaced by a fresh one. For an empty or null result, the
        // list is still rebuilt, so it holds only the unlimited entry.
        controller?.setOnBrandListCallBack { records ->
            dismissLoadingView()
            val brands = ArrayList<CarBrand>()
            data?.clear()
            allDataSet?.clearAllData()
            if (records.isNullOrEmpty()) {
                showEmptyView("当前地区暂无在售品牌")
            } else {
                brands.addAll(records)
            }
            data = brands
            initBrandListData()
        }
    }

    override fun initData() {
    }

    override fun initHotBrands() {
        // 不需要热门品牌
    }

    override fun initBrandListData() {
        setDisplayHotBarTag(false)
        addUnlimitedBrandItem()
        super.initBrandListData()
    }

    private fun addUnlimitedBrandItem() {
        // Guards against adding the unlimited entry twice when the list is rebuilt without being
        // replaced.
        if (!data.isNullOrEmpty() && data[0].brandId == -1) {
            return
        }
        val unlimitedBrand = CarBrand()
        // "*" makes wrap2PinYinOrderBeans put this entry in its own "*" section.
        unlimitedBrand.aleph = "*"
        unlimitedBrand.brandId = -1
        unlimitedBrand.brandEnergyType = "1"
        unlimitedBrand.brandName = "不限品牌"
        data.add(0, unlimitedBrand)
    }

    override fun wrap2PinYinOrderBeans(carBrands: MutableList<CarBrand>?): MutableList<Foo>? {
        if (carBrands == null) return null
        val pinYinOrderBeans = ArrayList<Foo>()
        carBrands.forEach { brand ->
            if (brand == null) {
                return@forEach
            }
            val pinYinOrderBean = Foo(brand)
            pinYinOrderBean.setType(0)
            var alpha = brand.aleph
            if (!TextUtils.isEmpty(alpha)) {
                // Only the first character is kept, for example "bmw" becomes "B".
                alpha = alpha!!.toUpperCase()[0].toString()
            }
            // A letter A–Z becomes its own section, "*" stays "*", and anything else, such as a
            // digit, goes under "#".
            pinYinOrderBean.sectionToken = when {
                !TextUtils.isEmpty(alpha) && alpha!!.matches("[A-Z]".toRegex()) -> alpha
                alpha == "*" -> "*"
                else -> "#"
            }
            pinYinOrderBeans.add(pinYinOrderBean)
        }
        return pinYinOrderBeans
    }


    fun showAsDropDown(anchor: View?, city: String, province: String) {
        super.showAsDropDown(anchor)
        // The same area hides the loading view but still sends a fresh query below.
        if (city == this.city && province == this.province) {
            dismissLoadingView()
        } else {
            showLoadingView()
        }
        this.city = city
        this.province = province
        controller?.queryBrandList(city, province, type)
    }
}
