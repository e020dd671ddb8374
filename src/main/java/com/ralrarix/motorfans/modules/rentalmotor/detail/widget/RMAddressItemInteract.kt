/*
 * Callback on the address row's binding for opening a map for an item.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

interface RMAddressItemInteract {
    /**
     * 查看地图
     */
    fun toMap(item: RMAddressVO2)

}
