/*
 * Callbacks for SKU item clicks and for showing the promise dialog.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

interface MallDetailSkuSelectItemInteract {

    fun onSkuItemClick(vo: MallDetailSkuSelectVO2)

    fun displayPromiseDialog()

}
