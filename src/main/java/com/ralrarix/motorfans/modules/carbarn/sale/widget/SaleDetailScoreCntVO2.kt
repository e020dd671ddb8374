/*
 * Holds the score and first comment that SaleDetailScoreCntVHCreator binds; Impl only stores the
 * two values, and setToViewHolder hands the item itself to the holder's setData, skipping a null
 * holder.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.cars.vovh.ScoreDisplayItemVO2
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The owners' score of the model and its first owner comment (null: none). */
interface SaleDetailScoreCntVO2 : DataSet.Data<SaleDetailScoreCntVO2, AbsViewHolder2<SaleDetailScoreCntVO2>> {
    val motorScore: MotorScore?

    val comment: ScoreDisplayItemVO2.Impl?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SaleDetailScoreCntVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * Both values may be null; the creator then hides the comment line.
     */
    class Impl(override val motorScore: MotorScore?, override val comment: ScoreDisplayItemVO2.Impl?) : SaleDetailScoreCntVO2
}
