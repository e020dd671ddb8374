package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.api.forum.dto.search.result.SrSecondHandCarStatisticsDto
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The row of the used motors of a brand on sale (their number). */
interface SrUsedMotorListVO2 : DataSet.Data<SrUsedMotorListVO2, AbsViewHolder2<SrUsedMotorListVO2>> {
    /** How many, as digits ("0" when unknown). */
    fun carNum(): String
    fun brandId(): String
    fun brandName(): String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrUsedMotorListVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val dto: SrSecondHandCarStatisticsDto?) : SrUsedMotorListVO2 {
        override fun carNum(): String = dto?.carNum?.takeIf { it.toIntOrNull() != null } ?: "0"
        override fun brandId(): String = dto?.brandId ?: ""
        override fun brandName(): String = dto?.brandName ?: ""
    }
}
