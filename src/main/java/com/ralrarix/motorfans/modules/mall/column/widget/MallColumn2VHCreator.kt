/*
 * Builds the view holder for one second-level category cell: it inflates app_vh_mall_column2 and
 * binds the category's name and picture from MallColumn2VO2. Taps are passed to the interaction
 * given at construction; when that is null, a tap does nothing.
 */
package com.ralrarix.motorfans.modules.mall.column.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import ext.loadImg
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/** Makes the cells of a category grid (icon over name); a tap goes to [itemInteract]. */
class MallColumn2VHCreator(
        private val itemInteract: MallColumn2ItemInteract?,
        private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallColumn2VO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_column2, parent, false)
        return object : AbsViewHolder2<MallColumn2VO2>(view) {
            private val icon: ImageView = view.findViewById(R.id.iv_mall_column2_icon)
            private val name: TextView = view.findViewById(R.id.tv_mall_column2_name)

            override fun setData(data: MallColumn2VO2?) {
                // A null item leaves the recycled cell showing what it showed before.
                data ?: return
                name.text = data.bean.name
                icon.loadImg(data.bean.imgUrl)
                // The listener is replaced on each bind, so a recycled cell reports the item it
                // shows now.
                itemView.setOnClickListener { itemInteract?.onItemClick(data) }
            }
        }
    }
}
