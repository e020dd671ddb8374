/*
 * Inflates the grey band between sections; its holder binds nothing.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the grey bands between the sections of a good's detail. */
class DetailDecorationVHCreator(private val itemInteract: DetailDecorationItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<DetailDecorationVO2> {
        // Inflated against the parent for its layout params but not attached, since the list adds
        // the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_decoration, parent, false)
        return object : AbsViewHolder2<DetailDecorationVO2>(view) {
            override fun bindViews() {
            }

            // The band holds no data, so each bind leaves the inflated view as it is.
            override fun setData(data: DetailDecorationVO2?) {
            }
        }
    }
}
