package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhBaseFeedMomentBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Makes the moment cards (BaseFeedMomentVO2) of a feed: each card's taps go to itemInteract, its
 * statistics to parentContext. isCollectionEnabled: whether the card offers collecting the moment.
 * Subclasses give their own holder by createVH.
 */
open class BaseFeedMomentVHCreator(
    private val itemInteract: BaseFeedMomentItemInteract?,
    val isCollectionEnabled: Boolean = false,
    private val parentContext: BuryPointContextWrapper? = null
) : ViewHolderCreator() {

    /** The card's × ("not interested"), shown when set: it gets the card and the × (the pop-up's anchor). */
    var onDislike: ((BaseFeedMomentVO2, View) -> Unit)? = null

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<BaseFeedMomentVO2, AppVhBaseFeedMomentBinding> {
        val binding = DataBindingUtil.inflate<AppVhBaseFeedMomentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_base_feed_moment,
            parent, false
        )
        // the holder's chunk cells read these when it is made
        binding.itemInteract = itemInteract
        binding.bp = parentContext
        binding.root.findViewById<View>(R.id.feed_moment_dislike).apply {
            visibility = if (onDislike == null) View.GONE else View.VISIBLE
            setOnClickListener { view -> binding.vo?.let { onDislike?.invoke(it, view) } }
        }
        return createVH(binding).also { binding.vh = it }
    }

    open fun createVH(binding: AppVhBaseFeedMomentBinding): BaseFeedMomentViewHolder {
        return BaseFeedMomentViewHolder(binding)
    }
}
