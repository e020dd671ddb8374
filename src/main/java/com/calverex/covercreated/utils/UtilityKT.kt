package com.calverex.covercreated.utils

import android.util.Log

/** Debug log of the cover maker. */
object UtilityKT {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
