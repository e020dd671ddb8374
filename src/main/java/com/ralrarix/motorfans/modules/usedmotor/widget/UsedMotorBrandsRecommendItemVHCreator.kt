/*
 * Builds the entry holder. Its click listener is set once and works on the last bound entry: it
 * logs a tracking event with the entry's name, then hands the entry to the interact. Each bind
 * sets the title and the selected state.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * A recommended brand / displacement entry: its name, drawn as chosen while it is selected; a tap
 * goes to the interact (tracked in the given context).
 */
class UsedMotorBrandsRecommendItemVHCreator(private val itemInteract: UsedMotorBrandsRecommendItemItemInteract?,
                                            private val parentContext: BuryPointContextWrapper) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_used_motor_brands_recommend_item, parent, false))

    private inner class Holder(itemView: View) : AbsViewHolder2<UsedMotorBrandsRecommendItemVO2>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.um_brands_recommend_title)
        // Null until the first bind, so a tap before then neither tracks nor calls back.
        private var data: UsedMotorBrandsRecommendItemVO2? = null

        init {
            itemView.setOnClickListener {
                data?.let {
                    // Tracks even when itemInteract is null. The event carries the shown title
                    // under the key "name".
                    parentContext.track(BuryPoint.normal("used_motor_recommend_item_click"), Pair("name", it.titleName()))
                    // The tap does not change select itself, so the drawn state changes only when
                    // the entry is bound again.
                    itemInteract?.onSelectItem(it)
                }
            }
        }

        override fun bindViews() {}

        override fun setData(data: UsedMotorBrandsRecommendItemVO2) {
            this.data = data
            title.text = data.titleName()
            // Set on every bind so a recycled holder doesn't keep the previous entry's chosen
            // look.
            title.isSelected = data.hasSelect()
        }
    }
}
