package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import osp.leobert.android.pandora.rv.DataSet

/** The head of the fixed-price car page: the car and the chosen dealer's price, subsidy and stock. */
interface SaleDetailImgVO2 : DataSet.Data<SaleDetailImgVO2, AbsViewHolder2<SaleDetailImgVO2>> {
    val saleDetailEntity: SaleDetailEntity

    /** What the chosen dealer offers (changed when another dealer is chosen). */
    val realData: ShopOffer

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDetailImgVO2>?) {
        viewHolder?.setData(this)
    }

    /** The chosen dealer's offer: its price (when hasPrice), subsidy and the cars in stock. */
    class ShopOffer {
        var hasPrice: Boolean = false
        var price: String? = null
        var subsidy: String? = null
        var lastNum: Int = 0
    }

    class Impl(override val saleDetailEntity: SaleDetailEntity) : SaleDetailImgVO2 {
        override val realData = ShopOffer()
    }
}
