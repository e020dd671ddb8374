/*
 * Adapts a used-motor detail entity to the shared used-motor row, mapping its fields to the row's
 * id, cover, title, summary and price text.
 */
package com.ralrarix.motorfans.modules.usedmotor.vovh

import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVO2
import com.ralrarix.motorfans.util.Transformation
import osp.leobert.android.pandora.rv.DataSet

/** A used motorcycle recommended under another one, shown as the used-motor row (SecondHandMotorVHCreator). */
class UsedMotorRecommendVO2(val entity: UsedMotorDetailEntity) : SecondHandMotorVO2 {
    /**
     * A null entity id becomes the text "null".
     */
    override fun id(): String = entity.id.toString()
    override fun cover(): String? = entity.cover
    override fun title(): String = entity.title ?: ""
    override fun summary(): String = entity.summary
    /**
     * A missing price is formatted as 0 before the currency symbol is added.
     */
    override fun priceText(): String = Transformation.getPriceStrWithSymbol((entity.price ?: 0).toString())

    /**
     * Binds itself through the shared row's holder, whose data type is the generic DataSet.Data.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<DataSet.Data<*, *>>?) {
        viewHolder?.setData(this)
    }
}
