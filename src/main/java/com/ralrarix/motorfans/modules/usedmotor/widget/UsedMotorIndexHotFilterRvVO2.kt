package com.ralrarix.motorfans.modules.usedmotor.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import osp.leobert.android.pandora.rv.DataSet

/**
 * A row of quick filters over a list (hot brands, price bands, types, models): a title and its
 * entries, each one of the entry kinds below.
 */
interface UsedMotorIndexHotFilterRvVO2 : DataSet.Data<UsedMotorIndexHotFilterRvVO2, AbsViewHolder2<UsedMotorIndexHotFilterRvVO2>> {

    val title: String

    val items: List<UsedMotorIndexHotItemVO2>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UsedMotorIndexHotFilterRvVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val title: String, override val items: List<UsedMotorIndexHotItemVO2>) : UsedMotorIndexHotFilterRvVO2
}

/** An entry of a quick-filter row: the text it shows. */
interface UsedMotorIndexHotItemVO2 {
    val displayText: String
}

/** A hot brand: choosing it adds its brand condition. */
interface UsedMotorIndexHotBrandVO2 : UsedMotorIndexHotItemVO2 {
    val idCondition: IdCondition

    class Impl(override val idCondition: IdCondition) : UsedMotorIndexHotBrandVO2 {
        override val displayText: String get() = idCondition.displayText
    }
}

/** A price band: choosing it adds its price condition. */
interface UsedMotorIndexHotPriceVO2 : UsedMotorIndexHotItemVO2 {
    val rangeCondition: RangeCondition

    class Impl(override val rangeCondition: RangeCondition) : UsedMotorIndexHotPriceVO2 {
        override val displayText: String get() = rangeCondition.displayText
    }
}

/** A motor type: choosing it adds its type condition. */
interface UsedMotorIndexHotGoodTypeVO2 : UsedMotorIndexHotItemVO2 {
    val idCondition: IdCondition

    class Impl(override val idCondition: IdCondition) : UsedMotorIndexHotGoodTypeVO2 {
        override val displayText: String get() = idCondition.displayText
    }
}

/** A hot model: choosing it narrows the list to that model. */
interface UsedMotorIndexHotCarVO2 : UsedMotorIndexHotItemVO2 {
    val idCondition: IdCondition

    class Impl(override val idCondition: IdCondition) : UsedMotorIndexHotCarVO2 {
        override val displayText: String get() = idCondition.displayText
    }
}
