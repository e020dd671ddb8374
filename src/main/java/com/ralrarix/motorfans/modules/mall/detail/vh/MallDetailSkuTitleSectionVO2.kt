package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * The heading of a SKU property row ("选择颜色", "查看全部颜色"); once a value is chosen it says which
 * ("已选“红”").
 */
interface MallDetailSkuTitleSectionVO2 : DataSet.Data<MallDetailSkuTitleSectionVO2, AbsViewHolder2<MallDetailSkuTitleSectionVO2>> {
    val title: String
    val more: String

    /** The page of the size tips of a size property, or null. */
    val tipUrl: String?

    fun setSelectedData(title: String, more: String)

    fun unSelected()

    class Impl(private val originTitle: String, private val originMore: String,
               override val tipUrl: String? = null) : MallDetailSkuTitleSectionVO2 {
        override var title: String = originTitle
            private set
        override var more: String = originMore
            private set
        private var holder: AbsViewHolder2<MallDetailSkuTitleSectionVO2>? = null

        override fun setToViewHolder(viewHolder: AbsViewHolder2<MallDetailSkuTitleSectionVO2>?) {
            holder = viewHolder
            viewHolder?.itemView?.tag = this
            viewHolder?.setData(this)
        }

        override fun setSelectedData(title: String, more: String) {
            this.title = title
            this.more = more
            holder?.takeIf { it.itemView.tag === this }?.setData(this)
        }

        override fun unSelected() {
            title = originTitle
            more = originMore
            holder?.takeIf { it.itemView.tag === this }?.setData(this)
        }
    }
}
