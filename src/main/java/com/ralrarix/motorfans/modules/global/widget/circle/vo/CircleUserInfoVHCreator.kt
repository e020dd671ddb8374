/*
 * Creates data-bound holders for circle user info items that also react to changes in their item.
 * setData stores the item, binds it as vo and flushes the bindings. getReactiveDataIfExist returns
 * the stored item, or null before the first setData. When the item signals a property change,
 * onPropertyChanged re-runs setData only for FANS_COUNT_PROPERTY, which redraws the row.
 */
package com.ralrarix.motorfans.modules.global.widget.circle.vo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhCircleUserInfoBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

class CircleUserInfoVHCreator(private val itemInteract: CircleUserInfoItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<CircleUserInfoVO2, AppVhCircleUserInfoBinding> {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val binding = DataBindingUtil.inflate<AppVhCircleUserInfoBinding>(LayoutInflater.from(parent.context), R.layout.app_vh_circle_user_info, parent, false)


        val vh = object : DataBindingViewHolder<CircleUserInfoVO2, AppVhCircleUserInfoBinding>(binding), IReactiveViewHolder<CircleUserInfoVO2> {

            var mData: CircleUserInfoVO2? = null

            override fun onPropertyChanged(sender: Observable?, data: CircleUserInfoVO2?, propertyId: Int) {
                // Any other property id is ignored. For example, id 999 rebinds the row and id 5
                // does nothing.
                if (propertyId == FANS_COUNT_PROPERTY) {
                    setData(data)
                }
            }

            override fun setData(data: CircleUserInfoVO2?) {
                super.setData(data)
                mData = data
                updateData(data)

                binding.vo = data
                // Flushing here matters because setData also runs from change callbacks, and the
                // row must update right away.
                binding.executePendingBindings()
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out CircleUserInfoVO2, out IViewHolder<CircleUserInfoVO2>>? {
                return mData
            }

            private fun updateData(data: CircleUserInfoVO2?) {
            }
        }
        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }
}
