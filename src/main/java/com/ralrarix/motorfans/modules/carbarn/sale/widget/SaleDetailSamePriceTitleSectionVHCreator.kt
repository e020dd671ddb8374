/*
 * Inflates the static similar-price title layout for the sale detail list; setData is empty
 * because SaleDetailSamePriceTitleSectionVO2 carries no fields, so every item renders the same and
 * a recycled row needs no reset.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Shows the similar-price title; it has nothing to bind.
 */
class SaleDetailSamePriceTitleSectionVHCreator : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleDetailSamePriceTitleSectionVO2> {
        // The view is inflated unattached because the RecyclerView attaches each holder's view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sale_detail_same_price_title, parent, false)
        return object : AbsViewHolder2<SaleDetailSamePriceTitleSectionVO2>(view) {
            override fun setData(data: SaleDetailSamePriceTitleSectionVO2) {
            }
        }
    }
}
