/*
 * Callbacks for the wallet row's two actions, each receiving the bound item.
 */
package com.ralrarix.motorfans.modules.mine.index.widget

interface MineWalletItemInteract {
    fun onLoanClicked(vo: MineWalletVO2)
    fun onWalletClicked(vo: MineWalletVO2)
}
