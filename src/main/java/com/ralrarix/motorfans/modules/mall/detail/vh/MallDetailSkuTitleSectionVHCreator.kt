/*
 * Inflates a SKU section heading and binds its title, its "more" text and its size-tips link.
 * MallDetailSkuTitleSectionVO2.Impl calls setData again on the same holder when a value is chosen
 * or cleared. For that reason setData sets every text, visibility and listener each time, and can
 * be called repeatedly.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the headings of the SKU property rows of the detail page. */
class MallDetailSkuTitleSectionVHCreator(private val itemInteract: MallDetailSkuTitleSectionItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallDetailSkuTitleSectionVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_sku_title_section, parent, false)
        return object : AbsViewHolder2<MallDetailSkuTitleSectionVO2>(view) {
            private val title: TextView = view.findViewById(R.id.tv_mall_sku_section_title)
            private val more: TextView = view.findViewById(R.id.tv_mall_sku_section_more)
            private val tip: TextView = view.findViewById(R.id.tv_mall_sku_section_tip)

            override fun bindViews() {
            }

            override fun setData(data: MallDetailSkuTitleSectionVO2?) {
                title.text = data?.title
                more.text = data?.more
                // A null or blank "more" hides the view, so an empty one leaves no gap.
                more.visibility = if (data?.more.isNullOrBlank()) View.GONE else View.VISIBLE
                // A tap anywhere on the heading goes to onItemClick, whatever data is bound.
                view.setOnClickListener { itemInteract?.onItemClick() }
                // The tips link shows only when tipUrl has text.
                tip.visibility = if (data?.tipUrl.isNullOrBlank()) View.GONE else View.VISIBLE
                // The position is read at the moment of the tap, so it is the heading's current
                // adapter position.
                tip.setOnClickListener { data?.let { itemInteract?.onSkuTipClick(adapterPosition, it) } }
            }
        }
    }
}
