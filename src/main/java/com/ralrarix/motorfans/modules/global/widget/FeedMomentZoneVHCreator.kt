/*
 * Builds zone row holders for FeedMomentZoneVO2 items from app_vh_feed_moment_zone, with the
 * inflated root's padding cleared. vh and the shared, possibly null, itemInteract are bound once
 * at creation. setData keeps the item in mData, sets it as vo and applies the binding immediately.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhFeedMomentZoneBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class FeedMomentZoneVHCreator(private val itemInteract: FeedMomentZoneItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentZoneVO2, AppVhFeedMomentZoneBinding> {
        val binding: AppVhFeedMomentZoneBinding = DataBindingUtil.inflate<AppVhFeedMomentZoneBinding>(
            LayoutInflater.from(parent.context), R.layout.app_vh_feed_moment_zone, parent, false)

        // Zeroes all four sides, so any padding the layout sets on its root is dropped for this
        // row.
        binding.root.setPadding(0,0,0,0);

        val holder: DataBindingViewHolder<FeedMomentZoneVO2, AppVhFeedMomentZoneBinding> = object : DataBindingViewHolder<FeedMomentZoneVO2, AppVhFeedMomentZoneBinding>(binding) {
            override fun setData(data: FeedMomentZoneVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                // Applies vo now, so the views show the new item during binding, not a frame
                // later.
                binding.executePendingBindings()
            }

            var mData: FeedMomentZoneVO2? = null;
        }

        binding.vh = holder
        binding.itemInteract = itemInteract

        return holder
    }
}
