package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The city item at the head of the sale list's condition bar.
 */
interface SaleCityItemVO2 : DataSet.Data<SaleCityItemVO2, AbsViewHolder2<SaleCityItemVO2>> {

    val cityName: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleCityItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val cityName: String) : SaleCityItemVO2
}
