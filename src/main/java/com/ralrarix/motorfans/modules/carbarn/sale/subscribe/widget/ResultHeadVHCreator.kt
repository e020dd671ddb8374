/*
 * Creates view holders for the result header row. It inflates the data-binding layout through the
 * tracking inflater and wraps the binding in a local holder class. It then puts the holder and the
 * optional item callback into the binding before returning it. Each setData call stores the item,
 * rebinds vh and vo, and runs pending bindings at once, so the row shows the new item right away.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhResultHeadBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import java.util.Collections

class ResultHeadVHCreator(
        private val itemInteract: ResultHeadItemInteract?,
        private val parentContext: BuryPointContextWrapper) : ViewHolderCreator() {


    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<ResultHeadVO2, AppVhResultHeadBinding> {

        val binding = DataBindingUtil.inflate<AppVhResultHeadBinding>(LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_result_head,
                parent,
                false)


        class ResultHeadViewHolder(binding: AppVhResultHeadBinding, binding1: ViewDataBinding) : DataBindingViewHolder<ResultHeadVO2, AppVhResultHeadBinding>(binding1), IReactiveViewHolder<ResultHeadVO2> {

            // This holder's tracking context returns an empty list for every key; init chains it
            // under the creator's parentContext.
            val buryPointContext: BuryPointContextWrapper = object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                    return Collections.emptyList()
                }
            }

            init {
                buryPointContext.wrapBy(this@ResultHeadVHCreator.parentContext)
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            var mData: ResultHeadVO2? = null

            // Gives back the last item passed to setData, or null before the first call.
            override fun getReactiveDataIfExist(): ReactiveData<out ResultHeadVO2, out IViewHolder<ResultHeadVO2>>? {
                return mData
            }

            override fun onPropertyChanged(sender: Observable?, data: ResultHeadVO2, propertyId: Int) {

            }

            override fun setData(data: ResultHeadVO2?) {
                super.setData(data)
                mData = data
                binding.vh = this
                binding.vo = data
                binding.executePendingBindings()
            }
        }

        // The same binding goes in twice: the first argument is the one setData writes vh and vo
        // into, the second goes to the base class.
        val result = ResultHeadViewHolder(binding, binding)
        binding.apply {
            vh = result
            // The callback is set only here, not in setData, so it stays the same across rebinds;
            // it may be null when the creator got none.
            itemInteract = this@ResultHeadVHCreator.itemInteract
        }
        return result
    }
}
