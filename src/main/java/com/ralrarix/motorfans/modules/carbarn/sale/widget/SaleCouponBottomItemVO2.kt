package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import osp.leobert.android.pandora.rv.DataSet

/** A dealer in the sheet where a coupon's (or a fixed-price car's) dealer is chosen. */
interface SaleCouponBottomItemVO2 : DataSet.Data<SaleCouponBottomItemVO2, AbsViewHolder2<SaleCouponBottomItemVO2>>, CtrConvert {
    val saleShopEntity: SaleShopEntity

    /** The offer's goods id. */
    val goodsId: String

    /** The coupon's price ("" or null: none shown). */
    val couponPrice: String?

    var isSelected: Boolean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleCouponBottomItemVO2>?) {
        viewHolder?.setData(this)
    }

    override fun convertCtr(): CtrBuilder {
        return CtrBuilder()
            .setRealityId(saleShopEntity.shopId)
            .setRealityType("coupon_detail")
            .setGoodsId(goodsId)
    }

    class Impl(
        override val saleShopEntity: SaleShopEntity,
        override val goodsId: String,
        override val couponPrice: String?,
        override var isSelected: Boolean
    ) : SaleCouponBottomItemVO2
}
