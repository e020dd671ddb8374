/*
 * Inflates each image chip through LayoutInflaterWrapper and loads the VO's url into it. The click
 * listener is set once, when the holder is made. It reads adapterPosition at the moment of the
 * tap, so it reports the chip's current place in the adapter, not the place it had when it was
 * bound.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.ViewGroup
import android.widget.ImageView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import ext.loadImg
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

/** Makes the image chips of the SKU-select row; a tap tells the chip's position. */
class MallDetailSkuSelectImageItemVHCreator(
    private val itemInteract: MallDetailSkuSelectImageItemItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallDetailSkuSelectImageItemVO2> {
        // The cast needs an ImageView as the root of this layout.
        val view = LayoutInflaterWrapper.from(parent.context)
            .inflate(R.layout.app_vh_mall_detail_sku_select_image_item, parent, false) as ImageView
        return object : AbsViewHolder2<MallDetailSkuSelectImageItemVO2>(view) {
            init {
                // During a removal, adapterPosition can be RecyclerView.NO_POSITION (-1). The
                // callback gets that value as it is.
                view.setOnClickListener { itemInteract?.onSkuImageItemClick(adapterPosition) }
            }

            override fun bindViews() {
            }

            override fun setData(data: MallDetailSkuSelectImageItemVO2?) {
                // A null VO or url is passed to loadImg as it is.
                view.loadImg(data?.url)
            }
        }
    }
}
