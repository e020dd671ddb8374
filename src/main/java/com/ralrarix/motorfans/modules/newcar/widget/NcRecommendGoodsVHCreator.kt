/*
 * Inflates the recommended-goods card and binds an NcRecommendGoodsVO2 to it. setData sets the two
 * pictures, then rebuilds the car strip from data.goods with one inflated cell per car. Each
 * cell's tap goes to the interact with both the card and that car.
 */
package com.ralrarix.motorfans.modules.newcar.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The recommended-goods card: its pictures and one cell per car in a horizontal strip.
 */
class NcRecommendGoodsVHCreator(private val itemInteract: NcRecommendGoodsItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<NcRecommendGoodsVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nc_vh_recommend_goods, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : AbsViewHolder2<NcRecommendGoodsVO2>(itemView) {
        private val vBackgroundIV: ImageView = itemView.findViewById(R.id.nc_recommend_goods_bg)
        private val vTitleIV: ImageView = itemView.findViewById(R.id.nc_recommend_goods_title)
        private val vGoodsLL: LinearLayout = itemView.findViewById(R.id.nc_recommend_goods_container)

        override fun setData(data: NcRecommendGoodsVO2) {
            vBackgroundIV.setImageResource(data.backgroundRes)
            vTitleIV.setImageResource(data.titleRes)
            // A recycled holder still has the cells of the card it showed before, so they are
            // removed first or cells would pile up.
            vGoodsLL.removeAllViews()
            val inflater = LayoutInflater.from(context)
            data.goods.forEach { good ->
                val cell = inflater.inflate(R.layout.nc_vh_recommend_good_item, vGoodsLL, false)
                val car = good.saleCarEntity
                ImageLoader.Factory.with(context).lazy(cell.findViewById(R.id.nc_recommend_good_pic), car.carPic)
                cell.findViewById<TextView>(R.id.nc_recommend_good_name).text = car.carName ?: car.goodName
                cell.findViewById<TextView>(R.id.nc_recommend_good_price).text =
                        context.getString(R.string.sale_car_price, good.priceText)
                cell.findViewById<TextView>(R.id.nc_recommend_good_benefit).apply {
                    text = good.benefitText
                    // benefitText is "" when the car has no saving, which hides the line.
                    visibility = if (good.benefitText.isEmpty()) View.GONE else View.VISIBLE
                }
                // itemInteract may be null, and then the tap does nothing.
                cell.setOnClickListener { itemInteract?.onGoodClick(data, good) }
                vGoodsLL.addView(cell)
            }
        }
    }
}
