/*
 * Wraps one picture of the grid and binds itself to its holder, skipping a null holder.
 */
package com.ralrarix.motorfans.cars.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A picture of the appearance row's grid. */
interface MotorImageAppearceItemVHVO2 : DataSet.Data<MotorImageAppearceItemVHVO2, AbsViewHolder2<MotorImageAppearceItemVHVO2>> {
    val image: BigImageVO2Impl

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MotorImageAppearceItemVHVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * The picture is set through the constructor and fixed from then on.
     */
    class Impl(override val image: BigImageVO2Impl) : MotorImageAppearceItemVHVO2
}
