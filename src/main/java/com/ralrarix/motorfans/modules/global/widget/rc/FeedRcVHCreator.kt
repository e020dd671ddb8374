/*
 * Builds the feed row holder: it inflates the app_vh_feed_rc layout through data binding, gives
 * the binding the shared click handler, wraps the binding in FeedRcVH2, and stores that holder
 * back on the binding so layout expressions can reach it.
 */
package com.ralrarix.motorfans.modules.global.widget.rc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhFeedRcBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

internal class FeedRcVHCreator(private val itemInteract: FeedRcItemInteract) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedRcVO2, AppVhFeedRcBinding> {
        val binding = DataBindingUtil.inflate<AppVhFeedRcBinding>(
            LayoutInflater.from(parent.context), R.layout.app_vh_feed_rc, parent, false
        )

        binding.itemInteract = itemInteract

        val vh = FeedRcVH2(binding)
        binding.vh = vh
        return vh
    }
}
