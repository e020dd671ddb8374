/*
 * Shows an ad image from the top of the sale main page in an ImageView built in code, full width
 * and 80dp tall with centre crop; each bind loads the ad's singleImage and replaces the click
 * listener, so a tap reports the currently bound SaleTopImgVO2.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.ViewGroup
import android.widget.ImageView
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Shows an ad picture of the sale main page's top; a click hands the ad on.
 */
class SaleTopImgVHCreator(private val itemInteract: SaleTopImgItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleTopImgVO2> {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewBindingJava.dp2px(80))
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : AbsViewHolder2<SaleTopImgVO2>(imageView) {
            override fun setData(data: SaleTopImgVO2) {
                ImageLoader.adapterLoadImg(imageView, data.adInfoBean.singleImage)
                // The listener is set on every bind rather than at creation because it captures
                // data; a recycled view would otherwise report its previous ad.
                imageView.setOnClickListener { itemInteract?.onItemClick(data) }
            }
        }
    }
}
