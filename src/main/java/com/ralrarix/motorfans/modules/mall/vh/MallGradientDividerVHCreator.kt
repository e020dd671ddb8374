package com.ralrarix.motorfans.modules.mall.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Makes the divider that fades a shop tab's head into the goods' background. [parentContext] is
 * the list's bury-point context (the divider reports no points).
 */
class MallGradientDividerVHCreator(parentContext: BuryPointContextWrapper) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallGradientDividerVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_gradient_divider, parent, false)
        return object : AbsViewHolder2<MallGradientDividerVO2>(view) {
            override fun setData(data: MallGradientDividerVO2?) {
            }
        }
    }
}
