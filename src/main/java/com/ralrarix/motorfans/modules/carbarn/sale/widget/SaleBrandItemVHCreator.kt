/*
 * Builds each tile in code as a full-width ImageView 56dp high that scales the logo to fit inside.
 * Each bind sets the logo resource and the condition's display text as the content description.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.ViewGroup
import android.widget.ImageView
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Shows a brand tile as the brand's logo; a click hands the brand's condition on.
 */
class SaleBrandItemVHCreator(private val itemInteract: SaleBrandItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleBrandItemVO2> {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewBindingJava.dp2px(56))
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        return object : AbsViewHolder2<SaleBrandItemVO2>(imageView) {
            override fun setData(data: SaleBrandItemVO2) {
                imageView.setImageResource(data.icon)
                imageView.contentDescription = data.condition.displayText
                // The listener is set again on every bind, so a reused tile passes on the
                // condition of the brand it now shows. With no interact, taps do nothing.
                imageView.setOnClickListener { itemInteract?.onItemClick(data.condition) }
            }
        }
    }
}
