/*
 * Exposes a brand's id, name and logo for the found-brand row, with Impl reading them from an
 * SrBrandDto.
 */
package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.api.forum.dto.search.result.SrBrandDto
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The brand a search word names: its logo and name. */
interface SrMotorBrandVO2 : DataSet.Data<SrMotorBrandVO2, AbsViewHolder2<SrMotorBrandVO2>> {
    fun brandId(): Int
    fun brandName(): String
    fun brandLogo(): String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrMotorBrandVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * The constructor is private, so instances come only from wrap.
     */
    class Impl private constructor(private val dto: SrBrandDto) : SrMotorBrandVO2 {
        override fun brandId(): Int = dto.brandId
        /**
         * A missing name becomes "", which keeps brandName non-null; the logo may stay null.
         */
        override fun brandName(): String = dto.brandName ?: ""
        override fun brandLogo(): String? = dto.brandLogo

        companion object {
            @JvmStatic
            fun wrap(dto: SrBrandDto): Impl = Impl(dto)
        }
    }
}
