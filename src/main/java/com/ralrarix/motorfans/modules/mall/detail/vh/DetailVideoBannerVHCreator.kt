/*
 * Makes the square media pager row and attaches each item's pager helper to the row's pager and
 * index text. While the item holds a SKU picture, it shows over the pager and reports taps to the
 * interact; once the picture is cleared, the overlay hides.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the square media pager row at the top of a good's detail. */
class DetailVideoBannerVHCreator(private val itemInteract: DetailVideoBannerItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<DetailVideoBannerVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_video_banner, parent, false)
        // Before layout the parent's width is 0, so the screen width is used; the height then
        // equals the width, e.g. 1080px wide gives 1080px tall.
        val width = parent.width.takeIf { it > 0 } ?: parent.resources.displayMetrics.widthPixels
        view.layoutParams = view.layoutParams.apply { height = width }
        return object : AbsViewHolder2<DetailVideoBannerVO2>(view) {
            private val pager: ViewPager = view.findViewById(R.id.vp_mall_detail_media)
            private val index: TextView = view.findViewById(R.id.tv_mall_detail_media_index)
            private val skuImage: ImageView = view.findViewById(R.id.iv_mall_detail_sku_image)
            /**
             * The item whose helper is attached to this holder's pager.
             */
            private var attached: DetailVideoBannerVO2? = null

            override fun bindViews() {
            }

            override fun setData(data: DetailVideoBannerVO2?) {
                data ?: return
                // Attaches only for a new item instance, so the item's own rebinds when its SKU
                // picture changes leave the pager as it is.
                if (attached !== data) {
                    data.helper.attach(pager, index)
                    attached = data
                }
                val image = data.singleSkuImage
                if (image.isNullOrEmpty()) {
                    skuImage.visibility = View.GONE
                    skuImage.setOnClickListener(null)
                } else {
                    skuImage.visibility = View.VISIBLE
                    Glide.with(skuImage).load(image).into(skuImage)
                    // The tap passes the picture bound here, not whatever the item holds later.
                    skuImage.setOnClickListener { itemInteract?.onSingleSkuClick(image, skuImage) }
                }
            }
        }
    }
}
