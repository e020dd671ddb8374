package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The owners' score of the model (null while it loads or when there is none). */
interface SaleCouponScoreCntVO2 : DataSet.Data<SaleCouponScoreCntVO2, AbsViewHolder2<SaleCouponScoreCntVO2>> {
    val motorScore: MotorScore?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleCouponScoreCntVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val motorScore: MotorScore?) : SaleCouponScoreCntVO2
}
