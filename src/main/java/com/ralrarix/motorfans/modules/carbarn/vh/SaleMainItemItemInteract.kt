package com.ralrarix.motorfans.modules.carbarn.vh

interface SaleMainItemItemInteract {

    /**
     * vo is nullable, so implementations must handle a null value.
     */
    fun onItemClick(vo: SaleMainItemVO2?)
}
