/*
 * Makes the "查看全部评价" row; the whole row is its tap target, and it shows no data.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the "查看全部评价" row. */
class MallDetailSkuCommentMoreVHCreator(private val itemInteract: MallDetailSkuCommentMoreItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallDetailSkuCommentMoreVO2> {
        // Inflated with the parent for layout params; the list attaches the view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_sku_comment_more, parent, false)
        return object : AbsViewHolder2<MallDetailSkuCommentMoreVO2>(view) {
            override fun bindViews() {
            }

            override fun setData(data: MallDetailSkuCommentMoreVO2?) {
                // The listener is set on the row's root at each bind and forwards to the interact;
                // with none, a tap does nothing.
                view.setOnClickListener { itemInteract?.onItemClick() }
            }
        }
    }
}
