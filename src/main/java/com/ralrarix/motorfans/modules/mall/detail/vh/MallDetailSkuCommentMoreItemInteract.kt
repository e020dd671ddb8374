package com.ralrarix.motorfans.modules.mall.detail.vh

/** A tap on the "查看全部评价" row. */
interface MallDetailSkuCommentMoreItemInteract {
    fun onItemClick()
}
