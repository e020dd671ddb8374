package com.ralrarix.motorfans.modules.zone.detail.sign.widget

/** The add button of the no-target row. */
interface SignNoTargetItemInteract {
    fun onClickAdd()
}
