package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget

/** The taps on a published used motorcycle of the seller's list. */
interface UserOldCarPublishItemItemInteract {
    fun onChangePriceClicked(publishItemVO2: UserOldCarPublishItemVO2)
    fun onOnShelveClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishEditClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishItemClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishLookOrderClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishMoreClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishRefreshClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishSellClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPunchClicked(publishItemVO2: UserOldCarPublishItemVO2)
}
