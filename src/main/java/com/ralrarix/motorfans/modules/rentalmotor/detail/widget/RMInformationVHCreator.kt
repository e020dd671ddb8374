/*
 * Builds the holder for the main information row in the same shape as the description row, with an
 * added tag strip. Binding a value stores it, sets vh and vo on the binding and flushes pending
 * bindings. It then rebuilds the flTags container from the value's tags. The handler is set on the
 * binding once, when the holder is created, and each holder wraps its own context around
 * parentContext.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhRMInformationBinding
import com.ralrarix.motorfans.modules.global.binding.setSimpleColoredShapeStroke

import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class RMInformationVHCreator(
    private val itemInteract: RMInformationItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RMInformationVO2, AppVhRMInformationBinding> {
        // Not attached to the parent here; the list adds the row view itself.
        val binding: AppVhRMInformationBinding = DataBindingUtil.inflate(
            LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_r_m_information,
            parent,
            false
        )

        class VH(binding: AppVhRMInformationBinding) :
            DataBindingViewHolder<RMInformationVO2, AppVhRMInformationBinding>(binding),
            IReactiveViewHolder<RMInformationVO2> {

            var mData: RMInformationVO2? = null
            val buryPointContext =
                RMInformationBuryPointContext().apply { wrapBy(this@RMInformationVHCreator.parentContext) }

            override fun onPropertyChanged(sender: Observable?, data: RMInformationVO2, propertyId: Int) {

            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out RMInformationVO2, out IViewHolder<RMInformationVO2>>? {
                return mData
            }

            override fun setData(data: RMInformationVO2?) {
                super.setData(data)
                mData = data
                binding.vh = this@VH
                binding.vo = data
                binding.executePendingBindings()
                // Clears the tags from the previous bind first, because recycled holders would
                // otherwise keep adding views: two tags bound twice would show four.
                binding.flTags.removeAllViews()
                // Null data or a null tag list leaves the strip empty; each tag gets one freshly
                // inflated view.
                data?.tags?.forEach { t ->
                    val tagView =LayoutInflater.from(context).inflate(R.layout.app_vh_used_motor_item_tag,null)
                    val vTagTV:TextView = tagView.findViewById(R.id.vTagTV)

                    // Each tag text view gets the same th19 shape stroke before its name is set.
                    vTagTV.setSimpleColoredShapeStroke(R.color.th19, 1, listOf(2))
                    vTagTV.setText(t.name)
                    binding.flTags.addView(tagView)
                }
            }

        }

        return VH(binding).apply {
            binding.vh = this
            binding.itemInteract = itemInteract
        }
    }
}
