package com.ralrarix.motorfans.modules.mall.detail.vh

import android.widget.TextView
import com.ralrarix.motorfans.R

/** Shows a SKU value chip: its name, chosen (highlighted), or greyed when it can't be chosen. */
internal object SkuChipBinder {
    fun bind(view: TextView, name: String?, select: Boolean, canEdit: Boolean) {
        view.text = name
        view.isSelected = select
        view.isEnabled = canEdit
        view.setBackgroundResource(if (select) R.drawable.mall_sku_chip_selected else R.drawable.mall_sku_chip_normal)
        view.alpha = if (canEdit) 1f else 0.4f
    }
}
