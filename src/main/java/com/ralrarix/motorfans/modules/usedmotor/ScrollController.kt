package com.ralrarix.motorfans.modules.usedmotor

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a list's scrolling and tells whether it has been scrolled past its first screen (e.g. to
 * show a "back to top" button); the listener hears only changes.
 */
class ScrollController(recyclerView: RecyclerView, private val listener: PageChangeListener) {

    interface PageChangeListener {
        /** off: the list is scrolled more than its own height from the top. */
        fun off2Page(off: Boolean)
    }

    private var off = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val now = recyclerView.computeVerticalScrollOffset() > recyclerView.height
                if (now != off) {
                    off = now
                    listener.off2Page(now)
                }
            }
        })
    }
}
