/*
 * Creates the circle chip holder that FeedMomentCircleFromVHCreator uses for
 * FeedMomentCircleVO2.Impl items. It inflates the same layout as FeedMomentCircleVHCreator and
 * binds the same way, but strips all padding from the root view so chips sit flush in the wrapping
 * Flexbox row.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhFeedMomentCircleBinding

import osp.leobert.android.pandora.rv.ViewHolderCreator

class FeedMomentCircleVHCreator2(
        private val itemInteract: FeedMomentCircleItemInteract?
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentCircleVO2, AppVhFeedMomentCircleBinding> {
        val binding: AppVhFeedMomentCircleBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.app_vh_feed_moment_circle, parent, false)
        binding.root.apply {
            // Zeroes all four sides, overriding any padding the layout declares, so any gap
            // between chips comes only from margins or the parent.
            setPadding(0, 0, 0, 0)
        }
        val vh: DataBindingViewHolder<FeedMomentCircleVO2, AppVhFeedMomentCircleBinding> =
                object : DataBindingViewHolder<FeedMomentCircleVO2, AppVhFeedMomentCircleBinding>(binding) {
                    var mData: FeedMomentCircleVO2? = null
                    override fun setData(t: FeedMomentCircleVO2?) {
                        super.setData(t)
                        mData = t
                        binding.vo = t
                        // Applies the new item at once so the chip is measured with its current
                        // content. In a wrapping row, each chip's width decides where lines break.
                        binding.executePendingBindings()
                    }
                }
        binding.vh = vh
        // Set once per holder and shared by every item the holder later shows.
        binding.itemInteract = itemInteract
        return vh
    }


}
