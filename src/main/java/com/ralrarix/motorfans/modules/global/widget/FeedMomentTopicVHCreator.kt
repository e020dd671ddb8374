/*
 * Creates topic rows for FeedMomentCircleVO2 items, inflating app_vh_zone_feed_moment_topic
 * through the tracker's LayoutInflaterWrapper. Each holder owns a BuryPointContextWrapper chained
 * to the creator's single parentContext with wrapBy, and set as the binding's bp. vh and
 * itemInteract are bound once after the holder is built. setData stores the item in mData, sets vo
 * and runs pending bindings at once.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhZoneFeedMomentTopicBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class FeedMomentTopicVHCreator(private val itemInteract: FeedMomentCircleItemInteract?,
                               private val parentContext: BuryPointContextWrapper) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentCircleVO2, AppVhZoneFeedMomentTopicBinding> {
        val binding: AppVhZoneFeedMomentTopicBinding = DataBindingUtil.inflate<AppVhZoneFeedMomentTopicBinding>(
            LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_zone_feed_moment_topic, parent, false)

        val holder: DataBindingViewHolder<FeedMomentCircleVO2, AppVhZoneFeedMomentTopicBinding> = object : DataBindingViewHolder<FeedMomentCircleVO2, AppVhZoneFeedMomentTopicBinding>(binding) {
            override fun setData(data: FeedMomentCircleVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                binding.executePendingBindings()
            }

            val buryPointContext = object : BuryPointContextWrapper() {
                // Returns no pairs, so this row adds no data of its own to the context it wraps.
                override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>> {
                    return emptyList()
                }
            }.also { it.wrapBy(this@FeedMomentTopicVHCreator.parentContext) }

            // Kotlin runs initializers in declaration order, so this block must stay below
            // buryPointContext, or it would read null.
            init {
                binding.bp = buryPointContext
            }

            var mData: FeedMomentCircleVO2? = null;
        }

        binding.vh = holder
        binding.itemInteract = itemInteract

        return holder
    }
}
