package com.ralrarix.motorfans.modules.mall.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.mall.MallBrandEntity
import osp.leobert.android.pandora.rv.DataSet

/** The brand row of a shop tab: its brands, four to a line. */
interface MallBrandVO2 : DataSet.Data<MallBrandVO2, AbsViewHolder2<MallBrandVO2>> {
    val items: List<MallBrandItemVO2>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallBrandVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(brands: List<MallBrandEntity>) : MallBrandVO2 {
        override val items: List<MallBrandItemVO2> = brands.map { MallBrandItemVO2.Impl(it) }
    }
}
