package com.ralrarix.motorfans.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhTaskGroupBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class TaskGroupVHCreator(private val itemInteract: TaskGroupItemInteract) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<TaskGroupVO2, AppVhTaskGroupBinding> {
        val binding: AppVhTaskGroupBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.app_vh_task_group, parent, false)

        val holder = object : DataBindingViewHolder<TaskGroupVO2, AppVhTaskGroupBinding>(binding) {

            var mData: TaskGroupVO2? = null

            override fun setData(data: TaskGroupVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                // With null data a recycled holder keeps the previous icon.
                data?.apply {
                    // iconRes goes straight to setImageResource, so it must be a drawable resource
                    // id.
                    binding.icon.setImageResource(getIconRes())
                }
            }
        }
        // Bound once per holder at creation, not on each setData.
        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }
}
