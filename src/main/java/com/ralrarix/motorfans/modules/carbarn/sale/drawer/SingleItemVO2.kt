package com.ralrarix.motorfans.modules.carbarn.sale.drawer

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.base.BrandEntity
import com.ralrarix.motorfans.modules.carbarn.pick.vo.IdConditionWrapper
import osp.leobert.android.pandora.rv.DataSet

/**
 * A choice of the filter drawer shown as a cell of a grid: a brand or a motor type (by its id),
 * or the line that says no brand is on offer. It keeps whether it is chosen.
 */
interface SingleItemVO2 : DataSet.Data<SingleItemVO2, AbsViewHolder2<SingleItemVO2>> {

    var selected: Boolean

    /** The brand's or type's id (null for the empty line). */
    val typeId: String?

    val name: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SingleItemVO2>?) {
        viewHolder?.setData(this)
    }

    class BrandImpl(val brandEntity: BrandEntity) : SingleItemVO2 {
        override var selected: Boolean = false
        override val typeId: String? get() = brandEntity.brandId.toString()
        override val name: String get() = brandEntity.brandName ?: ""
    }

    class TypeImpl(val conditionWrapper: IdConditionWrapper) : SingleItemVO2 {
        override var selected: Boolean = false
        override val typeId: String? get() = conditionWrapper.id.toString()
        override val name: String get() = conditionWrapper.displayText ?: ""
    }

    class EmptyImpl(override val name: String = "当前地区暂无在售品牌") : SingleItemVO2 {
        override var selected: Boolean = false
        override val typeId: String? get() = null
    }
}

/** Whether the choice is chosen, read in the form the drawer's presenter calls. */
fun SingleItemVO2.isSelected(): Boolean = selected

/** Marks the choice chosen or not, in the form the drawer's presenter calls. */
fun SingleItemVO2.setSelected(selected: Boolean) {
    this.selected = selected
}
