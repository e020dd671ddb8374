package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The grey band between two sections of a good's detail. */
interface DetailDecorationVO2 : DataSet.Data<DetailDecorationVO2, AbsViewHolder2<DetailDecorationVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<DetailDecorationVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : DetailDecorationVO2
}
