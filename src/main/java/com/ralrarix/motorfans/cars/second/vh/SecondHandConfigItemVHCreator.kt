/*
 * Builds the holder for one key/value cell of the configuration grid. Each bind keeps the item in
 * mData and hands it to the binding as vo.
 */
package com.ralrarix.motorfans.cars.second.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSecondHandConfigItemBinding

import osp.leobert.android.pandora.rv.ViewHolderCreator

class SecondHandConfigItemVHCreator : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SecondHandConfigItemVO2, AppVhSecondHandConfigItemBinding> {
        // The cell is inflated unattached because the grid's RecyclerView adds the cell itself.
        val binding = DataBindingUtil.inflate<AppVhSecondHandConfigItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_second_hand_config_item,
            parent, false)

        val holder = object : DataBindingViewHolder<SecondHandConfigItemVO2, AppVhSecondHandConfigItemBinding>(binding) {

            var mData: SecondHandConfigItemVO2? = null

            override fun setData(data: SecondHandConfigItemVO2?) {
                super.setData(data)
                this.mData = data

                binding.vo = data
            }
        }

        // The holder is set on the binding only once, at creation, so layout expressions can reach
        // it across later rebinds.
        binding.vh = holder
        return holder
    }
}
