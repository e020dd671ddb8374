/*
 * Builds the list row for a recommendation title. createViewHolder inflates the
 * app_vh_r_m_recommend_title data-binding layout and wraps it in an anonymous
 * DataBindingViewHolder that is also an IReactiveViewHolder. It then puts that holder and the
 * optional itemInteract callback into the binding. Rows are filled when setData pushes an
 * RMRecommendTitleVO2 into the binding. Each holder keeps its own tracker context, chained under
 * the creator's parentContext.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhRMRecommendTitleBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class RMRecommendTitleVHCreator(
    private val itemInteract: RMRecommendTitleItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {
    /**
     * Each call makes a new binding and holder. The view is inflated with attachToRoot false, so
     * it is not added to parent here and the caller attaches it.
     */
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RMRecommendTitleVO2, AppVhRMRecommendTitleBinding> {
        val binding = DataBindingUtil.inflate<AppVhRMRecommendTitleBinding>(
            LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_r_m_recommend_title, parent, false
        )
        val holder = object : DataBindingViewHolder<RMRecommendTitleVO2, AppVhRMRecommendTitleBinding>(binding), IReactiveViewHolder<RMRecommendTitleVO2> {
            var mData: RMRecommendTitleVO2? = null
            val buryPointContext: BuryPointContextWrapper
            // Stores data in mData so getReactiveDataIfExist can return it. It then binds vh and
            // vo and calls executePendingBindings, so the views show the new item at once instead
            // of on the next frame.
            override fun setData(data: RMRecommendTitleVO2?) {
                super.setData(data)
                mData = data
                binding.vh = this
                binding.vo = data
                binding.executePendingBindings()
            }

            override fun onPropertyChanged(observable: Observable?, data: RMRecommendTitleVO2, propertyId: Int) {}
            override fun getReactiveDataIfExist(): ReactiveData<out RMRecommendTitleVO2, out IViewHolder<RMRecommendTitleVO2>>? {
                return mData
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            init {
                buryPointContext = object : BuryPointContextWrapper() {
                    override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                        return emptyList()
                    }
                }
                buryPointContext.wrapBy(parentContext)
            }
        }
        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }
}
