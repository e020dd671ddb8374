/*
 * Builds data-binding view holders for colour swatches on a sale detail page. createViewHolder
 * inflates app_vh_sale_detail_color_item, creates a reactive holder around the binding and stores
 * that holder and the shared itemInteract in the binding. Each setData stores the item, binds it
 * as vo, flushes the binding, and then sets the swatch image in vColorIV directly from the item's
 * colorInfo. Property change callbacks arrive but do nothing, so a row changes only when setData
 * runs again.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSaleDetailColorItemBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * itemInteract may be null and is passed to every binding unchanged.
 */
class SaleDetailColorItemVHCreator(private val itemInteract: SaleDetailColorItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SaleDetailColorItemVO2, AppVhSaleDetailColorItemBinding> {
        val binding: AppVhSaleDetailColorItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_vh_sale_detail_color_item, parent, false)
        val vh = object : DataBindingViewHolder<SaleDetailColorItemVO2, AppVhSaleDetailColorItemBinding>(binding), IReactiveViewHolder<SaleDetailColorItemVO2> {

            var mData: SaleDetailColorItemVO2? = null

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out SaleDetailColorItemVO2, out IViewHolder<SaleDetailColorItemVO2>>? {
                return mData
            }

            override fun setData(data: SaleDetailColorItemVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                binding.executePendingBindings()
                // For null data the drawable step is skipped.
                mData?.let {
                    // A missing colorInt falls back to 0, which ColorDrawable draws as fully
                    // transparent.
                    val img = it.colorInfo.colorInt ?: 0
                    // white colors use a bordered icon instead of a plain fill
                    val hex = it.colorInfo.color.removePrefix("#")
                    // For example, "#ffffff" becomes "ffffff" and matches without regard to case,
                    // while "#FFFFFE" or "FFF" goes to the plain fill.
                    val mDrawable: Drawable? = if (hex.equals("FFFFFF", true) || hex.equals("FFFFFFFF", true)) {
                        // Matches color text that is opaque white, such as "#FFFFFF" or
                        // "#FFFFFFFF", whatever colorInt holds.
                        context.getDrawable(R.drawable.icon_sale_color_white)
                    } else {
                        // The colour int is used exactly as it is, so its alpha byte applies: a
                        // value with zero alpha draws nothing.
                        ColorDrawable(img)
                    }
                    binding.vColorIV.setImageDrawable(mDrawable)
                }
            }

            override fun onPropertyChanged(sender: Observable?, data: SaleDetailColorItemVO2, propertyId: Int) {

            }


        }

        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }


}
