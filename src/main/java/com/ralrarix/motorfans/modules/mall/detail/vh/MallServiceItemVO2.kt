/*
 * Copies a MallServiceEntity's title and text into a row VO that binds itself into
 * MallServiceItemVHCreator's holder.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.mall.detail.bean.MallServiceEntity
import osp.leobert.android.pandora.rv.DataSet

/** A row of the seller's promises (title and text) in MallDetailPromiseBottomDialog. */
interface MallServiceItemVO2 : DataSet.Data<MallServiceItemVO2, AbsViewHolder2<MallServiceItemVO2>> {
    val title: String?
    val content: String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallServiceItemVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * Both values are copied at construction. Later changes to the entity do not reach the VO.
     */
    class Impl(entity: MallServiceEntity) : MallServiceItemVO2 {
        override val title: String? = entity.title
        override val content: String? = entity.content
    }
}
