/*
 * Inflates the static "more recommended cars" title; setData is empty because
 * SaleMoreRecSectionVO2 carries no fields, so every item renders identically and recycling needs
 * no reset.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Shows the "more recommended cars" title; it has nothing to bind.
 */
class SaleMoreRecSectionVHCreator : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleMoreRecSectionVO2> {
        // The layout is inflated unattached because RecyclerView attaches each holder's view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sale_more_rec_section, parent, false)
        return object : AbsViewHolder2<SaleMoreRecSectionVO2>(view) {
            override fun setData(data: SaleMoreRecSectionVO2) {
            }
        }
    }
}
