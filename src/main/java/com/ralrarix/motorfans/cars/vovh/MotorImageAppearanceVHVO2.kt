package com.ralrarix.motorfans.cars.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.ReactiveData

/**
 * A model's appearance row (MotorImageAppearanceVHVHCreator): its title, dealer price, sale status
 * and pictures.
 */
interface MotorImageAppearanceVHVO2 : DataSet.Data<MotorImageAppearanceVHVO2, AbsViewHolder2<MotorImageAppearanceVHVO2>>,
        ReactiveData<MotorImageAppearanceVHVO2, AbsViewHolder2<MotorImageAppearanceVHVO2>> {
    /** 1 on sale, 2 coming soon, 0 stopped, 3 not introduced (CarUtil.getSaleStrBySaleStatus). */
    val saleStatus: Int?

    fun vendorPriceStr(): String?

    fun getImageList(): List<BigImageVO2Impl>

    /** The row's title. */
    fun typecontent(): String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MotorImageAppearanceVHVO2>?) {
        viewHolder?.setData(this)
    }
}
