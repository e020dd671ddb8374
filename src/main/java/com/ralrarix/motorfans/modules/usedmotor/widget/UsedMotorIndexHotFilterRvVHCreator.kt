/*
 * Shows a quick-filter row. setData sets the title and rebuilds one text chip per entry of the
 * row's items in a LinearLayout. A tap goes through onItemClick, which tracks the entry's text in
 * parentContext and then hands the entry to the interact method that matches its kind. When there
 * is no interact, taps are still tracked but go no further.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * A quick-filter row: its title and a scrolling line of chips, one per entry; a tap hands the
 * entry to the interact by its kind (tracked in the given context).
 */
class UsedMotorIndexHotFilterRvVHCreator(private val itemInteract: UsedMotorIndexHotFilterRvItemInteract?,
                                         private val parentContext: BuryPointContextWrapper) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<UsedMotorIndexHotFilterRvVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_used_motor_index_hot_filter_rv, parent, false)
        return object : AbsViewHolder2<UsedMotorIndexHotFilterRvVO2>(view) {
            private val title: TextView = view.findViewById(R.id.um_hot_filter_title)
            private val chips: LinearLayout = view.findViewById(R.id.um_hot_filter_items)

            override fun setData(data: UsedMotorIndexHotFilterRvVO2) {
                title.text = data.title
                // Clearing first stops a recycled holder from adding chips next to those of the
                // row it showed before.
                chips.removeAllViews()
                val inflater = LayoutInflater.from(chips.context)
                data.items.forEach { item ->
                    val chip = inflater.inflate(R.layout.app_vh_used_motor_index_hot_filter_chip, chips, false) as TextView
                    chip.text = item.displayText
                    // The click captures the entry itself, so the interact receives the same
                    // object that is in the row's items.
                    chip.setOnClickListener { onItemClick(item) }
                    chips.addView(chip)
                }
            }
        }
    }

    private fun onItemClick(item: UsedMotorIndexHotItemVO2) {
        // Tracking happens before the interact null check, so the click is logged even when no
        // interact was given.
        parentContext.track(BuryPoint.normal("used_motor_hot_filter_click"), Pair("name", item.displayText))
        val interact = itemInteract ?: return
        // An entry of none of these four kinds matches no branch, so after tracking it is ignored.
        when (item) {
            is UsedMotorIndexHotBrandVO2 -> interact.onBrandItemClick(item)
            is UsedMotorIndexHotPriceVO2 -> interact.onPriceItemClick(item)
            is UsedMotorIndexHotGoodTypeVO2 -> interact.onTypeItemClick(item)
            is UsedMotorIndexHotCarVO2 -> interact.onCarItemClick(item)
        }
    }
}
