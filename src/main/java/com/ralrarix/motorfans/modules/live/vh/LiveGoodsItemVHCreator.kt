/*
 * Builds the view holder for a live-room goods row and fills it from the row's LiveGoodsEntity on
 * each setData. Two click listeners, set once at creation, read the stored item, so taps before
 * binding do nothing. A tap on the row goes to onItemClick, and a tap on the buy button goes to
 * onBuyNowClick.
 */
package com.ralrarix.motorfans.modules.live.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ComponentActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import ext.loadImg
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * A good of the live room: picture, name, the anchor's note, price, "讲解中" while the anchor explains
 * it, and the buy button ("已抢光" when sold out). Rows are made in [activity]'s theme.
 */
class LiveGoodsItemVHCreator(private val itemInteract: LiveGoodsItemItemInteract,
                             private val activity: ComponentActivity) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<LiveGoodsItemVO2> {
        // Inflates from the activity rather than from parent.context, so the row takes the
        // activity's theme.
        val view = LayoutInflater.from(activity).inflate(R.layout.app_vh_live_goods_item, parent, false)
        return object : AbsViewHolder2<LiveGoodsItemVO2>(view) {
            private var data: LiveGoodsItemVO2? = null

            init {
                itemView.setOnClickListener { data?.let { itemInteract.onItemClick(it) } }
                itemView.findViewById<View>(R.id.vBuyTV).setOnClickListener { data?.let { itemInteract.onBuyNowClick(it) } }
            }

            override fun bindViews() {
            }

            override fun setData(vo: LiveGoodsItemVO2) {
                data = vo
                val item = vo.item
                // Views are looked up on every bind, because bindViews keeps no references.
                itemView.findViewById<ImageView>(R.id.vGoodsIV).loadImg(item.goodsImg)
                itemView.findViewById<TextView>(R.id.vGoodsNameTV).text = item.goodsName ?: ""
                itemView.findViewById<TextView>(R.id.vSpuDescTV).text = item.spuDesc ?: ""
                // A null price still shows the ¥ sign with nothing after it.
                itemView.findViewById<TextView>(R.id.vPriceTV).text = "¥${item.price ?: ""}"
                itemView.findViewById<View>(R.id.vExplainingTV).visibility = if (item.isExplaining) View.VISIBLE else View.GONE
                itemView.findViewById<TextView>(R.id.vBuyTV).apply {
                    // A stock of 0 or below disables the button, so a sold-out good gives no buy
                    // tap; a stock of 3 keeps it enabled.
                    text = if (item.isSoldOut()) "已抢光" else "去抢购"
                    isEnabled = !item.isSoldOut()
                }
            }
        }
    }
}
