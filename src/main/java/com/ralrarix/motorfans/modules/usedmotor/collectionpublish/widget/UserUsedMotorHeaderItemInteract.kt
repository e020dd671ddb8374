package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget

/** The taps on the head of the seller's list. */
interface UserUsedMotorHeaderItemInteract {
    /** The "become a dealer shop" entry. */
    fun onApplyToAgency()

    /** Brings all motorcycles on sale to the top. */
    fun onRefreshClicked()
}
