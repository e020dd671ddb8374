package com.ralrarix.motorfans.modules.carbarn.widget

import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A dealer that grants a subsidy (a coupon) on the model.
 */
interface CouponShopVO2 : DataSet.Data<CouponShopVO2, AbsViewHolder2<CouponShopVO2>> {
    val agency: Agency

    /** The subsidy as the row shows it (and the click log reports it), "" when the dealer names none. */
    val couponPriceStr: String
        get() = if (agency.subsidy.isNullOrEmpty()) "" else "补贴${agency.subsidy}元"

    override fun setToViewHolder(viewHolder: AbsViewHolder2<CouponShopVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val agency: Agency) : CouponShopVO2
}
