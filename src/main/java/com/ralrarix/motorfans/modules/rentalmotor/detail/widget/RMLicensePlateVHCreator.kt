/*
 * Inflates the license plate row layout through a tracking-aware inflater and wraps it in a
 * data-binding view holder declared inside createViewHolder. createViewHolder builds the binding
 * and the holder, then puts the holder and the nullable itemInteract into the binding before
 * returning it. Each later setData pushes the holder and the RMLicensePlateVO2 into the binding
 * and flushes it. The holder keeps the last data so the reactive framework can reach it, and its
 * tracking context is chained to parentContext.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhRMLicensePlateBinding
import java.util.Collections
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class RMLicensePlateVHCreator(

        private val itemInteract: RMLicensePlateItemInteract?,
        private val parentContext: BuryPointContextWrapper

) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RMLicensePlateVO2, AppVhRMLicensePlateBinding> {
        // attachToRoot is false, so parent only supplies layout params and the view is not added
        // to it here; binding variables stay unset until the holder exists.
        val binding = DataBindingUtil.inflate<AppVhRMLicensePlateBinding>(LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_r_m_license_plate, parent,false)

        class LicensePlateViewHolder(viewBinding: ViewDataBinding) : DataBindingViewHolder<RMLicensePlateVO2, AppVhRMLicensePlateBinding>(viewBinding as AppVhRMLicensePlateBinding),
                IReactiveViewHolder<RMLicensePlateVO2> {

            // Null until the first setData; getReactiveDataIfExist returns it, so it must always
            // be the value currently shown.
            var mData: RMLicensePlateVO2? = null
            // Adds no key-value pairs for any point key; all tracking data comes from
            // parentContext, which wraps it in init.
            val buryPointContext = object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>> {
                    return Collections.emptyList()
                }
            }

            init {
                buryPointContext.wrapBy(parentContext)
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out RMLicensePlateVO2, out IViewHolder<RMLicensePlateVO2>>? {
                return mData
            }

            override fun setData(data: RMLicensePlateVO2?) {
                super.setData(data)
                mData = data
                binding.vh = this
                binding.vo = data
                // Applies the new variables at once instead of on the next frame, so a reused row
                // does not show the previous item.
                binding.executePendingBindings()
            }

            override fun onPropertyChanged(sender: Observable?, data: RMLicensePlateVO2, propertyId: Int) {
            }

        }

        val holder = LicensePlateViewHolder(binding)
        // Set once per holder, not per bind, so every item this holder shows shares the same
        // itemInteract, which may be null.
        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }

}
