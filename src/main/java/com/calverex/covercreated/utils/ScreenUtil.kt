package com.calverex.covercreated.utils

import android.content.Context

/** Screen size in pixels, for the cover maker's video views. */
object ScreenUtil {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
