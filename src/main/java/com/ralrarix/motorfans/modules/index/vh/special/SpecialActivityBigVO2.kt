package com.ralrarix.motorfans.modules.index.vh.special

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A special activity (campaign) card of the feed, big style: its picture and title; a tap opens
 * its web page (jumpUrl).
 */
interface SpecialActivityBigVO2 : DataSet.Data<SpecialActivityBigVO2, AbsViewHolder2<SpecialActivityBigVO2>> {

    val title: String?

    val img: String?

    val jumpUrl: String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SpecialActivityBigVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(
        override val title: String?,
        override val img: String?,
        override val jumpUrl: String?
    ) : SpecialActivityBigVO2
}
