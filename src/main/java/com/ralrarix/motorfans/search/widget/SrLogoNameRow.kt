package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ImageLoader

/** Fills a row of the search results with one picture-and-name cell per entry; a tap on a cell gives its index. */
internal fun LinearLayout.fillLogoNameCells(cells: List<Pair<String?, String?>>, onCellClick: (Int) -> Unit) {
    removeAllViews()
    cells.forEachIndexed { index, (picture, name) ->
        val cell = LayoutInflater.from(context).inflate(R.layout.app_item_sr_logo_name, this, false)
        val logo = cell.findViewById<ImageView>(R.id.iv_sr_logo)
        ImageLoader.Factory.with(logo).lazy(logo, picture)
        cell.findViewById<TextView>(R.id.tv_sr_name).text = name
        cell.setOnClickListener { onCellClick(index) }
        addView(cell)
    }
}
