/*
 * Builds one holder per SKU property: a horizontal RecyclerView whose private adapter draws the
 * property's value chips. setData stores the bound MallDetailSkuRvVO2 in row, refreshes the
 * adapter, then scrolls to the chip whose vid matches scrollVid. SkuChipBinder draws the chips,
 * the same binder the bottom sheet uses. A tap reports both the row and the chip to
 * MallDetailSkuRvItemInteract.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the rows of value chips of the detail page (one horizontal list per property). */
class MallDetailSkuRvVHCreator(private val itemInteract: MallDetailSkuRvItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallDetailSkuRvVO2> {
        // The cast needs a RecyclerView as the root of this layout; any other root throws
        // ClassCastException here.
        val list = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_sku_rv, parent, false) as RecyclerView
        list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        return object : AbsViewHolder2<MallDetailSkuRvVO2>(list) {
            // This is the row now bound. The adapter reads it for every count and every bind, so
            // it has to be set before the adapter is told to refresh.
            private var row: MallDetailSkuRvVO2? = null
            private val chips = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // With no row bound, the list shows no chips.
                override fun getItemCount(): Int = row?.itemList?.size ?: 0

                override fun onCreateViewHolder(p: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val chip = LayoutInflater.from(p.context).inflate(R.layout.app_vh_mall_detail_sku_item, p, false)
                    return object : RecyclerView.ViewHolder(chip) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // A local copy of the row, so the listener below keeps the row and item this
                    // chip was drawn from.
                    val current = row ?: return
                    val item = current.itemList[position]
                    val chip = holder.itemView as TextView
                    SkuChipBinder.bind(chip, item.propInfoValue?.name, item.isSelect, item.canEdit)
                    chip.setOnClickListener { itemInteract?.onItemClick(current, item) }
                }
            }

            init {
                list.adapter = chips
            }

            override fun bindViews() {
            }

            override fun setData(data: MallDetailSkuRvVO2?) {
                // row is set first, so that notifyDataSetChanged makes the adapter count and bind
                // the new row's chips.
                row = data
                chips.notifyDataSetChanged()
                // Example: vids [a, b, c] with scrollVid b give 1, and the list scrolls to the
                // second chip. No matching vid, or null data, gives -1, and the scroll position
                // stays as it was.
                val target = data?.itemList?.indexOfFirst { it.propInfoValue?.vid == data.scrollVid } ?: -1
                if (target >= 0) list.scrollToPosition(target)
            }
        }
    }
}
