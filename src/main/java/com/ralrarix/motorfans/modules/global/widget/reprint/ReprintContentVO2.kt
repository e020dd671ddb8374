package com.ralrarix.motorfans.modules.global.widget.reprint

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The post a moment reprints (a chunk of the moment card: BaseFeedMomentVO2.reprintChunk; a tap:
 * ZoneFeedMomentItemInteract.navigate2RelatedEssay).
 */
interface ReprintContentVO2 : DataSet.Data<ReprintContentVO2, AbsViewHolder2<ReprintContentVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<ReprintContentVO2>?) {
        viewHolder?.setData(this)
    }
}
