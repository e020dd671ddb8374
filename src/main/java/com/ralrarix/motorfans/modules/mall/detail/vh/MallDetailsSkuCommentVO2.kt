package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A buyer's comment on a good: its text and pictures. [expanded] shows the whole text (the comment
 * page); otherwise it is cut to a few lines (the good's detail page).
 */
interface MallDetailsSkuCommentVO2 : DataSet.Data<MallDetailsSkuCommentVO2, AbsViewHolder2<MallDetailsSkuCommentVO2>> {
    val urls: List<String>
    val content: String?
    val expanded: Boolean

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallDetailsSkuCommentVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val urls: List<String>, override val content: String?, override val expanded: Boolean) :
            MallDetailsSkuCommentVO2
}
