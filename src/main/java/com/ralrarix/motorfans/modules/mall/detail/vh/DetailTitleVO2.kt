package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The heading of a section of a good's detail (e.g. "商品详情"). */
interface DetailTitleVO2 : DataSet.Data<DetailTitleVO2, AbsViewHolder2<DetailTitleVO2>> {
    val title: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<DetailTitleVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val title: String) : DetailTitleVO2
}
