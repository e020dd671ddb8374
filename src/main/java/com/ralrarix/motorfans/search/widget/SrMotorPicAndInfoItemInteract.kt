package com.ralrarix.motorfans.search.widget

/** The taps on the found model's row. */
interface SrMotorPicAndInfoItemInteract {
    /** The picture: the model's photos. */
    fun onMotorPhotoClicked(position: Int, poItem: SrMotorPicAndInfoVO2?)

    /** The row's "go" button, before the model's page opens. */
    fun onMotorGoClick(goodId: String)
}
