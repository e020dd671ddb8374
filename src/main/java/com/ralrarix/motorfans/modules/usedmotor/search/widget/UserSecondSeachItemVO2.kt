/*
 * Adapts a used-motor detail entity to the shared used-motor row. It adds the nullable numeric id
 * and the type that tells a search hit from an other-city recommendation.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVO2
import com.ralrarix.motorfans.util.Transformation
import osp.leobert.android.pandora.rv.DataSet

/**
 * A used motorcycle found by the search (type 0) or recommended from another city (type 1), shown
 * as the used-motor row.
 */
interface UserSecondSeachItemVO2 : SecondHandMotorVO2 {
    fun Id(): Int?
    fun type(): Int

    class Impl(val entity: UsedMotorDetailEntity, val type: Int) : UserSecondSeachItemVO2 {
        /**
         * Id() keeps the entity's nullable Int, while id() gives its string form; a null id
         * becomes the text "null".
         */
        override fun Id(): Int? = entity.id
        override fun type(): Int = type
        override fun id(): String = entity.id.toString()
        override fun cover(): String? = entity.cover
        override fun title(): String = entity.title ?: ""
        override fun summary(): String = entity.summary
        /**
         * A missing price is formatted as 0, e.g. a null price passes "0" to
         * Transformation.getPriceStrWithSymbol.
         */
        override fun priceText(): String = Transformation.getPriceStrWithSymbol((entity.price ?: 0).toString())

        /**
         * Binds itself through the shared row's holder, whose data type is the generic
         * DataSet.Data.
         */
        override fun setToViewHolder(viewHolder: AbsViewHolder2<DataSet.Data<*, *>>?) {
            viewHolder?.setData(this)
        }
    }
}
