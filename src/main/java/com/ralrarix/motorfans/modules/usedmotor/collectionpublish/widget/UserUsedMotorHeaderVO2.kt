package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The head of the seller's list: "refresh all", and, for a seller with three or more motorcycles
 * on sale or in review, the entry to become a dealer shop.
 */
interface UserUsedMotorHeaderVO2 : DataSet.Data<UserUsedMotorHeaderVO2, AbsViewHolder2<UserUsedMotorHeaderVO2>> {

    fun showSeemShop(): Boolean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UserUsedMotorHeaderVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val manyOnSale: Boolean) : UserUsedMotorHeaderVO2 {
        override fun showSeemShop(): Boolean = manyOnSale
    }
}
