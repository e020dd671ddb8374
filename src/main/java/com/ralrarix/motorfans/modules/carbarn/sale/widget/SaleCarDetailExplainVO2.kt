package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import osp.leobert.android.pandora.rv.DataSet

/** The questions and answers about a fixed-price car (R.array.sale_car_ask_title / sale_car_content). */
interface SaleCarDetailExplainVO2 : DataSet.Data<SaleCarDetailExplainVO2, AbsViewHolder2<SaleCarDetailExplainVO2>> {
    /** The same content as the coupon's explanation row. */
    val explain: SaleCouponsDetailExplainVO2

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleCarDetailExplainVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(items: List<SaleCouponsDetailExplainQrItemVO2>, shop: SaleShopEntity?) : SaleCarDetailExplainVO2 {
        override val explain: SaleCouponsDetailExplainVO2 = SaleCouponsDetailExplainVO2.Impl(items, shop)
    }
}
