package com.ralrarix.motorfans.common.utils

import android.view.View

/** Shows each given view (null ones are skipped). */
fun visible(vararg views: View?) {
    views.forEach { it?.visibility = View.VISIBLE }
}

/** Hides each given view, keeping its place (null ones are skipped). */
fun invisible(vararg views: View?) {
    views.forEach { it?.visibility = View.INVISIBLE }
}

/** Removes each given view from the layout (null ones are skipped). */
fun gone(vararg views: View?) {
    views.forEach { it?.visibility = View.GONE }
}
