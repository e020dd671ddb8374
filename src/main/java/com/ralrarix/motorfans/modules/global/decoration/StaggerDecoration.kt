package com.ralrarix.motorfans.modules.global.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Insets of the cards of a two-column staggered grid: [left] for a card of the first column,
 * [right] for one of the second; full-span rows and the positions [ignore] names get none.
 */
class StaggerDecoration(private val left: Rect, private val right: Rect, private val ignore: StaggerDecorationIgnore?) :
        RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        if (position == RecyclerView.NO_POSITION || params == null || params.isFullSpan || ignore?.ignore(position) == true) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(if (params.spanIndex == 0) left else right)
    }
}
