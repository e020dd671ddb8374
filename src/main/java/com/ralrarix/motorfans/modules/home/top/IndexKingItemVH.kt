package com.ralrarix.motorfans.modules.home.top

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.modules.home.top.entity.HomeTopItem

/**
 * One shortcut of a "king kong" grid: its icon (the drawable, else the picture at iconUrl), its
 * name and, when set, a small hint picture at its corner. A tap goes to the listener.
 */
class IndexKingItemVH(itemView: View, private val onItemClick: ((HomeTopItem) -> Unit)?) : AbsViewHolder2<HomeTopItem>(itemView) {

    @BindView(R.id.item_top_icon)
    lateinit var vIconIV: ImageView

    @BindView(R.id.item_top_name)
    lateinit var vTopName: TextView

    @BindView(R.id.item_top_container)
    lateinit var vTopContainerLL: View

    @BindView(R.id.right_icon)
    lateinit var vRightIV: ImageView

    private var item: HomeTopItem? = null

    init {
        ButterKnife.bind(this, itemView)
        vTopContainerLL.setOnClickListener { item?.let { onItemClick?.invoke(it) } }
    }

    override fun setData(data: HomeTopItem) {
        item = data
        if (data.iconRes != 0) {
            vIconIV.setImageResource(data.iconRes)
        } else {
            ImageLoader.Factory.with(context).lazy(vIconIV, data.iconUrl)
        }
        vTopName.text = data.typeName
        if (data.hintImageRes != 0) {
            vRightIV.setImageResource(data.hintImageRes)
            vRightIV.visibility = View.VISIBLE
        } else {
            vRightIV.visibility = View.GONE
        }
    }
}
