package com.ralrarix.motorfans.common.utils

import android.view.View

/** Removes the view from the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view, keeping its place. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Removes each view (nulls skipped) from the layout. */
fun gone(vararg views: View?) {
    views.forEach { it?.visibility = View.GONE }
}

/** Shows each view (nulls skipped). */
fun visible(vararg views: View?) {
    views.forEach { it?.visibility = View.VISIBLE }
}

/** Hides each view (nulls skipped), keeping its place. */
fun invisible(vararg views: View?) {
    views.forEach { it?.visibility = View.INVISIBLE }
}
