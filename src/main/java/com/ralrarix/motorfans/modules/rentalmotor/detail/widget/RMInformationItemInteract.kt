/*
 * Callbacks the information row binding can call, each receiving the row's value object.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

interface RMInformationItemInteract {
    fun kitcarrun(vo: RMInformationVO2)

    fun showDBDialog(vo: RMInformationVO2)
}
