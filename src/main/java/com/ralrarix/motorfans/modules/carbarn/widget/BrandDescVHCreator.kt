/*
 * Builds the view holder for the model header above a model's dealers. createViewHolder inflates
 * app_vh_brand_desc and wraps it in the inner Holder. The Holder looks up its three views once
 * and, on each bind, shows the VO's logo and name and the entity's guide price.
 */
package com.ralrarix.motorfans.modules.carbarn.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The model header of the dealer list: logo, name and guide price.
 */
class BrandDescVHCreator(
    private val itemInteract: BrandDescItemInteract?,
    private val parentBuryPointContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<BrandDescVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_brand_desc, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : AbsViewHolder2<BrandDescVO2>(itemView) {
        private val vLogoIV: ImageView = itemView.findViewById(R.id.vh_brand_desc_logo)
        private val vNameTV: TextView = itemView.findViewById(R.id.vh_brand_desc_name)
        private val vPriceTV: TextView = itemView.findViewById(R.id.vh_brand_desc_price)

        override fun setData(data: BrandDescVO2) {
            ImageLoader.Factory.with(context).lazy(vLogoIV, data.logo)
            vNameTV.text = data.name
            val price = data.carDetailEntity.goodPrice
            // A null or empty price shows the no-price text instead of the formatted price, so the
            // format string is never given an empty value.
            vPriceTV.text = if (price.isNullOrEmpty()) context.getString(R.string.motor_detail_no_price)
            else context.getString(R.string.sale_brand_desc_price, price)
        }
    }
}
