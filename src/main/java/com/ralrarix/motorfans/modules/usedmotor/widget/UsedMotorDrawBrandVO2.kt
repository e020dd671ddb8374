package com.ralrarix.motorfans.modules.usedmotor.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity
import osp.leobert.android.pandora.rv.DataSet

/**
 * The filter drawer's brand row: the hot brands as chips, the model chosen through the choosers
 * (null: none) and the chosen brand's id (-1: no limit).
 */
interface UsedMotorDrawBrandVO2 : DataSet.Data<UsedMotorDrawBrandVO2, AbsViewHolder2<UsedMotorDrawBrandVO2>> {
    val brands: List<UsedMotorDrawBrandItemVO2>
    var selectCar: MotorStyleModelEntity?
    var selectBrandId: Int

    /** Marks the chip of the brand (a brand not among the chips marks none; -1 the "no limit" one). */
    fun selectBrand(brandId: Int) {
        selectBrandId = brandId
        brands.forEach { it.select = it.brandEntity.brandId == brandId }
    }

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UsedMotorDrawBrandVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val brands: List<UsedMotorDrawBrandItemVO2>,
               override var selectCar: MotorStyleModelEntity?,
               override var selectBrandId: Int) : UsedMotorDrawBrandVO2
}
