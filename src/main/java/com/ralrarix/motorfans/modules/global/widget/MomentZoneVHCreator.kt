/*
 * Builds zone row holders from app_vh_moment_zone. The binding and setData flow match
 * FeedMomentZoneVHCreator, except that the root keeps the padding the layout gives it. The same
 * itemInteract, possibly null, is shared by every holder.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMomentZoneBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class MomentZoneVHCreator(private val itemInteract: FeedMomentZoneItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentZoneVO2, AppVhMomentZoneBinding> {
        val binding: AppVhMomentZoneBinding = DataBindingUtil.inflate<AppVhMomentZoneBinding>(
            LayoutInflater.from(parent.context), R.layout.app_vh_moment_zone, parent, false)

        val holder: DataBindingViewHolder<FeedMomentZoneVO2, AppVhMomentZoneBinding> = object : DataBindingViewHolder<FeedMomentZoneVO2, AppVhMomentZoneBinding>(binding) {
            override fun setData(data: FeedMomentZoneVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                // Runs the pending bindings now, so the views show this item before the row is
                // drawn.
                binding.executePendingBindings()
            }

            var mData: FeedMomentZoneVO2? = null;
        }

        binding.vh = holder
        binding.itemInteract = itemInteract

        return holder
    }
}
