package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.View

/** Taps on a comment row: on its picture at [position] ([view] is the picture), or on the row. */
interface MallDetailsSkuCommentItemInteract {
    fun onSkuTipClick(position: Int, view: View, vo: MallDetailsSkuCommentVO2)

    fun onItemClick()
}
