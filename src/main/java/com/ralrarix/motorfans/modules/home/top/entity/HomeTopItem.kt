package com.ralrarix.motorfans.modules.home.top.entity

import androidx.annotation.DrawableRes

/**
 * A shortcut of the home screen's top grid ("king kong" area): its title (the server may rename
 * it), its icon as a drawable or a picture address, the name its tap is logged under, and the page
 * it opens; hintImageRes is a small badge drawn beside it (0: none).
 */
class HomeTopItem(
    var typeName: String,
    @DrawableRes val iconRes: Int,
    val iconUrl: String,
    val logName: String,
    val link: String
) {
    @DrawableRes
    var hintImageRes: Int = 0
}
