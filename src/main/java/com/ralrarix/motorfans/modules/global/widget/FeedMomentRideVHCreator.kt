/*
 * Builds ride row view holders by inflating app_vh_feed_moment_ride through data binding. Each
 * holder is bound to the layout as vh, along with the shared, possibly null, itemInteract, once at
 * creation. setData then keeps the item in mData and sets it as the binding's vo.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhFeedMomentRideBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class FeedMomentRideVHCreator(private val itemInteract: FeedMomentRideItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentRideVO2, AppVhFeedMomentRideBinding> {
        val binding: AppVhFeedMomentRideBinding = DataBindingUtil.inflate<AppVhFeedMomentRideBinding>(
            LayoutInflater.from(parent.context), R.layout.app_vh_feed_moment_ride, parent, false)

        val holder: DataBindingViewHolder<FeedMomentRideVO2, AppVhFeedMomentRideBinding> = object : DataBindingViewHolder<FeedMomentRideVO2, AppVhFeedMomentRideBinding>(binding) {
            override fun setData(data: FeedMomentRideVO2?) {
                super.setData(data)
                mData = data
                // No executePendingBindings here, unlike the topic and zone creators, so the views
                // update on the next frame.
                binding.vo = data
            }

            var mData: FeedMomentRideVO2? = null;
        }

        binding.vh = holder
        binding.itemInteract = itemInteract

        return holder
    }
}
