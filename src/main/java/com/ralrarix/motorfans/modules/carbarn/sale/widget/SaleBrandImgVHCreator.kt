/*
 * Builds the banner view in code rather than inflating a layout: a full-width ImageView 140dp high
 * with center-crop scaling. Each bind either hides the view or loads the banner URL into it
 * through ImageLoader.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Shows a brand's sale banner across the list (hidden when the brand has none).
 */
class SaleBrandImgVHCreator : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleBrandImgVO2> {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewBindingJava.dp2px(140))
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : AbsViewHolder2<SaleBrandImgVO2>(imageView) {
            override fun setData(data: SaleBrandImgVO2) {
                // A null or empty URL sets the view to GONE, so no blank 140dp gap is left. The
                // else branch sets it back to VISIBLE because a reused holder may have been hidden
                // for an earlier row.
                if (data.imgUrl.isNullOrEmpty()) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                    ImageLoader.adapterLoadImg(imageView, data.imgUrl)
                }
            }
        }
    }
}
