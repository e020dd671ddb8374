package com.ralrarix.motorfans.modules.usedmotor.index.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The filter drawer's grid: scrolling can be held (e.g. while a price bar in it is dragged).
 */
class FilterGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    private var enableScroll = true

    fun setEnableScroll(enable: Boolean) {
        enableScroll = enable
    }

    override fun canScrollVertically(): Boolean = enableScroll && super.canScrollVertically()
}
