package com.ralrarix.motorfans.modules.mall.detail.vh

/** Taps on an image chip of the SKU-select row; the position is the chip's. */
abstract class MallDetailSkuSelectImageItemItemInteract {
    abstract fun onSkuImageItemClick(position: Int)
}
