/*
 * Creates the list row holder for a second-hand image item: it inflates the data-bound layout,
 * wraps the binding in an anonymous DataBindingViewHolder, and gives the layout both the holder
 * and the constructor's interaction callbacks.
 */
package com.ralrarix.motorfans.cars.second.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSecondHandImgBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class SecondHandImgVHCreator(private val itemInteract: SecondHandImgItemInteract) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SecondHandImgVO2, AppVhSecondHandImgBinding> {

        // Passing false leaves attaching to the list; the parent here only supplies layout params
        // and the inflater's context.
        val binding = DataBindingUtil.inflate<AppVhSecondHandImgBinding>(
                LayoutInflater.from(parent.context), R.layout.app_vh_second_hand_img, parent, false)

        val vh = object : DataBindingViewHolder<SecondHandImgVO2, AppVhSecondHandImgBinding>(binding) {
            var mData: SecondHandImgVO2? = null
            override fun setData(data: SecondHandImgVO2?) {
                super.setData(data)
                mData = data
                // Setting vo is what refreshes the row, because the layout expressions read this
                // variable; mData just keeps the latest item.
                binding.vo = data
            }
        }

        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }
}
