/*
 * Builds the view holder for a single entrance cell. It inflates the cell layout through data
 * binding and wraps it in a holder whose setData pushes the bound item into the layout. It then
 * hands the layout both the holder and the click callback given to the creator.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhEntranceItemBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class EntranceItemVHCreator(private val itemInteract: EntranceItemItemInteract) :
        ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<EntranceItemVO2, AppVhEntranceItemBinding> {
        // attachToParent is false because the RecyclerView attaches the returned holder's view
        // itself.
        val entranceItemBinding = DataBindingUtil.inflate<AppVhEntranceItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.app_vh_entrance_item,
                parent,
                false
        )
        val viewHolder: DataBindingViewHolder<EntranceItemVO2, AppVhEntranceItemBinding> = object : DataBindingViewHolder<EntranceItemVO2, AppVhEntranceItemBinding>(entranceItemBinding) {
            var mData: EntranceItemVO2? = null

            override fun setData(data: EntranceItemVO2?) {
                super.setData(data)
                mData = data

                entranceItemBinding.vo = data
            }

        }
        // Set once per holder rather than in setData, since the holder and callback stay the same
        // while the bound item changes on recycling.
        entranceItemBinding.vh = viewHolder
        entranceItemBinding.itemInteract = itemInteract
        return viewHolder
    }
}
