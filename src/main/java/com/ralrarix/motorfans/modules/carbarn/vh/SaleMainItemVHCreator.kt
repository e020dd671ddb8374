/*
 * Inflates the sale item layout with the standard LayoutInflater and wraps it in a
 * SaleMainItemViewHolder. It stores both the holder and the click callback in the binding. The
 * holder itself sets no click listener, so the callback reaches the views only through that
 * binding variable.
 */
package com.ralrarix.motorfans.modules.carbarn.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSaleMainItemBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class SaleMainItemVHCreator(
        private val itemInteract: SaleMainItemItemInteract?
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SaleMainItemVO2, AppVhSaleMainItemBinding> {
        val binding = DataBindingUtil.inflate<AppVhSaleMainItemBinding>(LayoutInflater.from(parent.context),
                R.layout.app_vh_sale_main_item, parent, false)
        // The binding is passed both as the typed field and as the ViewDataBinding the base class
        // takes.
        val holder = SaleMainItemViewHolder(binding, binding)
        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }
}
