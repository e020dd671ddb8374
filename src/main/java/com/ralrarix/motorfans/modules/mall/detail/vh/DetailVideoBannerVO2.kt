package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.view.media.pager.VideoFullScreenPagerHelper
import osp.leobert.android.pandora.rv.DataSet

/**
 * The media pager at the top of a good's detail (video and pictures). While a SKU value with a
 * picture is chosen, that picture covers the pager.
 */
interface DetailVideoBannerVO2 : DataSet.Data<DetailVideoBannerVO2, AbsViewHolder2<DetailVideoBannerVO2>> {
    val helper: VideoFullScreenPagerHelper

    /** The chosen SKU value's picture, or null while the pager shows. */
    val singleSkuImage: String?

    fun tryAutoPlay()

    fun setSingleSkuImage(image: String)

    fun hideSingleSkuImage()

    class Impl(override val helper: VideoFullScreenPagerHelper) : DetailVideoBannerVO2 {
        override var singleSkuImage: String? = null
            private set
        private var holder: AbsViewHolder2<DetailVideoBannerVO2>? = null

        override fun setToViewHolder(viewHolder: AbsViewHolder2<DetailVideoBannerVO2>?) {
            holder = viewHolder
            viewHolder?.setData(this)
        }

        override fun tryAutoPlay() {
            if (singleSkuImage == null) helper.tryAutoPlay()
        }

        override fun setSingleSkuImage(image: String) {
            singleSkuImage = image
            helper.scrollOut()
            holder?.setData(this)
        }

        override fun hideSingleSkuImage() {
            singleSkuImage = null
            holder?.setData(this)
        }
    }
}
