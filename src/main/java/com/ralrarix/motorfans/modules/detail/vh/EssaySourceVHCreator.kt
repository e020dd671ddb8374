/*
 * Builds the list view holder for an essay source entry. It inflates a data-binding layout, wraps
 * it in an anonymous reactive holder and puts the click callback into the binding. Each setData
 * call stores the item, pushes the holder and item into the binding and flushes pending bindings
 * at once, so the row shows the new item without waiting for the next frame.
 */
package com.ralrarix.motorfans.modules.detail.vh

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhEssaySourceBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.LayoutInflaterWrapper

/**
 *do: 随笔详情列表：来源的ViewHolder创建器
 */
class EssaySourceVHCreator(val itemInteract: EssaySourceItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<EssaySourceVO2, AppVhEssaySourceBinding> {
        // attachToParent is false because the list adds the item view itself.
        val binding: AppVhEssaySourceBinding = DataBindingUtil.inflate(LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_essay_source, parent, false)
        // 随笔详情列表：来源的ViewHolder
        val vh = object : DataBindingViewHolder<EssaySourceVO2, AppVhEssaySourceBinding>(binding), IReactiveViewHolder<EssaySourceVO2> {
            var mData: EssaySourceVO2? = null
            override fun setData(data: EssaySourceVO2?) {
                super.setData(data)
                this.mData = data
                binding.vh = this
                binding.vo = data
                binding.executePendingBindings()
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            // Returns the last item given to setData, or null before the first call.
            override fun getReactiveDataIfExist(): ReactiveData<out EssaySourceVO2, out IViewHolder<EssaySourceVO2>>? {
                return mData
            }

            // Property changes on the item are ignored, so the row refreshes only through setData.
            override fun onPropertyChanged(sender: Observable?, data: EssaySourceVO2, propertyId: Int) {
            }
        }
        binding.vh = vh
        // itemInteract may be null. It is set once per holder and serves every item that holder
        // later shows.
        binding.itemInteract = itemInteract
        return vh
    }

}
