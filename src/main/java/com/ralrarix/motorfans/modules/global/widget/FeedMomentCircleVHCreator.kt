/*
 * Creates a view holder for one circle chip from app_vh_feed_moment_circle and keeps the padding
 * the layout is inflated with. The holder and the optional click listener are set on the binding
 * once, at creation. After that, each setData call swaps only the bound item.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhFeedMomentCircleBinding

import osp.leobert.android.pandora.rv.ViewHolderCreator

class FeedMomentCircleVHCreator(
        private val itemInteract: FeedMomentCircleItemInteract?
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentCircleVO2, AppVhFeedMomentCircleBinding> {
        val binding: AppVhFeedMomentCircleBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.app_vh_feed_moment_circle, parent, false)

        val vh: DataBindingViewHolder<FeedMomentCircleVO2, AppVhFeedMomentCircleBinding> =
                object : DataBindingViewHolder<FeedMomentCircleVO2, AppVhFeedMomentCircleBinding>(binding) {
                    var mData: FeedMomentCircleVO2? = null
                    override fun setData(t: FeedMomentCircleVO2?) {
                        super.setData(t)
                        mData = t
                        binding.vo = t
                        // Evaluates the bindings now instead of on the next frame. A recycled view
                        // therefore shows the new item as soon as it is laid out, not one frame
                        // late.
                        binding.executePendingBindings()
                    }
                }
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }


}
