package com.ralrarix.motorfans.modules.mall.column.widget

import com.ralrarix.motorfans.api.mall.bean.SecondCategoryBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A second-level category in the grid of its first-level category: its name and icon. */
interface MallColumn2VO2 : DataSet.Data<MallColumn2VO2, AbsViewHolder2<MallColumn2VO2>> {
    val bean: SecondCategoryBean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallColumn2VO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val bean: SecondCategoryBean) : MallColumn2VO2
}
