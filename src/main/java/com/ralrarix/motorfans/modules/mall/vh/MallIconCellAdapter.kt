/*
 * A generic grid adapter over a fixed list. icon and name pull the image address and the label out
 * of each entry, and each bind hooks the tap to that entry. The list is never changed in place;
 * the row creators build a new adapter on each setData.
 */
package com.ralrarix.motorfans.modules.mall.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import ext.loadImg

/** The cells (icon over name) of the shop tab's icon and brand rows; a tap hands the entry to [onClick]. */
internal class MallIconCellAdapter<T>(
        private val items: List<T>,
        private val icon: (T) -> String?,
        private val name: (T) -> String?,
        private val onClick: (T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All cells share one layout and one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.app_vh_mall_column2, parent, false)) {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<ImageView>(R.id.iv_mall_column2_icon).loadImg(icon(item))
        holder.itemView.findViewById<TextView>(R.id.tv_mall_column2_name).text = name(item)
        // Set on every bind, so a recycled cell's tap goes to its current entry, not the one it
        // showed before.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
