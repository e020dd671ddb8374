package com.ralrarix.motorfans.modules.zone.detail.real.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhBaseFeedMomentBinding
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVHCreator
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentViewHolder

/**
 * Makes the moment cards of a zone: each card gets its own interact from itemInteractCreator (the
 * interact keeps the card it is bound to).
 */
open class ZoneFeedMomentVHCreator(
    private val itemInteractCreator: () -> ZoneFeedMomentItemInteract
) : BaseFeedMomentVHCreator(null) {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<BaseFeedMomentVO2, AppVhBaseFeedMomentBinding> {
        val binding = DataBindingUtil.inflate<AppVhBaseFeedMomentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_base_feed_moment,
            parent, false
        )
        // the holder's chunk cells read it when the holder is made
        binding.itemInteract = itemInteractCreator.invoke()
        return createVH(binding).also { binding.vh = it }
    }

    override fun createVH(binding: AppVhBaseFeedMomentBinding): BaseFeedMomentViewHolder {
        return ZoneFeedMomentViewHolder(binding)
    }
}
