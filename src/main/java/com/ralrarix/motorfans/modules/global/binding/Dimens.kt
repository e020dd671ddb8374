package com.ralrarix.motorfans.modules.global.binding

import android.content.Context
import android.view.View
import com.ralrarix.motorfans.common.utils.Utility

/** The number of dp in pixels on this screen. */
val Number.dp: Int
    get() = Utility.dip2px(this.toFloat())

/** The number of dp in pixels for the view's screen. */
fun Number.toPx(view: View): Int = Utility.dip2px(view.context, this.toFloat())

/** The number of dp in pixels for the context's screen. */
fun Number.toPx(context: Context?): Int = Utility.dip2px(context, this.toFloat())

/** dp in pixels for the context's screen (called as a function: toPx(12, context)). */
@JvmName("dpToPx")
fun toPx(dp: Number, context: Context?): Int = Utility.dip2px(context, dp.toFloat())

/** dp in pixels for the view's screen (called as a function: toPx(12, view)). */
@JvmName("dpToPxOfView")
fun toPx(dp: Number, view: View): Int = Utility.dip2px(view.context, dp.toFloat())
