/*
 * Creates the list row holder for a second-hand section title. It inflates the data-bound layout
 * and wraps it in an anonymous DataBindingViewHolder. Unlike the other two creators it takes no
 * interaction callback, so the layout gets only the holder and, on each bind, the item.
 */
package com.ralrarix.motorfans.cars.second.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSecondHandTitleSectionBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class SecondHandTitleSectionVHCreator : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SecondHandTitleSectionVO2, AppVhSecondHandTitleSectionBinding> {

        // Passing false leaves attaching to the list; parent only supplies layout params.
        val binding = DataBindingUtil.inflate<AppVhSecondHandTitleSectionBinding>(
                LayoutInflater.from(parent.context), R.layout.app_vh_second_hand_title_section, parent, false)

        val vh = object : DataBindingViewHolder<SecondHandTitleSectionVO2, AppVhSecondHandTitleSectionBinding>(binding) {
            var mData: SecondHandTitleSectionVO2? = null 
            override fun setData(data: SecondHandTitleSectionVO2?) {
                super.setData(data)
                mData = data
                // Updating vo is what refreshes the title text on reuse; mData stores the same
                // item.
                binding.vo = data
            }
        }

        binding.vh = vh
        
        return vh
    }
}
