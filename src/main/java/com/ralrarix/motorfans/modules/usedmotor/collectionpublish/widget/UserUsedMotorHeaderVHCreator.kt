/*
 * Builds the view holder for the head row of the seller's list. It binds each header item to the
 * layout as vo, and hands the layout the tap handler and the tracking context once.
 */
package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhUserUsedMotorHeaderBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

/** The head of the seller's list, bound through app_vh_user_used_motor_header. */
class UserUsedMotorHeaderVHCreator(private val itemInteract: UserUsedMotorHeaderItemInteract?,
                                   private val parentContext: BuryPointContextWrapper) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<UserUsedMotorHeaderVO2, AppVhUserUsedMotorHeaderBinding> {
        // Inflated without attaching to the parent; the RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<AppVhUserUsedMotorHeaderBinding>(LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_user_used_motor_header, parent, false)
        val vh = object : DataBindingViewHolder<UserUsedMotorHeaderVO2, AppVhUserUsedMotorHeaderBinding>(binding) {
            override fun setData(data: UserUsedMotorHeaderVO2?) {
                super.setData(data)
                binding.vo = data
                // Runs the bindings at once, so the row shows the new item now instead of on the
                // next frame.
                binding.executePendingBindings()
            }
        }
        // Set once per holder: every item bound later shares the same holder reference, handler
        // and tracking context.
        binding.vh = vh
        binding.itemInteract = itemInteract
        binding.bp = parentContext
        return vh
    }
}
