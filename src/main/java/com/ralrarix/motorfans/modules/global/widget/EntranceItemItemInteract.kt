/*
 * Callback an entrance cell uses to report a tap on its item.
 */
package com.ralrarix.motorfans.modules.global.widget

interface EntranceItemItemInteract {
    fun onEntranceClicked(vo:EntranceItemVO2)
}
