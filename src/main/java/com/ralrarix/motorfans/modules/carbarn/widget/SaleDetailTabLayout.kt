package com.ralrarix.motorfans.modules.carbarn.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralrarix.motorfans.R

/**
 * The title tabs of the sale detail pages (e.g. 商品 / 说明 / 详情 / 推荐): one text per section, the
 * selected one bold and coloured (R.array.sale_detail_tabs until the page sets its own). A tap selects
 * the tab and tells the listener.
 */
class SaleDetailTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabClickListener {
        fun onTabClick(index: Int)
    }

    /** The selected tab's index. */
    var selectPosition: Int = 0
        private set

    private var listener: OnTabClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setTitleInfo(*resources.getStringArray(R.array.sale_detail_tabs))
    }

    fun setTitleInfo(vararg titles: String) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.textSize = 15f
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            params.marginStart = if (index == 0) 0 else resources.getDimensionPixelSize(R.dimen.sale_detail_tab_space)
            tab.setOnClickListener {
                tabSelection(index)
                listener?.onTabClick(index)
            }
            addView(tab, params)
        }
        tabSelection(selectPosition.coerceAtMost(titles.size - 1).coerceAtLeast(0))
    }

    /** Selects the tab without telling the listener (e.g. when the list scrolls into its section). */
    fun tabSelection(index: Int) {
        if (index < 0 || index >= childCount) return
        selectPosition = index
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            val selected = i == index
            tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            tab.setTextColor(ContextCompat.getColor(context, if (selected) R.color.sale_tab_selected else R.color.sale_tab_normal))
        }
    }

    /** Shows or hides (View.GONE / View.INVISIBLE) the tab at index. */
    fun hideTab(index: Int, visibility: Int) {
        if (index in 0 until childCount) getChildAt(index).visibility = visibility
    }

    fun setTabText(index: Int, text: String) {
        if (index in 0 until childCount) (getChildAt(index) as TextView).text = text
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        this.listener = listener
    }
}
