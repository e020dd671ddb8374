/*
 * Supplies the view holder for the closing row of the brand ranking. Its layout carries its own
 * fixed text, so the holder binds nothing.
 */
package com.ralrarix.motorfans.cars.vovh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The end line of the brand ranking ("没有更多了"). */
class BrandRankBottomSectionVHCreator : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<BrandRankBottomSectionVO2> {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_brand_rank_bottom_section, parent, false))
    }

    class Holder(itemView: View) : AbsViewHolder2<BrandRankBottomSectionVO2>(itemView) {
        /**
         * There is nothing to bind, because the row looks the same for every data item.
         */
        override fun setData(data: BrandRankBottomSectionVO2) {
        }
    }
}
