/*
 * Creates the subsidy row from its data-binding class: the interact is bound once when the holder
 * is made, and a tap anywhere on the row calls onSubsidyClick, whose default body forwards through
 * navigate2SubsidyActivity to onSubsidyInfoClick.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.databinding.AppVhSaleDetailSubsidyBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The subsidy row (data-binding layout app_vh_sale_detail_subsidy); a tap: onSubsidyClick. */
class SaleDetailSubsidyVHCreator(private val itemInteract: SaleDetailSubsidyItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleDetailSubsidyVO2> {
        val binding = AppVhSaleDetailSubsidyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.itemInteract = itemInteract
        binding.root.setOnClickListener { itemInteract?.onSubsidyClick() }
        return object : AbsViewHolder2<SaleDetailSubsidyVO2>(binding.root) {
            override fun setData(data: SaleDetailSubsidyVO2) {
                binding.subsidyStr = data.subsidyStr
                binding.priceStr = data.priceStr
                // Applies the two new strings at once rather than on the next frame, so the
                // recycled row is measured with the current text.
                binding.executePendingBindings()
            }
        }
    }
}
