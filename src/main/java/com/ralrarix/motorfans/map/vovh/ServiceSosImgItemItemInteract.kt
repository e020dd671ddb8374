package com.ralrarix.motorfans.map.vovh

/** A tap on a picture of the service place. */
interface ServiceSosImgItemItemInteract {
    fun onImgClick()
}
