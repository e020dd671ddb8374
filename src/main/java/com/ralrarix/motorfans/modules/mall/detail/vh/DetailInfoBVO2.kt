package com.ralrarix.motorfans.modules.mall.detail.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import osp.leobert.android.pandora.rv.DataSet

/**
 * The second design of a good's title-and-price row (price first, then the subsidy, the coupon and
 * the title). Its texts are those of the first design's row ([info]), which follows the chosen SKU.
 */
interface DetailInfoBVO2 : DataSet.Data<DetailInfoBVO2, AbsViewHolder2<DetailInfoBVO2>> {
    val info: DetailInfoVO2

    override fun setToViewHolder(viewHolder: AbsViewHolder2<DetailInfoBVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(goodBean: GoodDetailBean, skuInfoEntity: SkuInfoEntity?, goodName: String) : DetailInfoBVO2 {
        override val info: DetailInfoVO2 = DetailInfoVO2.Impl(goodBean, skuInfoEntity, goodName)

        var goodName: String
            get() = info.goodName
            set(value) {
                info.goodName = value
            }

        var skuInfoEntity: SkuInfoEntity?
            get() = info.skuInfoEntity
            set(value) {
                info.skuInfoEntity = value
            }
    }
}
