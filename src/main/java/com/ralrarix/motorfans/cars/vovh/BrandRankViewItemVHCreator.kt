/*
 * Creates the row holders of the brand ranking. Each bind fills the logo, name, score, score count
 * and last week's views from a BrandRankViewItemVO2. A tap on the row forwards the bound brand's
 * id to the given interact. Holder is an inner class so that its click listener can reach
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
 * Rows of the brand ranking (the brand list row's layout); a tap opens the brand.
 */
class BrandRankViewItemVHCreator(private val itemInteract: BrandRankViewItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<BrandRankViewItemVO2> {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_brand_list, parent, false))
    }

    inner class Holder(itemView: View) : AbsViewHolder2<BrandRankViewItemVO2>(itemView) {
        private val imgBrand: ImageView = itemView.findViewById(R.id.imgBrand)
        private val tvBrand: TextView = itemView.findViewById(R.id.tvBrand)
        private val tvScore: TextView = itemView.findViewById(R.id.tvScore)
        private val tvScoreNum: TextView = itemView.findViewById(R.id.tvScoreNum)
        private val tvLastWeekViews: TextView = itemView.findViewById(R.id.tvLastWeekViews)
        /**
         * The last bound item is kept so that the click listener, which is set once in init,
         * reports the row shown now, even after the holder is recycled.
         */
        private var data: BrandRankViewItemVO2? = null

        init {
            // A tap before any data is bound, or with no interact, does nothing.
            itemView.setOnClickListener { data?.let { itemInteract?.navigate2Detail(it.brandId) } }
        }

        override fun setData(data: BrandRankViewItemVO2) {
            this.data = data
            // The logo loads lazily into the image view, so the text fields below are set without
            // waiting for the picture.
            ImageLoader.Factory.with(context).lazy(imgBrand, data.brandLogo)
            tvBrand.text = data.brandName
            tvScore.text = data.grade
            tvScoreNum.text = Transformation.getWanCount(data.gradeCount) + "条口碑"
            tvLastWeekViews.text = Transformation.getWanCount(data.browseCount)
        }
    }
}
