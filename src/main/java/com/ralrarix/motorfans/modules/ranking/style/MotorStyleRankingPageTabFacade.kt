package com.ralrarix.motorfans.modules.ranking.style

import android.view.View
import android.widget.CheckedTextView

/**
 * The motor-style ranking's tab row: checked text views, one checked at a time; a tap on another
 * tab selects it, a tap on the checked one reselects it.
 */
class MotorStyleRankingPageTabFacade(private val listener: OnTabSelectListener) {

    interface OnTabSelectListener {
        fun onTabSelected(index: Int, view: View)

        fun onTabReSelected(index: Int, view: View)
    }

    private var tabs: List<CheckedTextView> = emptyList()
    private var selected = -1

    fun init(selectedIndex: Int, tabs: List<CheckedTextView>) {
        this.tabs = tabs
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                if (index == selected) {
                    listener.onTabReSelected(index, it)
                } else {
                    setSelectedPage(index)
                    listener.onTabSelected(index, it)
                }
            }
        }
        setSelectedPage(selectedIndex)
    }

    /** Checks the tab at [index] without telling the listener. */
    fun setSelectedPage(index: Int) {
        selected = index
        tabs.forEachIndexed { i, tab -> tab.isChecked = i == index }
    }
}
