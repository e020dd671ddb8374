package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import osp.leobert.android.pandora.rv.DataSet

/**
 * The questions and answers about the coupon, folded to the first [FOLDED_COUNT] until opened;
 * the chosen dealer (if any) is named at the top.
 */
interface SaleCouponsDetailExplainVO2 : DataSet.Data<SaleCouponsDetailExplainVO2, AbsViewHolder2<SaleCouponsDetailExplainVO2>> {
    val items: List<SaleCouponsDetailExplainQrItemVO2>

    val shop: SaleShopEntity?

    /** Opened (all items shown). */
    var isOpen: Boolean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleCouponsDetailExplainVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val items: List<SaleCouponsDetailExplainQrItemVO2>, override val shop: SaleShopEntity?) :
        SaleCouponsDetailExplainVO2 {
        override var isOpen: Boolean = false
    }

    companion object {
        const val FOLDED_COUNT = 2
    }
}
