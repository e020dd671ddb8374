/*
 * Inflates the four-slot banner layout and builds its view holder. The binding gets both the
 * holder and the shared interaction handler, and the holder keeps this creator so it can reach the
 * same handler when data is bound.
 */
package com.ralrarix.motorfans.modules.mall.vh

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMallFourLineBannerBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.LayoutInflaterWrapper

class MallFourLineBannerVHCreator(val itemInteract: MallFourLineBannerItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MallFourLineBannerVO2, AppVhMallFourLineBannerBinding> {

        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        val itemBinding = DataBindingUtil.inflate<AppVhMallFourLineBannerBinding>(
            LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_mall_four_line_banner, parent, false
        )

        val viewHolder = MallFourLineBannerViewHolder(itemBinding, this)

        itemBinding.vh = viewHolder
        // itemInteract may be null. The layout then has no handler, and the holder's setData also
        // skips exposure because it reads this same field.
        itemBinding.itemInteract = itemInteract

        return viewHolder
    }

}
