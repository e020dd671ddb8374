/*
 * Builds the add-manager cell's Holder, which keeps the bound AddZoneManagerVO2. On a tap it first
 * records the zone_manager_add_click event on bp, then calls itemInteract.onAddClicked with that
 * row.
 */
package com.ralrarix.motorfans.modules.zone.manage.manager.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContext

/** The "add a manager" cell; a tap goes to the interact (tracked on bp). */
class AddZoneManagerVHCreator(private val itemInteract: AddZoneManagerItemInteract?,
                              private val bp: BuryPointContext?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_zone_manager_add, parent, false), itemInteract, bp)

    /**
     * Public because AddZoneManagerVO2 names it as its holder type.
     */
    class Holder(itemView: View, private val itemInteract: AddZoneManagerItemInteract?,
                 private val bp: BuryPointContext?) : AbsViewHolder2<AddZoneManagerVO2>(itemView) {
        private var data: AddZoneManagerVO2? = null

        init {
            // Until setData runs, data is null, so a tap neither tracks nor calls back. A null bp
            // only skips the tracking.
            itemView.setOnClickListener {
                data?.let {
                    bp?.track(BuryPoint.normal("zone_manager_add_click"))
                    itemInteract?.onAddClicked(it)
                }
            }
        }

        override fun bindViews() {}

        // The cell shows nothing from the row, so storing it is all that binding does.
        override fun setData(data: AddZoneManagerVO2) {
            this.data = data
        }
    }
}
