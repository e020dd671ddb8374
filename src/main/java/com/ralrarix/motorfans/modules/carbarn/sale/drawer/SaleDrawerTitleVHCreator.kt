/*
 * Inflates the heading layout for each holder and writes the section's title into it. setData
 * casts the root view, so the root of that layout must be a TextView.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Shows a drawer section's heading. */
class SaleDrawerTitleVHCreator : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleDrawerTitleVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sale_drawer_title, parent, false)
        return object : AbsViewHolder2<SaleDrawerTitleVO2>(view) {
            override fun setData(data: SaleDrawerTitleVO2) {
                (itemView as TextView).text = data.title
            }
        }
    }
}
