/*
 * Inflates the process description row layout through a tracking-aware inflater and wraps it in a
 * data-binding view holder declared inside createViewHolder. After building the holder,
 * createViewHolder puts the holder and the nullable itemInteract into the binding. Every setData
 * later stores the RMProcessDescVO2, writes the holder and data into the binding and flushes it
 * immediately. getReactiveDataIfExist returns the stored data. The holder's tracking context
 * contributes nothing and is wrapped by parentContext.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhRMProcessDescBinding
import java.util.Collections
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class RMProcessDescVHCreator(

        private val itemInteract: RMProcessDescItemInteract?,
        private val parentContext: BuryPointContextWrapper

) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RMProcessDescVO2, AppVhRMProcessDescBinding> {
        // attachToRoot is false, so parent only provides layout params and the view is not added
        // to it here.
        val binding = DataBindingUtil.inflate<AppVhRMProcessDescBinding>(LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_r_m_process_desc, parent,false)

        class ProcessDescViewHolder(viewBinding: ViewDataBinding) : DataBindingViewHolder<RMProcessDescVO2, AppVhRMProcessDescBinding>(viewBinding as AppVhRMProcessDescBinding),
                IReactiveViewHolder<RMProcessDescVO2> {

            // Null until the first setData, which is also when the reactive framework can first
            // find data here.
            var mData: RMProcessDescVO2? = null
            // Returns an empty list for every point key, so tracking data comes only from
            // parentContext.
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

            override fun getReactiveDataIfExist(): ReactiveData<out RMProcessDescVO2, out IViewHolder<RMProcessDescVO2>>? {
                return mData
            }

            override fun setData(data: RMProcessDescVO2?) {
                super.setData(data)
                mData = data
                binding.vh = this
                binding.vo = data
                // Runs pending bindings now rather than on the next frame, so a reused row never
                // shows the previous item's values.
                binding.executePendingBindings()
            }

            override fun onPropertyChanged(sender: Observable?, data: RMProcessDescVO2, propertyId: Int) {
            }

        }

        val holder = ProcessDescViewHolder(binding)
        binding.vh = holder
        // Assigned once per holder, so all items bound to this holder share one itemInteract,
        // which may be null.
        binding.itemInteract = itemInteract
        return holder
    }

}
