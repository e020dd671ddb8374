/*
 * Creates the list row holder for a second-hand title-and-price item. It inflates the data-bound
 * layout and wraps the binding in an anonymous DataBindingViewHolder. It also sets the holder and
 * the phone-call callback as layout variables, so the layout can pass a number to callPhone.
 */
package com.ralrarix.motorfans.cars.second.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSecondHandTitleAndPriceBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class SecondHandTitleAndPriceVHCreator(private val itemInteract: SecondHandTitleAndPriceItemInteract): ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SecondHandTitleAndPriceVO2, AppVhSecondHandTitleAndPriceBinding> {

        // False keeps the view detached; the list adds it later, and the parent only supplies
        // layout params.
        val binding = DataBindingUtil.inflate<AppVhSecondHandTitleAndPriceBinding>(
                LayoutInflater.from(parent.context), R.layout.app_vh_second_hand_title_and_price, parent, false)

        val vh = object : DataBindingViewHolder<SecondHandTitleAndPriceVO2, AppVhSecondHandTitleAndPriceBinding>(binding) {
            var mData: SecondHandTitleAndPriceVO2? = null
            override fun setData(data: SecondHandTitleAndPriceVO2?) {
                super.setData(data)
                mData = data
                // Each rebind replaces vo, so title, price and phone shown in the row follow the
                // newest item; mData mirrors it.
                binding.vo = data
            }
        }

        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh;

    }
}
