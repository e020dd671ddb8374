/*
 * Callback the config card calls with its own data when tapped.
 */
package com.ralrarix.motorfans.search.widget

interface SrMotorConfigItemInteract {
    fun onConfigBoardClicked(data: SrMotorConfigVO2)
}
