package com.ralrarix.motorfans.modules.usedmotor.index.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.modules.usedmotor.bean.FilterItem

/**
 * The used motorcycles' filter bar: one tab per FilterItem (sort, region, brand, price, filter),
 * each showing its chosen value (or its name) and an arrow that points up while its pop-up is open.
 * A tap opens the tab and goes to the listener by position.
 */
class UsedMotorFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    interface OnItemClickListener {
        /** Any tab was tapped (before its own callback). */
        fun onClick()
        fun onFirstItemClick()
        fun onSecondItemClick()
        fun onThirdItemClick()
        fun onFourthItemClick()
        fun onFiveItemClick()
    }

    private val tabs = ArrayList<FilterItem>()
    private val tabViews = ArrayList<TextView>()
    private var listener: OnItemClickListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setTabList(list: List<FilterItem>) {
        if (list !== tabs) {
            tabs.clear()
            tabs.addAll(list)
        }
        removeAllViews()
        tabViews.clear()
        tabs.forEachIndexed { index, _ ->
            val tab = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                maxLines = 1
                compoundDrawablePadding = (3 * resources.displayMetrics.density).toInt()
                setOnClickListener { open(index) }
            }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabViews.add(tab)
            show(index, false)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /** Closes the tab (arrow down); a name given becomes its chosen value. */
    @JvmOverloads
    fun displayTabAsArrowDown(index: Int, name: String? = null) {
        val item = tabs.getOrNull(index) ?: return
        name?.let { item.selectName = it }
        show(index, false)
    }

    private fun open(index: Int) {
        show(index, true)
        listener?.onClick()
        when (index) {
            0 -> listener?.onFirstItemClick()
            1 -> listener?.onSecondItemClick()
            2 -> listener?.onThirdItemClick()
            3 -> listener?.onFourthItemClick()
            4 -> listener?.onFiveItemClick()
        }
    }

    private fun show(index: Int, opened: Boolean) {
        val item = tabs.getOrNull(index) ?: return
        val tab = tabViews.getOrNull(index) ?: return
        val chosen = item.selectName.isNotBlank()
        tab.text = if (chosen) item.selectName else item.name
        tab.setTextColor(if (opened || chosen) Color.parseColor("#FFFF3C08") else Color.parseColor("#FF333333"))
        val icon = if (item.rightIcon != 0) {
            when {
                opened -> item.rightIconOpen
                chosen -> item.rightIconSelect
                else -> item.rightIcon
            }
        } else if (opened) R.drawable.brand_order_arrow_up else R.drawable.brand_order_arrow_down
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
    }
}
