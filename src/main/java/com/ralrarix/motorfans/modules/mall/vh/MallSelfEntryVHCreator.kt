/*
 * Inflates the self-entry layout and creates its view holder. The binding gets the holder and the
 * interaction handler, and the holder keeps this creator so it reaches the same handler when it
 * binds data.
 */
package com.ralrarix.motorfans.modules.mall.vh

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMallSelfEntryBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.LayoutInflaterWrapper

class MallSelfEntryVHCreator(
    val itemInteract: MallSelfEntryItemInteract?
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MallSelfEntryVO2, AppVhMallSelfEntryBinding> {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val itemBinding: AppVhMallSelfEntryBinding = DataBindingUtil.inflate(
            LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_mall_self_entry,
            parent,
            false
        )

        val viewHolder = MallSelfEntryViewHolder(itemBinding, this)
        itemBinding.vh = viewHolder
        // A null handler leaves the layout without a handler and makes the holder's setData skip
        // exposure reporting.
        itemBinding.itemInteract = itemInteract
        return viewHolder
    }
}
