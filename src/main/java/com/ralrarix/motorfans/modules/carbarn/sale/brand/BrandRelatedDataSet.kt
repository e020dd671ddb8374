/*
 * Holds four sub-lists under one Pandora wrapper, so the recycler always shows them as state cell,
 * brand cars, similar-price title and similar-price cars. Each method changes the sub-lists
 * between startTransaction and endTransaction. Showing the state cell empties the other three, and
 * any page of cars removes the state cell. Page 1 of the brand cars also wipes the similar-price
 * part, so the brand list has to be loaded before the similar-price pages. brandData is public so
 * the page can read how many brand cars are shown.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.brand

import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorIndexSectionVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * The list of SaleBrandRelatedActivity: a state cell, the brand's cars, then a section title and
 * the cars of a similar price.
 */
class BrandRelatedDataSet : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {

    private val stateData: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    val brandData: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val samePriceTitle: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val samePriceData: RealDataSet<DataSet.Data<*, *>> = Pandora.real()

    /**
     * The order of these addSub calls is the order in which the sub-lists appear in the recycler.
     */
    init {
        addSub(stateData)
        addSub(brandData)
        addSub(samePriceTitle)
        addSub(samePriceData)
    }

    /** Shows only the state cell (1 error, 2 empty, 4 loading). */
    fun addStateInfo(state: Int) {
        startTransaction()
        stateData.setData(arrayListOf(StateViewVO2.Impl(state, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.emptyLayout = R.layout.sale_empty_view
            it.msg = "当前地区暂无在售车辆"
        }))
        // All car rows and the title are dropped so that only the state cell remains.
        brandData.clearAllData()
        samePriceTitle.clearAllData()
        samePriceData.clearAllData()
        endTransaction()
    }

    /** A page of the brand's cars; page 1 replaces what was shown. */
    fun addBrandData(page: Int, list: List<SaleCarEntity>) {
        startTransaction()
        stateData.clearAllData()
        // A first page starts the screen over: the similar-price part is cleared too, because it
        // sits below the brand cars and belongs to the earlier load.
        if (page == 1) {
            brandData.clearAllData()
            samePriceTitle.clearAllData()
            samePriceData.clearAllData()
        }
        list.forEach { brandData.add(MotorHotSameNewCarVO2.Impl(it)) }
        endTransaction()
    }

    /** A page of the similar-price cars, under their title. */
    fun addSamePriceData(page: Int, list: List<SaleCarEntity>) {
        startTransaction()
        stateData.clearAllData()
        if (page == 1) {
            samePriceData.clearAllData()
        }
        // The title goes in once, on the first similar-price load, even when that page's list is
        // empty; later pages find it there and skip it.
        if (samePriceTitle.dataCount == 0) {
            samePriceTitle.add(MotorIndexSectionVO2.Impl("热门同级新车"))
        }
        list.forEach { samePriceData.add(MotorHotSameNewCarVO2.Impl(it, 1)) }
        endTransaction()
    }

    /**
     * Removes the similar-price title and rows, leaving the state cell and the brand cars as they
     * are.
     */
    fun clearSamePriceInfo() {
        startTransaction()
        samePriceTitle.clearAllData()
        samePriceData.clearAllData()
        endTransaction()
    }
}
