/*
 * Gson-mapped pair of circle id and type; toString returns the JSON that GsonUtil.toJson builds
 * from this object.
 */
package com.ralrarix.motorfans.modules.index.feed.circle

import com.zenderen.android.util.GsonUtil
import com.google.gson.annotations.SerializedName

class SimpleCircle(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int) {

    override fun toString(): String {
        return GsonUtil.toJson(this)
    }
}
