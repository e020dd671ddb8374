/*
 * Builds the description row holder. It inflates the data-binding layout, defines a local holder
 * class and sets the handler once, when the holder is created. Each later bind goes through
 * setData, which stores the value object, resets vh and vo on the binding and flushes bindings.
 * Every holder wraps its own context around the creator's parentContext.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhRMDescBinding

import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class RMDescVHCreator(
    private val itemInteract: RMDescItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RMDescVO2,AppVhRMDescBinding> {
        // Inflated with attachToParent false, because the list attaches the row itself; attaching
        // here would add it twice.
        val binding :AppVhRMDescBinding =DataBindingUtil.inflate(
            LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_r_m_desc,
            parent,
            false
        )

        class VH(binding: AppVhRMDescBinding) : DataBindingViewHolder<RMDescVO2,AppVhRMDescBinding>(binding),IReactiveViewHolder<RMDescVO2> {
            var mData: RMDescVO2? = null
            // Each holder gets a new context wrapped by the creator's parentContext, so holders
            // share the parent but not each other's wrapper.
            val buryPointContext = RMDescBuryPointContext().apply { wrapBy(this@RMDescVHCreator.parentContext) }
            override fun onPropertyChanged(sender: Observable?, data: RMDescVO2, propertyId: Int) {

            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            // Returns the last value passed to setData, or null before the first bind.
            override fun getReactiveDataIfExist(): ReactiveData<out RMDescVO2, out IViewHolder<RMDescVO2>>? {
                return mData
            }

            override fun setData(data: RMDescVO2?) {
                super.setData(data)
                mData = data
                binding.vh = this@VH
                binding.vo = data
                // Applies bindings now rather than on the next frame, so a recycled row never
                // briefly shows the previous item's values.
                binding.executePendingBindings()
            }

        }

        return VH(binding).apply {
            binding.vh = this
            binding.itemInteract = itemInteract

        }
    }
}
