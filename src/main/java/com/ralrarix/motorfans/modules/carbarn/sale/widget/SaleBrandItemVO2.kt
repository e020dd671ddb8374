package com.ralrarix.motorfans.modules.carbarn.sale.widget

import androidx.annotation.DrawableRes
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import osp.leobert.android.pandora.rv.DataSet

/**
 * A brand tile of the sale main page's top conditions: the brand's condition and its logo.
 */
interface SaleBrandItemVO2 : DataSet.Data<SaleBrandItemVO2, AbsViewHolder2<SaleBrandItemVO2>> {

    val condition: IdCondition

    @get:DrawableRes
    val icon: Int

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleBrandItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val condition: IdCondition, @DrawableRes override val icon: Int) : SaleBrandItemVO2
}
