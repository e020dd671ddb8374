package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The "查看全部评价" row under the first comments of a good. */
interface MallDetailSkuCommentMoreVO2 : DataSet.Data<MallDetailSkuCommentMoreVO2, AbsViewHolder2<MallDetailSkuCommentMoreVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallDetailSkuCommentMoreVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : MallDetailSkuCommentMoreVO2
}
