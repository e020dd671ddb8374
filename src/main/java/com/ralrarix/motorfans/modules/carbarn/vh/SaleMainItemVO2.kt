package com.ralrarix.motorfans.modules.carbarn.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

/**
 * A sale car as a card of a two-column grid (SaleMainItemVHCreator): picture, name, attribute
 * chips, price and subsidy badge, as a sale list's row (MotorHotSameNewCarVO2) shows them. The
 * card is inset by [marginLeft] or [marginRight] (dp) when they are set.
 */
interface SaleMainItemVO2 : MotorHotSameNewCarVO2, ReactiveData<SaleMainItemVO2, AbsViewHolder2<SaleMainItemVO2>> {

    val carPic: String?
        get() = saleCarEntity.carPic

    val carName: String?
        get() = saleCarEntity.carName

    /** The car's attributes as the card's chips. */
    val attrList: List<FlexStr>?
        get() = saleCarEntity.attrList?.map { FlexStr(it) }

    /** A chip's text (flexboxBinding shows each item's text). */
    class FlexStr(val str: String) {
        override fun toString(): String = str
    }

    var marginLeft: Int

    var marginRight: Int

    class Impl(saleCarEntity: SaleCarEntity, type: Int = 0) :
        MotorHotSameNewCarVO2.Impl(saleCarEntity, type), SaleMainItemVO2 {

        override var marginLeft: Int = 0

        override var marginRight: Int = 0

        private var reactiveVh: IReactiveViewHolder<SaleMainItemVO2>? = null

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<SaleMainItemVO2>?) {
            reactiveVh = viewHolder
        }

        override fun unbindReactiveVh() {
            reactiveVh = null
        }
    }
}
