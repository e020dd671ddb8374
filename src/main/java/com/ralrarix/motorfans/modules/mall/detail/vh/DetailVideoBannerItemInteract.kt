package com.ralrarix.motorfans.modules.mall.detail.vh

import android.widget.ImageView

/** Taps on the picture of the chosen SKU value that covers the media pager. */
interface DetailVideoBannerItemInteract {
    fun onSingleSkuClick(skuImage: String, imageView: ImageView)

    fun jumpDetail() {
    }
}
