package com.ralrarix.motorfans.modules.live.dialog

/**
 * The live room's buying step: what else happens when the user goes on to buy a good (the goods
 * sheet closes), set by the sheet while it is open.
 */
object LiveOpenSkuDialogManager {

    private var goBuyAction: (() -> Unit)? = null

    fun setGoBuyAction(action: () -> Unit) {
        goBuyAction = action
    }

    /** The user goes on to buy. */
    fun goBuy() {
        goBuyAction?.invoke()
    }

    fun onDestroy() {
        goBuyAction = null
    }
}
