package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The heading of the buyers' comments of a good ("商品评价"); a tap opens all comments. */
interface DetailCommentTitleVO2 : DataSet.Data<DetailCommentTitleVO2, AbsViewHolder2<DetailCommentTitleVO2>> {
    val title: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<DetailCommentTitleVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val title: String) : DetailCommentTitleVO2
}
