/*
 * Builds the rows for the brand sales screen from three sub data sets: a brand banner, a single
 * state row, and the car list. Adding cars removes the state row, and each car's title is measured
 * off-screen so its line count is stored before its row is built.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.brand

import android.widget.TextView
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.ScreenUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.common.utils.TextViewLinesUtil
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleBrandImgVO2
import com.ralrarix.motorfans.modules.carbarn.vh.SaleMainItemVO2
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class SaleBrandDataSet : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {

    /**
     * Created on the first addCarList and reused for every measurement.
     */
    private var measureView: TextView? = null

    private val brandData: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val carListDataSet: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val stateDataSet: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real<DataSet.Data<*, *>>() }

    /**
     * One shared item; addStateInfo changes its state and adds it again.
     */
    val stateImpl: StateViewVO2.Impl by lazy {
        StateViewVO2.Impl(4, -1, -2).apply {
            emptyLayout = R.layout.sale_empty_view
            msg = "当前区域暂无可销售车辆的合作商家,我们正在加油拓展"
        }
    }

    init {
        addSub(brandData)
        addSub(stateDataSet)
        addSub(carListDataSet)
    }

    /**
     * Clears the set first, so there is at most one banner row.
     */
    fun addBrandInfo(brandInfo: BrandInfo) {
        brandData.apply {
            startTransaction()
            clearAllData()
            add(SaleBrandImgVO2.Impl(brandInfo.newCarTradeBanner))
            endTransaction()

        }
    }

    fun addCarList(list: List<SaleCarEntity>) {
        // Cars are appended, not replaced, so replacing the list needs clearCarList first.
        stateDataSet.clearAllData()

        carListDataSet.apply {
            startTransaction()

            // off-screen view used only to measure how many lines each title takes
            if (measureView == null) {
                measureView = TextView(ApplicationContext.getApplicationContext())
            }

            // For example, a 1080 px screen where dp2px gives 90, 30 and 60 yields (1080 - 90 -
            // 30) / 2 - 60 = 420 px.
            val maxWidth = (ScreenUtil.getScreenWidth(ApplicationContext.getApplicationContext()) - ViewBindingJava.dp2px(30) - ViewBindingJava.dp2px(10)) / 2 - ViewBindingJava.dp2px(20)

            list.forEach {
                measureView?.apply {

                    // A null goods name leaves the brand name followed by a trailing space.
                    text = "${it.brandName} ${it.goodsCarName ?: ""}"
                }
                it.lineCnt = TextViewLinesUtil.getTextViewLines(measureView, maxWidth)

                carListDataSet.add(SaleMainItemVO2.Impl(it, 0))
            }

            endTransaction()
        }

        notifyChanged()
    }

    fun addStateInfo(state: Int) {
        stateImpl.setState(state)
        stateDataSet.apply {
            startTransaction()
            clearAllData()
            add(stateImpl)
            endTransaction()
        }

        notifyChanged()
    }

    /**
     * The banner and state rows are kept, and no notifyChanged call is made here.
     */
    fun clearCarList() {
        carListDataSet.apply {
            startTransaction()
            clearAllData()
            endTransaction()
        }
    }
}
