package com.ralrarix.motorfans.business.ad.manager

/**
 * Told once when an AdDialogWindowManager's ad request ends: an ad is ready to pop up, or none is.
 */
interface WindowDataReadyCallback {
    fun onDataReady(manager: AdDialogWindowManager)
    fun onNoData(manager: AdDialogWindowManager)
}
