package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralrarix.motorfans.R

/**
 * The tabs over a good's detail page: 商品 (the good), 详情 (its description), 推荐 (recommended
 * goods). A tap selects the tab and tells the listener its position; the page selects the tab of
 * the section it scrolled to with [setTabSelect].
 */
class MallDetailTab @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabs = ArrayList<TextView>()
    private var listener: ((Int) -> Unit)? = null
    var selectedPosition = 0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        listOf("商品", "详情", "推荐").forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            val padding = (12 * resources.displayMetrics.density).toInt()
            tab.setPadding(padding, 0, padding, 0)
            tab.setOnClickListener {
                setTabSelect(index)
                listener?.invoke(index)
            }
            addView(tab, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            tabs.add(tab)
        }
        setTabSelect(0)
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setTabSelect(position: Int) {
        if (position !in tabs.indices) return
        selectedPosition = position
        tabs.forEachIndexed { index, tab ->
            val selected = index == position
            tab.isSelected = selected
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tab.setTextColor(ContextCompat.getColor(context, if (selected) R.color.mall_tab_selected else R.color.mall_tab_normal))
        }
    }
}
