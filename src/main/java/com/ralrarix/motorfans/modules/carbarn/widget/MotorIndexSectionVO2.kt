package com.ralrarix.motorfans.modules.carbarn.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The title row of a section of a car list (e.g. "同级车推荐"), with an optional "more" action.
 */
interface MotorIndexSectionVO2 : DataSet.Data<MotorIndexSectionVO2, AbsViewHolder2<MotorIndexSectionVO2>> {
    val title: String

    /** The text of the "more" action; "" shows none. */
    val moreText: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MotorIndexSectionVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val title: String, override val moreText: String = "") : MotorIndexSectionVO2
}
