/*
 * Builds the brand row holders. The creator inflates the row layout, and each Holder fills its
 * container with one cell per brand in the BrandListVo it binds. Each cell loads the brand's logo
 * lazily through ImageLoader, shows its name, and passes its own brand to the creator's click
 * callback.
 */
package com.ralrarix.motorfans.modules.carbarn.home.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.entity.base.BrandEntity
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Shows a BrandListVo: the brands side by side, each tap goes to the listener.
 */
class BrandListVHCreator(private val onBrandClick: ((BrandEntity) -> Unit)?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<BrandListVo> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_brand_list_row, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : AbsViewHolder2<BrandListVo>(itemView) {
        /**
         * Looked up once per holder; the cells inside it are rebuilt on every bind.
         */
        private val vBrandsLL: LinearLayout = itemView.findViewById(R.id.vh_brand_list_container)

        override fun setData(data: BrandListVo) {
            // Without this clearing, a recycled row would keep the old brands and append the new
            // ones. An empty brandList leaves the row blank.
            vBrandsLL.removeAllViews()
            val inflater = LayoutInflater.from(context)
            data.brandList.forEach { brand ->
                val cell = inflater.inflate(R.layout.app_vh_brand_list_row_item, vBrandsLL, false)
                ImageLoader.Factory.with(context).lazy(cell.findViewById(R.id.vh_brand_list_logo), brand.brandLogo)
                cell.findViewById<TextView>(R.id.vh_brand_list_name).text = brand.brandName
                // Each listener captures its own brand; with a null callback a tap does nothing.
                cell.setOnClickListener { onBrandClick?.invoke(brand) }
                vBrandsLL.addView(cell)
            }
        }
    }
}
