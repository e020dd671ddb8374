/*
 * Maps a list of weather names to one drawable; a null list matches every name.
 */
package com.ralrarix.motorfans.util

import androidx.annotation.DrawableRes

class Weather(typeName: String, @DrawableRes val resId: Int, private val typeList: List<String>?) {
    fun containsType(name: String) =
            if (typeList?.contains(name) == true) {
                true
            } else typeList == null
}
