/*
 * Carries a brand's popular models together with the brand's id and name; Impl returns what it was
 * built with.
 */
package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity
import osp.leobert.android.pandora.rv.DataSet

/** The most looked-at models of the brand a search word names. */
interface SrPopularMotorModelVO2 : DataSet.Data<SrPopularMotorModelVO2, AbsViewHolder2<SrPopularMotorModelVO2>> {
    /**
     * The list order is the order of the cells, and the index reported by a cell tap points into
     * this list.
     */
    fun models(): List<MotorModelEntity>
    fun brandId(): Int
    fun brandName(): String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrPopularMotorModelVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val models: List<MotorModelEntity>, private val brandId: Int, private val brandName: String) :
            SrPopularMotorModelVO2 {
        override fun models(): List<MotorModelEntity> = models
        override fun brandId(): Int = brandId
        override fun brandName(): String = brandName
    }
}
