package com.ralrarix.motorfans.modules.rentalmotor.list.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import osp.leobert.android.pandora.rv.DataSet

/** A rental motorcycle in a list (e.g. the rentals recommended under a rental's detail). */
interface RentalMotorListItemVO2 : DataSet.Data<RentalMotorListItemVO2, AbsViewHolder2<RentalMotorListItemVO2>> {
    val rentalDetailEntity: RentalDetailEntity

    override fun setToViewHolder(viewHolder: AbsViewHolder2<RentalMotorListItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val rentalDetailEntity: RentalDetailEntity) : RentalMotorListItemVO2
}
