/*
 * Creates the row holders of the model rankings. Each bind fills the picture, the brand and name,
 * the guide price range from the minimum and maximum price, the discount and a count line. A tap
 * forwards the bound model's goodId to the interact. Holder is an inner class so that it can reach
 * itemInteract.
 */
package com.ralrarix.motorfans.cars.vovh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.util.Transformation
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Rows of the model rankings: picture, brand and name, guide price range, the dealers' discount
 * (when there is one) and the views (popular) or the score (score ranking). A tap opens the model.
 */
class CarPortRankViewedItemVHCreator(private val itemInteract: CarPortRankViewedItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<CarPortRankViewedItemVO2> {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_car_port_rank_viewed_item, parent, false))
    }

    inner class Holder(itemView: View) : AbsViewHolder2<CarPortRankViewedItemVO2>(itemView) {
        private val vPicIV: ImageView = itemView.findViewById(R.id.vh_rank_viewed_pic)
        private val vNameTV: TextView = itemView.findViewById(R.id.vh_rank_viewed_name)
        private val vPriceTV: TextView = itemView.findViewById(R.id.vh_rank_viewed_price)
        private val vDiscountTV: TextView = itemView.findViewById(R.id.vh_rank_viewed_discount)
        private val vCountTV: TextView = itemView.findViewById(R.id.vh_rank_viewed_count)
        /**
         * The latest bound item is kept so that the click listener, which is set once, reports the
         * row shown now.
         */
        private var data: CarPortRankViewedItemVO2? = null

        init {
            // No tap is forwarded before a bind, or when goodId is null.
            itemView.setOnClickListener { data?.goodId?.let { itemInteract?.navigate2DetailActivity(it) } }
        }

        override fun setData(data: CarPortRankViewedItemVO2) {
            this.data = data
            ImageLoader.Factory.with(context).lazy(vPicIV, data.goodPic)
            vNameTV.text = data.brandAppendCarName
            vPriceTV.text = Transformation.parasMin2MaxStr(data.minPrice, data.maxPrice, true)
            // A zero or negative discount hides the badge. Its text is still set on every bind, so
            // the view holds the current value whenever a later bind shows it.
            vDiscountTV.visibility = if (data.discount > 0) View.VISIBLE else View.GONE
            vDiscountTV.text = "优惠" + Transformation.getPriceStr(data.discount)
            // For example, type 1 with grade 8.5 reads "8.5分 " followed by the score count and
            // "条口碑". Any other type shows the view count followed by "人浏览".
            vCountTV.text = if (data.type == 1) {
                data.grade.toString() + "分 " + Transformation.getWanCount(data.gradeCount) + "条口碑"
            } else {
                Transformation.getWanCount(data.browseCount) + "人浏览"
            }
        }
    }
}
