/*
 * Tells the owner whether a manager's banner request produced usable banners, passing that
 * manager.
 */
package com.ralrarix.motorfans.modules.centerwindow

interface WindowDataReadyCallback {
    fun onDataReady(manager: CenterWindowManager)
    fun onNoData(manager: CenterWindowManager)
}
