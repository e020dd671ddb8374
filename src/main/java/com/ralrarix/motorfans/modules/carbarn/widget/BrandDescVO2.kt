package com.ralrarix.motorfans.modules.carbarn.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity
import osp.leobert.android.pandora.rv.DataSet

/**
 * The model (brand logo, name, guide price) above the dealers that subsidise it.
 */
interface BrandDescVO2 : DataSet.Data<BrandDescVO2, AbsViewHolder2<BrandDescVO2>> {
    val carDetailEntity: CarDetailEntity

    /** The brand's logo, else the model's picture. */
    val logo: String?
        get() = carDetailEntity.brandInfo?.brandLogo ?: carDetailEntity.goodPic

    /** "brand model", the brand left out when the model's name already holds it. */
    val name: String
        get() {
            val brand = carDetailEntity.brandInfo?.brandName ?: ""
            val good = carDetailEntity.goodName ?: ""
            return if (brand.isEmpty() || good.startsWith(brand)) good else "$brand $good"
        }

    override fun setToViewHolder(viewHolder: AbsViewHolder2<BrandDescVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val carDetailEntity: CarDetailEntity) : BrandDescVO2
}
