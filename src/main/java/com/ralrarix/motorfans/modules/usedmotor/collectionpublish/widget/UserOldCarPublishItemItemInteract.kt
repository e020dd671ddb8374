package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget

/**
 * The taps on a published used motorcycle of the seller's list. The older seller's page
 * (UserMotorPublishActivity) handles no price, shelve or punch taps and takes the refresh tap as
 * onPublishSuaxingClick; the row sends no delete tap (delete is in the more sheet).
 */
interface UserOldCarPublishItemItemInteract {
    fun onChangePriceClicked(publishItemVO2: UserOldCarPublishItemVO2) {}
    fun onOnShelveClick(publishItemVO2: UserOldCarPublishItemVO2) {}
    fun onPublishEditClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishItemClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishLookOrderClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishMoreClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPublishRefreshClick(publishItemVO2: UserOldCarPublishItemVO2) = onPublishSuaxingClick(publishItemVO2)
    fun onPublishSellClick(publishItemVO2: UserOldCarPublishItemVO2)
    fun onPunchClicked(publishItemVO2: UserOldCarPublishItemVO2) {}
    fun onPublishDeleteClick(publishItemVO2: UserOldCarPublishItemVO2) {}
    fun onPublishSuaxingClick(publishItemVO2: UserOldCarPublishItemVO2) {}
}
