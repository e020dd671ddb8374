/*
 * Builds a filter drawer's brand row from a UsedMotorDrawBrandVO2. Each setData rebuilds one chip
 * per brand item and marks the chips whose select flag is set. It shows the chosen model's line
 * only when that model has a positive goodId. Chip taps and the more button only report to
 * itemInteract. The chosen state lives in the items, so the marks change only after the items are
 * updated (e.g. through selectBrand) and the row is bound again.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.ui.widget.AutoFlowLayout
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The filter drawer's brand row: the brand chips (the chosen one marked), the chosen model's name
 * and "更多品牌"; taps go to the interact.
 */
class UsedMotorDrawBrandVHCreator(private val itemInteract: UsedMotorDrawBrandItemInteract) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_used_motor_draw_brand, parent, false))

    private inner class Holder(itemView: View) : AbsViewHolder2<UsedMotorDrawBrandVO2>(itemView) {
        private val brands: AutoFlowLayout = itemView.findViewById(R.id.um_draw_brands)
        private val car: TextView = itemView.findViewById(R.id.um_draw_brand_car)

        init {
            // The more button is wired once per holder because it does not depend on the bound
            // data; only the chips are rebuilt on each bind.
            itemView.findViewById<View>(R.id.um_draw_brand_more).setOnClickListener { itemInteract.onMoreBrandClick() }
        }

        override fun bindViews() {}

        override fun setData(data: UsedMotorDrawBrandVO2) {
            // Clearing first stops a recycled holder from adding new chips next to those of its
            // previous bind.
            brands.removeAllViews()
            data.brands.forEach { item ->
                val chip = LayoutInflater.from(itemView.context).inflate(R.layout.app_vh_used_motor_brands_recommend_item, brands, false)
                chip.findViewById<TextView>(R.id.um_brands_recommend_title).apply {
                    text = item.brandEntity.brandName
                    // isSelected copies item.select at bind time, so a chip's look changes only
                    // when the row is bound again.
                    isSelected = item.select
                }
                // The tap captures the item object, not its position, so the interact receives the
                // same object that is held in data.brands.
                chip.setOnClickListener { itemInteract.onBrandItemClick(item) }
                brands.addView(chip, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            // A model with goodId 0 or less counts as none; e.g. goodId 0 hides the line just as a
            // null selectCar does.
            val model = data.selectCar?.takeIf { it.goodId > 0 }
            car.visibility = if (model == null) View.GONE else View.VISIBLE
            // Null names become empty, and trim drops the space they leave; e.g. a null goodName
            // gives the prefix and the brand name with no trailing space.
            car.text = model?.let { "已选：${it.brandName ?: ""} ${it.goodName ?: ""}".trim() }
        }
    }
}
