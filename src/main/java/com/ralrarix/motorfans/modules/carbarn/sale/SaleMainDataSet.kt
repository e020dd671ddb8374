package com.ralrarix.motorfans.modules.carbarn.sale

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The list of the sale main page (SaleMainActivity): a row with the count of cars found, then the
 * cars, the filter results first and, under their section row, the nearby or recommended ones.
 */
class SaleMainDataSet : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {

    private val cntData: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val carData: RealDataSet<DataSet.Data<*, *>> = Pandora.real()

    /** The price band last picked in the price pop-up (null when none is). */
    var trackWithPriceSelect: String? = null

    init {
        addSub(cntData)
        addSub(carData)
        registerDVRelation(FilterCntVO2::class.java, FilterCntVHCreator())
    }

    /** No car row is listed (section rows aside). */
    fun isCarListEmpty(): Boolean = carData.data.none { it is MotorHotSameNewCarVO2 }

    /** Drops the count row, the cars and their section rows. */
    fun clearCarStyleList() {
        startTransaction()
        cntData.clearAllData()
        carData.clearAllData()
        endTransaction()
    }

    /**
     * Shows the count row: the number of cars the filters found, or, for the cars near the city
     * ([inScope]), that none was found in the city itself. [data] is the page the count heads.
     */
    fun addFilterCnt(total: Int, inScope: Boolean, data: List<SaleCarEntity>? = null) {
        val text = if (inScope || (total == 0 && data.isNullOrEmpty())) "当前城市暂无符合条件的车辆，为你推荐附近在售车辆"
        else "共找到${total}辆在售车辆"
        cntData.setData(listOf(FilterCntVO2(text)))
        notifyChanged()
    }

    /** Appends a page of cars: [businessType] 0 the filter results, 1 nearby or recommended cars. */
    fun addCarStyleList(list: List<SaleCarEntity>, businessType: Int) {
        carData.addAll(list.map { MotorHotSameNewCarVO2.Impl(it, isRecommend = businessType == 1) })
        notifyChanged()
    }

    fun onDestroy() {
        trackWithPriceSelect = null
        cntData.clearAllData()
        carData.clearAllData()
    }

    /** The count row heading the cars. */
    class FilterCntVO2(val text: String) : DataSet.Data<FilterCntVO2, AbsViewHolder2<FilterCntVO2>> {
        override fun setToViewHolder(viewHolder: AbsViewHolder2<FilterCntVO2>?) {
            viewHolder?.setData(this)
        }
    }

    private class FilterCntVHCreator : ViewHolderCreator() {
        override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<FilterCntVO2> {
            val textView = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val h = ViewBindingJava.dp2px(14)
                setPadding(h, ViewBindingJava.dp2px(10), h, ViewBindingJava.dp2px(10))
                textSize = 13f
                setTextColor(ContextCompat.getColor(context, R.color.colorTextHint))
            }
            return object : AbsViewHolder2<FilterCntVO2>(textView) {
                override fun setData(data: FilterCntVO2) {
                    textView.text = data.text
                }
            }
        }
    }
}
