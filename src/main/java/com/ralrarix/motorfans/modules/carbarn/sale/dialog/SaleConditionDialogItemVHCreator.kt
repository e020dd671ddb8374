/*
 * Builds data-bound view holders for the rows of the sale condition dialog. createViewHolder
 * inflates the row layout, wraps it in the local VH class, and gives the binding both the holder
 * and the callback. setData stores the item, binds it and styles the radio by the item's selected
 * state. A tap never changes the item. It only reports the opposite of the current state to the
 * callback, so the look changes only after someone updates the item and calls setData again.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSaleConditionDialogItemBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * itemInteract may be null, in which case taps on the radio do nothing.
 */
class SaleConditionDialogItemVHCreator(private val itemInteract: SaleConditionDialogItemItemInteract?) :
    ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SaleConditionDialogItemVO2, AppVhSaleConditionDialogItemBinding> {

        val binding: AppVhSaleConditionDialogItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_sale_condition_dialog_item,
            parent,
            false
        )

        // Local class that captures the binding inflated in the same createViewHolder call, so
        // each holder styles only its own row.
        class VH(viewBinding: ViewDataBinding) :
            DataBindingViewHolder<SaleConditionDialogItemVO2, AppVhSaleConditionDialogItemBinding>(
                viewBinding
            ), IReactiveViewHolder<SaleConditionDialogItemVO2> {

            var mData: SaleConditionDialogItemVO2? = null

            init {
                binding.radio.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // mData is null until the first setData, so a tap before binding is
                        // ignored.
                        mData?.let { item ->
                            item.hasSelect.also {
                                // Example: a row that shows as selected (hasSelect true) reports
                                // false, a request to deselect. adapterPosition is read at tap
                                // time, so it can be -1 while the row is being removed.
                                itemInteract?.onSelectedChanged(adapterPosition, !it, item)
                            }
                        }
                    }
                })
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out SaleConditionDialogItemVO2, out IViewHolder<SaleConditionDialogItemVO2>>? {
                return mData
            }

            // Left empty, so property notifications from the item do not restyle the row; only
            // setData does.
            override fun onPropertyChanged(
                sender: Observable?,
                data: SaleConditionDialogItemVO2,
                propertyId: Int
            ) {

            }

            override fun setData(data: SaleConditionDialogItemVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                // A null item clears vo but keeps the previous radio style.
                mData?.let {
                    if (it.hasSelect) {
                        binding.radio.setBackgroundResource(R.drawable.radio_condition_style1)
                        binding.radio.setTextColor(context.resources.getColor(R.color.cff3c08))
                    } else {
                        binding.radio.setBackgroundResource(R.drawable.radio_condition_style1_empty)
                        binding.radio.setTextColor(context.resources.getColor(R.color.c000000))
                    }
                }
                // Applies the new vo at once, so the row shows the current item before it is
                // drawn.
                binding.executePendingBindings()
            }
        }

        val vh = VH(binding)
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }
}
