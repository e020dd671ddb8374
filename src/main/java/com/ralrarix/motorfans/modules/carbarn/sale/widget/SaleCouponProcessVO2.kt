package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** How a coupon is bought and used (fixed steps, R.array.sale_coupon_process). */
interface SaleCouponProcessVO2 : DataSet.Data<SaleCouponProcessVO2, AbsViewHolder2<SaleCouponProcessVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleCouponProcessVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : SaleCouponProcessVO2
}
