/*
 * Creates data-bound RecyclerView holders for feed moment action items. createViewHolder inflates
 * the item layout without attaching it to the parent, wraps it in a holder whose setData stores
 * the item and binds it as vo, then gives the binding the holder and the shared interaction
 * callback, which may be null.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhFeedMomentActionItemBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class FeedMomentActionItemVHCreator(
        private val itemInteract: FeedMomentActionRecycleItemInteract?
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentActionItemVO2, AppVhFeedMomentActionItemBinding> {
        val binding = DataBindingUtil.inflate<AppVhFeedMomentActionItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.app_vh_feed_moment_action_item,
                parent,
                false)

        val vh = object : DataBindingViewHolder<FeedMomentActionItemVO2, AppVhFeedMomentActionItemBinding>(binding) {
            var mData: FeedMomentActionItemVO2? = null

            override fun setData(data: FeedMomentActionItemVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                // Bindings are applied now, not on the next frame, so a recycled row never shows
                // the previous item's values.
                binding.executePendingBindings()
            }
        }

        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }
}
