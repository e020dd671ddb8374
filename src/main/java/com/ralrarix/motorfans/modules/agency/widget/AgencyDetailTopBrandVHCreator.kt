/*
 * Makes the holders that show the brands of the dealer page's top section. Each holder inflates
 * the shared label layout as a TextView, and binding writes the brand's name into it.
 */
package com.ralrarix.motorfans.modules.agency.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The brands the dealer sells, each by its name. */
class AgencyDetailTopBrandVHCreator(private val itemInteract: AgencyDetailTopBrandItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<AgencyDetailTopBrandVO2> {
        // The layout's root must be a TextView or this cast throws; the tag creator uses the same
        // layout.
        val label = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_agency_detail_top_label, parent, false) as TextView
        return object : AbsViewHolder2<AgencyDetailTopBrandVO2>(label) {
            override fun setData(data: AgencyDetailTopBrandVO2) {
                // Each bind overwrites the text, so a recycled label shows only its new brand.
                label.text = data.brandInfo.brandName
            }
        }
    }
}
