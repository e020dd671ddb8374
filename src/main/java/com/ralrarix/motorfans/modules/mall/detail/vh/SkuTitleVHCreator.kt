/*
 * Inflates a property name of the SKU bottom sheet and makes it take a whole line of the flexbox
 * list, so the chips of that property start on the line below it.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayoutManager
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the property names of the SKU bottom sheet; each takes a whole line of the flex list. */
class SkuTitleVHCreator : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SkuTitleVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_sku_title, parent, false) as TextView
        (view.layoutParams as? FlexboxLayoutManager.LayoutParams)?.isWrapBefore = true
        return object : AbsViewHolder2<SkuTitleVO2>(view) {
            override fun bindViews() {
            }

            override fun setData(data: SkuTitleVO2?) {
                view.text = data?.title
                (view.layoutParams as? FlexboxLayoutManager.LayoutParams)?.let {
                    it.isWrapBefore = true
                    // A basis of 1f is 100% of the line width. The title fills its line, and the
                    // next item has to wrap.
                    it.flexBasisPercent = 1f
                }
            }
        }
    }
}
