/*
 * Builds the heading's view holder. The inflated layout is itself the TextView, and setData fills
 * it with the title.
 */
package com.ralrarix.motorfans.modules.mall.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/** Makes the heading over the recommended goods; the callers give it no listener (null). */
class MallDetailRecommendTitleSectionVHCreator(
        private val itemInteract: Any?,
        private val buryPointContext: BuryPointContextWrapper?
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallDetailRecommendTitleSectionVO2> {
        // The cast needs the layout's root to be a TextView; any other root throws here.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_title, parent, false) as TextView
        return object : AbsViewHolder2<MallDetailRecommendTitleSectionVO2>(view) {
            override fun bindViews() {
            }

            override fun setData(data: MallDetailRecommendTitleSectionVO2?) {
                // Null data clears the text.
                view.text = data?.title
            }
        }
    }
}
