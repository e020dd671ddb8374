/*
 * Describes a motor model for the found-model row, with Impl reading goodId, goodName, goodPic and
 * brandName from a MotorModelEntity.
 */
package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity
import osp.leobert.android.pandora.rv.DataSet

/** The motor model a search word names: its picture, name and brand. */
interface SrMotorPicAndInfoVO2 : DataSet.Data<SrMotorPicAndInfoVO2, AbsViewHolder2<SrMotorPicAndInfoVO2>> {
    fun getGoodId(): String
    fun getName(): String
    fun getPic(): String?
    fun getBrandName(): String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrMotorPicAndInfoVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val entity: MotorModelEntity) : SrMotorPicAndInfoVO2 {
        /**
         * The id is turned into text with toString, so the "go" tap can pass it on as a String.
         */
        override fun getGoodId(): String = entity.goodId.toString()
        /**
         * A missing model name becomes ""; the picture and brand name may stay null.
         */
        override fun getName(): String = entity.goodName ?: ""
        override fun getPic(): String? = entity.goodPic
        override fun getBrandName(): String? = entity.brandName
    }
}
