/*
 * Builds the one quick-filter row that filterDataSet shows for the index a list passes in, and
 * each call replaces whatever row was there. The price row is built at once from
 * NcConfig.priceList. The brand row needs hotBrands, which loadHotBrands fetches on first use and
 * keeps for later calls. shownIndex remembers the last index asked for, so a late answer redraws
 * only while the brand row is still wanted.
 */
package com.ralrarix.motorfans.modules.newcar.sub

import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.entity.base.BrandEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.source.CarportHomeApiManager
import com.ralrarix.motorfans.modules.newcar.config.NcConfig
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotBrandVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotFilterRvVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexHotPriceVO2
import io.reactivex.disposables.Disposable
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet

/**
 * The quick-filter row above a sale list, which narrows the list step by step: with nothing
 * chosen it offers the price bands (index 0), with a price chosen the hot brands (index 1), and
 * once a brand is chosen (null) nothing. The hot brands are asked for once.
 */
class NcHotFilterPresenter(private val filterDataSet: RealDataSet<DataSet.Data<*, *>>) {

    private var hotBrands: List<BrandEntity>? = null
    private var loading: Disposable? = null
    /**
     * The last index asked for, checked when the brand answer arrives, so a switch to price or
     * null in the meantime is not overwritten.
     */
    private var shownIndex: Int? = null

    fun displayFilterInfoByIndex(index: Int?) {
        shownIndex = index
        when (index) {
            // Bands with neither a min nor a max bound are left out of the row.
            INDEX_PRICE -> show(UsedMotorIndexHotFilterRvVO2.Impl("价格",
                    NcConfig.priceList.filter { it.min != null || it.max != null }.map { UsedMotorIndexHotPriceVO2.Impl(it) }))
            INDEX_BRAND -> {
                val brands = hotBrands
                // Brands are not loaded yet, so the previous row is cleared and no stale price row
                // stays up while they load.
                if (brands == null) {
                    filterDataSet.clearAllData()
                    loadHotBrands()
                } else {
                    show(UsedMotorIndexHotFilterRvVO2.Impl("热门品牌",
                            brands.map { UsedMotorIndexHotBrandVO2.Impl(IdCondition.brand(it.brandId, it.brandName)) }))
                }
            }
            else -> filterDataSet.clearAllData()
        }
    }

    private fun show(row: UsedMotorIndexHotFilterRvVO2) {
        // An empty row, from no bands or an empty brand answer, clears the set instead of showing
        // a title with no items.
        if (row.items.isEmpty()) {
            filterDataSet.clearAllData()
        } else {
            filterDataSet.setData(arrayListOf<DataSet.Data<*, *>>(row))
        }
    }

    private fun loadHotBrands() {
        // A request already in flight is not repeated, because its answer will redraw the row.
        if (loading != null) return
        loading = CarportHomeApiManager.getApi()
                .queryHotBrand("1")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<BrandEntity>>() {
                    override fun onSuccess(data: List<BrandEntity>?) {
                        super.onSuccess(data)
                        loading = null
                        // A null answer is kept as an empty list, so a later display shows nothing
                        // instead of asking again.
                        hotBrands = data ?: emptyList()
                        if (shownIndex == INDEX_BRAND) displayFilterInfoByIndex(INDEX_BRAND)
                    }

                    override fun onFailure(e: com.zenderen.android.http.RetrofitException?) {
                        super.onFailure(e)
                        // hotBrands stays null after a failure, so the next display of the brand
                        // row asks again.
                        loading = null
                    }
                })
    }

    companion object {
        private const val INDEX_PRICE = 0
        private const val INDEX_BRAND = 1
    }
}
