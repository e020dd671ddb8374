/*
 * Builds data-binding view holders for sale condition items in a Pandora RecyclerView list.
 * createViewHolder inflates app_vh_sale_condition_item, wraps the binding in an anonymous holder
 * that is also reactive, and stores that holder and the creator's itemInteract in the binding's vh
 * and itemInteract variables. When the list binds an item, setData keeps it in mData, sets it as
 * the binding's vo and flushes the binding at once. Every holder made by one creator gets the same
 * itemInteract instance, which may be null.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSaleConditionItemBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

class SaleConditionItemVHCreator(private val itemInteract: SaleConditionItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SaleConditionItemVO2, AppVhSaleConditionItemBinding> {
        // attachToParent is false, so the list adds the item view itself, while parent still
        // supplies the context and layout params.
        val binding: AppVhSaleConditionItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_vh_sale_condition_item, parent, false)
        val vh = object : DataBindingViewHolder<SaleConditionItemVO2, AppVhSaleConditionItemBinding>(binding), IReactiveViewHolder<SaleConditionItemVO2> {

            // Kept so getReactiveDataIfExist can return the current item; it is null until setData
            // runs and again after null data is set.
            var mData: SaleConditionItemVO2? = null

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out SaleConditionItemVO2, out IViewHolder<SaleConditionItemVO2>>? {
                return mData
            }

            override fun setData(data: SaleConditionItemVO2?) {
                super.setData(data)
                mData = data

                binding.vo = data
                // Flushing here applies vo now instead of on the next frame, so a recycled row
                // does not briefly show the previous item's values.
                binding.executePendingBindings()
            }

            // Change callbacks forwarded from the item are ignored, so this holder updates its row
            // only through setData.
            override fun onPropertyChanged(sender: Observable?, data: SaleConditionItemVO2, propertyId: Int) {

            }


        }

        // Set only after the holder object exists, because that object needs the binding first;
        // layout expressions can then reach vh and itemInteract.
        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }


}
