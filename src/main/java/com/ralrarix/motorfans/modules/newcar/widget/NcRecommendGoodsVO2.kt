package com.ralrarix.motorfans.modules.newcar.widget

import androidx.annotation.DrawableRes
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A card of recommended cars of the new-motor sale page: a background and a title picture over a
 * row of cars.
 */
interface NcRecommendGoodsVO2 : DataSet.Data<NcRecommendGoodsVO2, AbsViewHolder2<NcRecommendGoodsVO2>> {
    @get:DrawableRes
    val backgroundRes: Int

    @get:DrawableRes
    val titleRes: Int

    val goods: List<NcRecommendGoodVO2>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<NcRecommendGoodsVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(@DrawableRes override val backgroundRes: Int,
               @DrawableRes override val titleRes: Int,
               override val goods: List<NcRecommendGoodVO2>) : NcRecommendGoodsVO2
}
