/*
 * Builds the holder for a row that shows one description string. Each bind keeps the
 * SecondHandDescStrVO2 in mData and hands it to the binding as vo. The holder itself is set on the
 * binding once, at creation.
 */
package com.ralrarix.motorfans.cars.second.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSecondHandDescStrBinding

import osp.leobert.android.pandora.rv.ViewHolderCreator

class SecondHandDescStrVHCreator : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SecondHandDescStrVO2, AppVhSecondHandDescStrBinding> {
        // The row is inflated unattached because the RecyclerView adds it itself.
        val binding = DataBindingUtil.inflate<AppVhSecondHandDescStrBinding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_second_hand_desc_str,
            parent, false)

        val holder = object : DataBindingViewHolder<SecondHandDescStrVO2, AppVhSecondHandDescStrBinding>(binding) {

            var mData: SecondHandDescStrVO2? = null

            override fun setData(data: SecondHandDescStrVO2?) {
                super.setData(data)
                this.mData = data

                binding.vo = data

            }
        }

        binding.vh = holder
        return holder
    }
}
