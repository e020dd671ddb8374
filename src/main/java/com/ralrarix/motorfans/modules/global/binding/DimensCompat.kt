package com.ralrarix.motorfans.modules.global.binding

import com.ralrarix.motorfans.common.utils.Utility

/** The number of dp in pixels (as a call). */
fun Number.getDp(): Int = Utility.dip2px(this.toFloat())
