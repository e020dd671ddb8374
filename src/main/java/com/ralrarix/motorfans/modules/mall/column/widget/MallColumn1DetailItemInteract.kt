/*
 * Exposes the interaction handler for the nested second-level items.
 */
package com.ralrarix.motorfans.modules.mall.column.widget

interface MallColumn1DetailItemInteract {
    val column2ItemInteract:MallColumn2ItemInteract
}
