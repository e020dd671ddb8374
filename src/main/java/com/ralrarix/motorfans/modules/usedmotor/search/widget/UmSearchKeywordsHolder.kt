/*
 * One holder class serves every keyword block. create inflates the block, sets its title and clear
 * button once, and keeps a function that pulls the keyword list out of whatever item type T is
 * bound. Each bind rebuilds the chips from that list, and a chip's tap hands its keyword to the
 * callback.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.ui.widget.AutoFlowLayout

/**
 * A titled block of keyword chips of the used motorcycles' search entry (hot keywords, history);
 * "清空" shows only when there is a clear action.
 */
class UmSearchKeywordsHolder<T> private constructor(itemView: View,
                                                    private val onKeywordClick: (String) -> Unit,
                                                    private val keywordsOf: (T) -> List<String>) : AbsViewHolder2<T>(itemView) {

    /**
     * Its children are owned by setData, which rebuilds them on every bind.
     */
    private val chips: AutoFlowLayout = itemView.findViewById(R.id.um_search_keywords)

    override fun bindViews() {}

    override fun setData(data: T) {
        // Clearing first keeps chips from piling up when a recycled holder is bound again. An
        // empty list leaves only the title and clear button.
        chips.removeAllViews()
        keywordsOf(data).forEach { keyword ->
            val chip = LayoutInflater.from(itemView.context).inflate(R.layout.app_vh_used_motor_brands_recommend_item, chips, false)
            chip.findViewById<TextView>(R.id.um_brands_recommend_title).text = keyword
            chip.setOnClickListener { onKeywordClick(keyword) }
            chips.addView(chip, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        fun <T> create(parent: ViewGroup, title: String, onKeywordClick: (String) -> Unit, onClearClick: (() -> Unit)?,
                       keywordsOf: (T) -> List<String>): UmSearchKeywordsHolder<T> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_um_search_keywords, parent, false)
            view.findViewById<TextView>(R.id.um_search_keywords_title).text = title
            view.findViewById<View>(R.id.um_search_keywords_clear).apply {
                // The title and clear button depend only on the creator's arguments, so they are
                // set once here rather than on each bind. A null onClearClick hides the button,
                // and its click then does nothing.
                visibility = if (onClearClick == null) View.GONE else View.VISIBLE
                setOnClickListener { onClearClick?.invoke() }
            }
            return UmSearchKeywordsHolder(view, onKeywordClick, keywordsOf)
        }
    }
}
