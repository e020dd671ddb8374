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
