/*
 * Creates view holders for person-page feed moments on top of the zone creator. It inflates the
 * shared moment layout, tags the root for the time line and extends its bottom padding. It then
 * attaches an interaction from the factory and wraps the binding in a PersonFeedMomentViewHolder
 * that receives the shouldDisplayTime predicate.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhBaseFeedMomentBinding
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentViewHolder
import com.ralrarix.motorfans.modules.zone.detail.real.widget.ZoneFeedMomentVHCreator

class PersonFeedMomentVHCreator(
    private val itemInteractCreator: () -> PersonFeedMomentItemInteract,
    val shouldDisplayTime: (Int) -> Boolean
) :
    ZoneFeedMomentVHCreator(itemInteractCreator = itemInteractCreator) {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<BaseFeedMomentVO2, AppVhBaseFeedMomentBinding> {
        // The view is not attached to the parent here, because the RecyclerView adds the item view
        // itself.
        val binding = DataBindingUtil.inflate<AppVhBaseFeedMomentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_base_feed_moment,
            parent, false
        )
        binding.root.setTag(R.id.time_line, "1")
        binding.root.apply {
            // Only the bottom padding grows, by 5.toPx for this context, and the other three sides
            // keep their inflated values.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + 5.toPx(parent.context)
            )
        }
        // The factory is invoked once for each holder that is created.
        binding.itemInteract = itemInteractCreator.invoke()
        // The new holder is also stored in the binding as vh before it is returned.
        return createVH(binding).also { binding.vh = it }
    }

    override fun createVH(binding: AppVhBaseFeedMomentBinding): BaseFeedMomentViewHolder {
        return PersonFeedMomentViewHolder(binding, shouldDisplayTime)
    }

}
