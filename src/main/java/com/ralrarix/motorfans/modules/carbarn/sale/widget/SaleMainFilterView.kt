package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The filter bar above the sale lists: four tabs (sort, brand or city, price, more filters). A tab
 * shows its label with an arrow; [displayTab] shows a chosen value in red, [unDisplayTab] goes back
 * to a plain label; the arrow points up while the tab's popup is open ([arrowUpTab]).
 */
class SaleMainFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnItemClickListener {
        fun onFirstItemClick()
        fun onSecondItemClick()
        fun onThirdItemClick()
        fun onFourthItemClick()
    }

    private class Tab(val view: TextView, val defaultLabel: String) {
        var label: String = defaultLabel
        var highlighted = false
        var arrowUp = false
    }

    private val tabs: List<Tab>

    private var listener: OnItemClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        tabs = DEFAULT_LABELS.mapIndexed { index, label ->
            val view = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setOnClickListener { onTabClick(index) }
            }
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            Tab(view, label)
        }
        tabs.forEach { render(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    private fun onTabClick(index: Int) {
        when (index) {
            0 -> listener?.onFirstItemClick()
            1 -> listener?.onSecondItemClick()
            2 -> listener?.onThirdItemClick()
            else -> listener?.onFourthItemClick()
        }
    }

    /** Tab [index] shows the chosen [text] (red), its arrow down. */
    fun displayTab(index: Int, text: String?) {
        val tab = tabs.getOrNull(index) ?: return
        tab.label = if (text.isNullOrEmpty()) tab.defaultLabel else text
        tab.highlighted = true
        tab.arrowUp = false
        render(tab)
    }

    /** Tab [index] shows the plain label [text] (its own label when empty), its arrow down. */
    fun unDisplayTab(index: Int, text: String?) {
        val tab = tabs.getOrNull(index) ?: return
        tab.label = if (text.isNullOrEmpty()) tab.defaultLabel else text
        tab.highlighted = false
        tab.arrowUp = false
        render(tab)
    }

    fun arrowUpTab(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        tab.arrowUp = true
        render(tab)
    }

    fun arrowDownTab(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        tab.arrowUp = false
        render(tab)
    }

    /** The second tab shows [info] (e.g. the list's city) as its label. */
    fun setSecondInfo(info: String?) {
        val tab = tabs[1]
        tab.label = if (info.isNullOrEmpty()) tab.defaultLabel else info
        render(tab)
    }

    /** Sort, price and filter tabs back to their plain labels; the second tab keeps its info. */
    fun reset() {
        tabs.forEachIndexed { index, tab ->
            if (index != 1) {
                tab.label = tab.defaultLabel
            }
            tab.highlighted = false
            tab.arrowUp = false
            render(tab)
        }
    }

    private fun render(tab: Tab) {
        tab.view.text = tab.label + if (tab.arrowUp) " ▴" else " ▾"
        tab.view.setTextColor(if (tab.highlighted || tab.arrowUp) Color.parseColor("#FFFF3C08") else Color.parseColor("#FF333333"))
    }

    companion object {
        private val DEFAULT_LABELS = listOf("智能排序", "品牌", "价格", "筛选")
    }
}
