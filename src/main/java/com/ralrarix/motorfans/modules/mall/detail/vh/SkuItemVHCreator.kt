/*
 * Inflates a value chip of the SKU bottom sheet. It draws the chip with SkuChipBinder, the same
 * binder the property rows use, and hands taps to SkuItemItemInteract.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/** Makes the value chips of the SKU bottom sheet. */
class SkuItemVHCreator(
        private val itemInteract: SkuItemItemInteract?,
        private val buryPointContext: BuryPointContextWrapper?
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SkuItemVO2> {
        // The cast needs a TextView as the root of this layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_sku_item, parent, false) as TextView
        return object : AbsViewHolder2<SkuItemVO2>(view) {
            override fun bindViews() {
            }

            override fun setData(data: SkuItemVO2?) {
                // A null VO returns at once, so a recycled chip keeps its earlier look and
                // listener.
                data ?: return
                // isSelect and canEdit are read only here, so changes made through setSelect or
                // setCanEdit show only after this holder is bound again.
                SkuChipBinder.bind(view, data.propInfoValue?.name, data.isSelect, data.canEdit)
                view.setOnClickListener { itemInteract?.onItemClick(data) }
            }
        }
    }
}
